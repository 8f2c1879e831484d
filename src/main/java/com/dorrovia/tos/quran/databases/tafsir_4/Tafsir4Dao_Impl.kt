/*
 * Runs the tafsir lookup declared in Tafsir4Dao against the database given to the constructor. The
 * call goes through performBlocking as a read-only operation outside a transaction. It binds the
 * sura id once and the verse number twice, and resolves every column index by name. It then steps
 * at most once and maps that row into an EntityTafsir45. Nullable columns are checked for SQL NULL
 * before they are read, and the prepared statement is closed in a finally block whether mapping
 * succeeds or throws.
 */
package com.dorrovia.tos.quran.databases.tafsir_4

import androidx.room.ExperimentalRoomApi
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dorrovia.tos.quran.databases.EntityTafsir45
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "LocalVariableName")
@OptIn(ExperimentalRoomApi::class)
public class Tafsir4Dao_Impl(
  __db: RoomDatabase,
) : Tafsir4Dao {
  /**
   * Database that getTafsir4 runs its blocking query against.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  override fun getTafsir4(suraId: Int, verseId: Int): EntityTafsir45? {
    // The verse fills two placeholders, bound at indexes 2 and 3, so a row matches when
    // verse_start <= verse <= verse_end; for example, verse 5 matches a row spanning 3..7 but not
    // one spanning 6..9.
    val _sql: String = "Select * From tafsir where sura_id = ? and ? >= verse_start and ? <= verse_end Limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, suraId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, verseId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, verseId.toLong())
        // getColumnIndexOrThrow throws if a column is absent from the result, so a table lacking
        // any of these seven columns fails here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseStart: Int = getColumnIndexOrThrow(_stmt, "verse_start")
        val _columnIndexOfVerseEnd: Int = getColumnIndexOrThrow(_stmt, "verse_end")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfAccessories: Int = getColumnIndexOrThrow(_stmt, "accessories")
        val _result: EntityTafsir45?
        if (_stmt.step()) {
          val _tmpId: Int
          // id is NOT NULL in the table, so it is read without a null check; toInt on the Long
          // keeps only the low 32 bits, so values outside Int range would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseStart: Int?
          if (_stmt.isNull(_columnIndexOfVerseStart)) {
            _tmpVerseStart = null
          } else {
            _tmpVerseStart = _stmt.getLong(_columnIndexOfVerseStart).toInt()
          }
          val _tmpVerseEnd: Int?
          if (_stmt.isNull(_columnIndexOfVerseEnd)) {
            _tmpVerseEnd = null
          } else {
            _tmpVerseEnd = _stmt.getLong(_columnIndexOfVerseEnd).toInt()
          }
          val _tmpIntro: String?
          if (_stmt.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          }
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpAccessories: String?
          if (_stmt.isNull(_columnIndexOfAccessories)) {
            _tmpAccessories = null
          } else {
            _tmpAccessories = _stmt.getText(_columnIndexOfAccessories)
          }
          _result = EntityTafsir45(_tmpId,_tmpSuraId,_tmpVerseStart,_tmpVerseEnd,_tmpIntro,_tmpSummary,_tmpAccessories)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every mapped column is read directly as Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
