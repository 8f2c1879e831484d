/*
 * Runs the sura timing query against the database given in the constructor. It binds the sura,
 * steps through the matching rows and copies each row's three columns into a new RecitationTime.
 * When no row matches, it returns an empty list.
 */
package com.dorrovia.tos.common.recitation

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RecitationTimingDao_Impl(
  __db: RoomDatabase,
) : RecitationTimingDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun getAllTimestamps(sura: Int): List<RecitationTime> {
    val _sql: String = "SELECT * FROM timings WHERE sura = ? ORDER BY ayah ASC"
    // Arguments are read-only true and in-transaction false; the call blocks the calling thread,
    // which allowMainThreadQueries permits.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind indexes start at 1.
        _stmt.bindLong(_argIndex, sura.toLong())
        // Throws if the result lacks a column, so a file with a different table layout fails here
        // rather than giving zeros.
        val _columnIndexOfSura: Int = getColumnIndexOrThrow(_stmt, "sura")
        val _columnIndexOfAyah: Int = getColumnIndexOrThrow(_stmt, "ayah")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _result: MutableList<RecitationTime> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecitationTime
          val _tmpSura: Int
          // toInt keeps only the low 32 bits, so a stored 4294967301 becomes 5.
          _tmpSura = _stmt.getLong(_columnIndexOfSura).toInt()
          val _tmpAyah: Int
          _tmpAyah = _stmt.getLong(_columnIndexOfAyah).toInt()
          val _tmpTime: Int
          _tmpTime = _stmt.getLong(_columnIndexOfTime).toInt()
          _item = RecitationTime()
          _item.sura = _tmpSura
          _item.ayah = _tmpAyah
          _item.time = _tmpTime
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when step or a column read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
