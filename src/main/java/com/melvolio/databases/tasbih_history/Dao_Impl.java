package com.melvolio.databases.tasbih_history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvolio.asma_ul_husna.TasbihHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Dao_Impl implements Dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TasbihHistory> __insertionAdapterOfTasbihHistory;

  public Dao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTasbihHistory = new EntityInsertionAdapter<TasbihHistory>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR REPLACE, a row whose id already exists is replaced, not rejected, so an
        // insert with a known id overwrites that entry.
        return "INSERT OR REPLACE INTO `tasbih_history` (`id`,`tasbihId`,`date`,`count`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TasbihHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTasbihId());
        // bindString is given the date as is, so the date must not be null here.
        stmt.bindString(3, value.getDate());
        stmt.bindLong(4, value.getCount());
      }
    };
  }

  @Override
  public void insertTasbihCount(final TasbihHistory tasbihHistory) {
    // This call is blocking and must not run while a coroutine transaction is suspended on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTasbihHistory.insert(tasbihHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TasbihHistory tasbihHistory) {
    // Unlike the insert, this does not first assert that no suspending transaction is open.
    __db.beginTransaction();
    try {
      // The update body is the interface's default implementation; wrapping it here lets all of
      // its writes commit or roll back together.
      Dao.DefaultImpls.update(Dao_Impl.this, tasbihHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TasbihHistory>> getTasbihHistoryList() {
    final String _sql = "SELECT * FROM tasbih_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the query whenever tasbih_history changes, and does not run it inside a
    // transaction (false).
    return __db.getInvalidationTracker().createLiveData(new String[]{"tasbih_history"}, false, new Callable<List<TasbihHistory>>() {
      @Override
      public List<TasbihHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTasbihId = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The cursor's row count is used as the starting capacity; an empty table gives an empty
          // list, never null.
          final List<TasbihHistory> _result = new ArrayList<TasbihHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TasbihHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTasbihId;
            _tmpTasbihId = _cursor.getInt(_cursorIndexOfTasbihId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new TasbihHistory(_tmpId,_tmpTasbihId,_tmpDate,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays in use for as long as the LiveData can re-query, so it is only
      // released when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TasbihHistory>> getTasbihHistoryList(final int tasbihId) {
    // Only rows whose tasbihId matches are returned; an unknown id gives an empty list.
    final String _sql = "SELECT * FROM tasbih_history where tasbihId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, so every re-query uses this same tasbihId.
    _statement.bindLong(_argIndex, tasbihId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tasbih_history"}, false, new Callable<List<TasbihHistory>>() {
      @Override
      public List<TasbihHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTasbihId = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<TasbihHistory> _result = new ArrayList<TasbihHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TasbihHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTasbihId;
            _tmpTasbihId = _cursor.getInt(_cursorIndexOfTasbihId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new TasbihHistory(_tmpId,_tmpTasbihId,_tmpDate,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TasbihHistory getTasbihHistory(final String date) {
    // No ORDER BY or LIMIT; if several rows share the date, only the first row the cursor returns
    // is used.
    final String _sql = "SELECT * FROM tasbih_history where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTasbihId = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final TasbihHistory _result;
      // Returns null when no row has this date, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTasbihId;
        _tmpTasbihId = _cursor.getInt(_cursorIndexOfTasbihId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new TasbihHistory(_tmpId,_tmpTasbihId,_tmpDate,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so the statement goes back to the pool right away, unlike the
      // LiveData queries.
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to an int or a String.
  public static List<kotlin.reflect.KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
