package com.melvolio.databases.tasbih_history

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melvolio.asma_ul_husna.TasbihHistory
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class Dao_Impl(
  private val __db: RoomDatabase,
) : Dao {
  private val __insertAdapterOfTasbihHistory: EntityInsertAdapter<TasbihHistory> =
      object : EntityInsertAdapter<TasbihHistory>() {
    // OR REPLACE: a row with the same date and tasbihId (the key) is overwritten.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tasbih_history` (`id`,`tasbihId`,`date`,`count`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TasbihHistory) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.tasbihId.toLong())
      statement.bindText(3, entity.date)
      statement.bindLong(4, entity.count.toLong())
    }
  }

  override fun insertTasbihCount(tasbihHistory: TasbihHistory?) {
    if (tasbihHistory == null) return
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTasbihHistory.insert(_connection, tasbihHistory)
    }
  }

  // The interface's update runs in one transaction: the read of the day's row and its write.
  override fun update(tasbihHistory: TasbihHistory) {
    performBlocking(__db, false, true) {
      super.update(tasbihHistory)
    }
  }

  override fun getTasbihHistory(date: String?, tasbihId: Int): TasbihHistory? {
    val _sql = "SELECT * FROM tasbih_history WHERE date =? AND tasbihId =?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (date == null) _stmt.bindNull(1) else _stmt.bindText(1, date)
        _stmt.bindLong(2, tasbihId.toLong())
        if (_stmt.step()) readTasbihHistory(_stmt) else null
      }
    }
  }

  override fun getTasbihHistoryList(): LiveData<MutableList<TasbihHistory?>?>? {
    val _sql = "SELECT * FROM tasbih_history ORDER BY date DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("tasbih_history"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readAll(_stmt) }
    }
  }

  override fun getTasbihHistoryList(tasbihId: Int): LiveData<MutableList<TasbihHistory?>?>? {
    val _sql = "SELECT * FROM tasbih_history WHERE tasbihId =? ORDER BY date DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("tasbih_history"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, tasbihId.toLong())
        readAll(_stmt)
      }
    }
  }

  private fun readAll(_stmt: SQLiteStatement): MutableList<TasbihHistory?> {
    val _result: MutableList<TasbihHistory?> = mutableListOf()
    while (_stmt.step()) {
      _result.add(readTasbihHistory(_stmt))
    }
    return _result
  }

  private fun readTasbihHistory(_stmt: SQLiteStatement): TasbihHistory = TasbihHistory(
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "tasbihId")).toInt(),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "date")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "count")).toInt(),
  )

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
