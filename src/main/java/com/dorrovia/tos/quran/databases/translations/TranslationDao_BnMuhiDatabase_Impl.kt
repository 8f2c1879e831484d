/*
 * Reads rows of the translation table through the given RoomDatabase and turns each row into an
 * EntitySingleTranslation. Every query method takes the same path: build the SQL, run a block in
 * performBlocking, prepare a statement, bind arguments from index 1, look up the four column
 * indexes by name, step through rows and close the statement in a finally block. No state is
 * shared between calls besides the database, and each call prepares and closes its own statement.
 * When no row matches, list queries return an empty list, getTranslationById throws and
 * getTranslationBySuraIdVerseId returns null.
 */
package com.dorrovia.tos.quran.databases.translations

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dorrovia.tos.quran.databases.EntitySingleTranslation

import kotlin.reflect.KClass

/**
 * Implements TranslationDao over __db alone; nothing is cached, so every call reads the current
 * table contents.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class TranslationDao_BnMuhiDatabase_Impl(
  private val __db: RoomDatabase,
) : TranslationDao {
  /**
   * Returns every row of the table. With no ORDER BY, the row order is whatever SQLite yields, and
   * an empty table gives an empty list.
   */
  override fun getTranslations(): List<EntitySingleTranslation> {
    val _sql: String = "Select * From translation"
    // The flags ask for a read-only connection and no transaction; the caller's thread waits until
    // the block returns its value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name once, before the loop, so the column order produced by
        // Select * does not matter; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          // id is read without a null check, and toInt keeps only the low 32 bits of the Long, so
          // a stored 4294967297 would come back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // Each nullable column is tested with isNull first, so a SQL NULL reaches the entity as
          // Kotlin null rather than going through getLong or getText.
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          // Arguments are positional and must stay in the order id, sura_id, verse_id, content.
          _item = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or step throws.
        _stmt.close()
      }
    }
  }

  /**
   * Rows whose sura_id is NULL never match, because NULL = ? is never true in SQL.
   */
  override fun getTranslationsBySuraId(suraId: Int): List<EntitySingleTranslation> {
    val _sql: String = "Select * From translation where sura_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Statement parameters are numbered from 1, matching the first ? in the SQL.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, suraId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both conditions must hold. More than one row comes back if the table holds several with the
   * same pair, and none if either column is NULL.
   */
  override fun getTranslationsBySuraIdVerseId(suraId: Int, verseId: Int): List<EntitySingleTranslation> {
    val _sql: String = "Select * From translation where sura_id = ? AND verse_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, suraId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, verseId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Does a substring search over content, so rows whose content is NULL are never returned.
   */
  override fun getTranslationsByQuery(query: String): List<EntitySingleTranslation> {
    // The pattern is built in SQL: for query "mercy", '%' || ? || '%' becomes "%mercy%", and an
    // empty query gives "%%", which matches every non-null content.
    val _sql: String = "Select * From translation where content Like '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The search text is bound as a parameter, so quotes in it cannot change the statement; a
        // % or _ typed into it still acts as a LIKE wildcard.
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the nullable lookup below, this returns a non-null entity and throws when the id is
   * absent.
   */
  override fun getTranslationById(id: Int): EntitySingleTranslation {
    // LIMIT 1 means at most one row is stepped, even if several rows share the id.
    val _sql: String = "Select * From translation where id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: EntitySingleTranslation
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          _result = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
        } else {
          // error throws IllegalStateException; the finally block below still closes the
          // statement.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.dorrovia.tos.quran.databases.EntitySingleTranslation'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The identifiers arrive as Strings and are bound as text, unlike the Int overload for the same
   * pair above, and an absent pair yields null instead of an exception.
   */
  override fun getTranslationBySuraIdVerseId(suraId: String, verseId: String): EntitySingleTranslation? {
    val _sql: String = "Select * From translation where sura_id = ? AND verse_id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, suraId)
        _argIndex = 2
        _stmt.bindText(_argIndex, verseId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: EntitySingleTranslation?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          _result = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
        } else {
          // No matching row is a normal outcome here, not an error.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is rebuilt on each call because the number of placeholders follows the list size.
   */
  override fun getTranslationsByIds(ids: List<Int>): List<EntitySingleTranslation> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("Select * From translation where id IN (")
    val _inputSize: Int = ids.size
    // For ids [4, 9, 12] this produces "id IN (?,?,?)". An empty list produces "id IN ()", which
    // SQLite treats as matching no rows. A list longer than SQLite's bound-parameter limit makes
    // prepare fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are bound in list order starting at 1, so the n-th id fills the n-th ?
        // written by appendPlaceholders.
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        // Rows come back in SQLite's order, not the order of ids. A duplicated id still yields its
        // row once, because IN tests membership.
        while (_stmt.step()) {
          val _item_1: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSura_id: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSura_id = null
          } else {
            _tmpSura_id = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerse_id: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerse_id = null
          } else {
            _tmpVerse_id = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          _item_1 = EntitySingleTranslation(_tmpId,_tmpSura_id,_tmpVerse_id,_tmpContent)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps straight to Int or String, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
