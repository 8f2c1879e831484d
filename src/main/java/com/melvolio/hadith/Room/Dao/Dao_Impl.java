/*
 * Loads every row of the tags table, each paired with the hadiths linked to it through the
 * hadith_tag junction table, and exposes the result as LiveData. The query runs in two passes over
 * one tags cursor: the first pass collects each distinct tag id into a LongSparseArray of empty
 * lists, the relation helper fills those lists from one or more IN queries over the junction
 * joined to hadiths, and a second pass builds one HadithWithCategory per tag row. All of this runs
 * inside one transaction, so the tag rows and their hadiths are read from the same state. The
 * LiveData re-runs the whole load whenever any of the three tables changes.
 */
package com.melvolio.hadith.Room.Dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.melvolio.hadith.Room.entity.EntityHadith;
import com.melvolio.hadith.Room.entity.EntityTags;
import com.melvolio.hadith.Room.entity.HadithWithCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Dao_Impl implements Dao {
  // The database that every query here runs against; its invalidation tracker also drives the
  // LiveData refresh.
  private final RoomDatabase __db;

  public Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are needed because every column maps to an int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns one item per tag row; a tag with no linked hadiths gets an empty list, never null.
  @Override
  public LiveData<List<HadithWithCategory>> getHadithList() {
    final String _sql = "SELECT * FROM tags";
    // The statement takes zero bind arguments and is acquired once; each re-run of the callable
    // reuses it until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to any of the three listed tables re-run the callable, because a change to the
    // junction or hadiths alters the result as much as a change to tags; true marks the callable
    // as running inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"hadith_tag",
        "hadiths", "tags"}, true, new Callable<List<HadithWithCategory>>() {
      @Override
      public List<HadithWithCategory> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is read twice, so it is closed only after both passes finish.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column index is looked up by name and throws if the column is absent from
            // SELECT *.
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Maps each tag id to the list that will hold its hadiths; the same list object is
            // later handed to the result items, so the relation helper's fill is seen there.
            final LongSparseArray<ArrayList<EntityHadith>> _collectionHadiths = new LongSparseArray<ArrayList<EntityHadith>>();
            while(_cursor.moveToNext()) {
              // Rows with a null tag id are skipped, and a repeated id reuses its existing list,
              // so each id is queried once.
              if (!_cursor.isNull(_cursorIndexOfTagId)) {
                final long _key = _cursor.getLong(_cursorIndexOfTagId);
                ArrayList<EntityHadith> _tmpKey = _collectionHadiths.get(_key);
                if (_tmpKey == null) {
                  _tmpKey = new ArrayList<EntityHadith>();
                  _collectionHadiths.put(_key, _tmpKey);
                }
              }
            }
            // Rewinding to -1 makes the next moveToNext land on the first row again.
            _cursor.moveToPosition(-1);
            // The helper fills the lists in place; nothing is returned.
            __fetchRelationshiphadithsAscomTosHadithRoomEntityEntityHadith(_collectionHadiths);
            final List<HadithWithCategory> _result = new ArrayList<HadithWithCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HadithWithCategory _item;
              final EntityTags _tmpKategories;
              // The tag object is null only when all three columns are null; a row with just a
              // title, for example, still yields an EntityTags.
              if (! (_cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfStatus))) {
                final int _tmpTag_id;
                _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _tmpKategories = new EntityTags(_tmpTag_id,_tmpTitle,_tmpStatus);
              }  else  {
                _tmpKategories = null;
              }
              // A null tag id, or an id missing from the map, falls back to a fresh empty list
              // below.
              ArrayList<EntityHadith> _tmpHadithsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfTagId)) {
                final long _key_1 = _cursor.getLong(_cursorIndexOfTagId);
                _tmpHadithsCollection = _collectionHadiths.get(_key_1);
              }
              if (_tmpHadithsCollection == null) {
                _tmpHadithsCollection = new ArrayList<EntityHadith>();
              }
              _item = new HadithWithCategory();
              _item.tags=_tmpKategories;
              _item.hadiths=_tmpHadithsCollection;
              _result.add(_item);
            }
            // Marking success before returning lets endTransaction commit; without it the
            // transaction would be rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, since every
      // LiveData refresh needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds to each list in the map the hadiths whose junction rows carry that list's tag id; an
  // empty map returns at once without a query.
  private void __fetchRelationshiphadithsAscomTosHadithRoomEntityEntityHadith(
      final LongSparseArray<ArrayList<EntityHadith>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // split into chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With a limit of N and 2N+5 keys, the loop recurses with N keys, then N keys, and the
      // trailing check sends the last 5; each chunk holds the same list objects as the full map,
      // so filling a chunk fills the map.
      LongSparseArray<ArrayList<EntityHadith>> _tmpInnerMap = new LongSparseArray<ArrayList<EntityHadith>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiphadithsAscomTosHadithRoomEntityEntityHadith(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EntityHadith>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the key count is an exact multiple of the limit, this
      // is 0 and nothing more is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshiphadithsAscomTosHadithRoomEntityEntityHadith(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The six hadith columns come first and the junction tag_id is last, so the fixed indexes
    // below (0 to 5 and 6) depend on this column order.
    _stringBuilder.append("SELECT `hadiths`.`hadith_id` AS `hadith_id`,`hadiths`.`title_bangla` AS `title_bangla`,`hadiths`.`title_english` AS `title_english`,`hadiths`.`title_arabic` AS `title_arabic`,`hadiths`.`explanation` AS `explanation`,`hadiths`.`status` AS `status`,_junction.`tag_id` FROM `hadith_tag` AS _junction INNER JOIN `hadiths` ON (_junction.`hadith_id` = `hadiths`.`hadith_id`) WHERE _junction.`tag_id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key, so 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes start at 1 and follow the map's key order, matching the placeholders one to
    // one.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfHadithId = 0;
      final int _cursorIndexOfTitleBangla = 1;
      final int _cursorIndexOfTitleEnglish = 2;
      final int _cursorIndexOfTitleArabic = 3;
      final int _cursorIndexOfExplanation = 4;
      final int _cursorIndexOfStatus = 5;
      while(_cursor.moveToNext()) {
        // A hadith linked to two requested tags appears in both lists, once per junction row.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<EntityHadith> _tmpRelation = _map.get(_tmpKey);
          // Rows whose tag id has no list in the map are ignored.
          if (_tmpRelation != null) {
            final EntityHadith _item_1;
            final int _tmpHadith_id;
            _tmpHadith_id = _cursor.getInt(_cursorIndexOfHadithId);
            final String _tmpTitle_bangla;
            if (_cursor.isNull(_cursorIndexOfTitleBangla)) {
              _tmpTitle_bangla = null;
            } else {
              _tmpTitle_bangla = _cursor.getString(_cursorIndexOfTitleBangla);
            }
            final String _tmpTitle_english;
            if (_cursor.isNull(_cursorIndexOfTitleEnglish)) {
              _tmpTitle_english = null;
            } else {
              _tmpTitle_english = _cursor.getString(_cursorIndexOfTitleEnglish);
            }
            final String _tmpTitle_arabic;
            if (_cursor.isNull(_cursorIndexOfTitleArabic)) {
              _tmpTitle_arabic = null;
            } else {
              _tmpTitle_arabic = _cursor.getString(_cursorIndexOfTitleArabic);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item_1 = new EntityHadith(_tmpHadith_id,_tmpTitle_bangla,_tmpTitle_english,_tmpTitle_arabic,_tmpExplanation,_tmpStatus);
            // Hadiths are appended in the order the cursor returns them; no ORDER BY is applied.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
