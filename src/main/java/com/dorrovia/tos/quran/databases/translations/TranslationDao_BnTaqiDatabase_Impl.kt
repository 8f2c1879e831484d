package com.dorrovia.tos.quran.databases.translations

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dorrovia.tos.quran.databases.EntitySingleTranslation
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class TranslationDao_BnTaqiDatabase_Impl(
  private val __db: RoomDatabase,
) : TranslationDao {
  public override fun getTranslations(): List<EntitySingleTranslation> {
    val _sql: String = "Select * From translation"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTranslationsBySuraId(suraId: Int): List<EntitySingleTranslation> {
    val _sql: String = "Select * From translation where sura_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, suraId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTranslationsBySuraIdVerseId(suraId: Int, verseId: Int):
      List<EntitySingleTranslation> {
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
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTranslationsByQuery(query: String): List<EntitySingleTranslation> {
    val _sql: String = "Select * From translation where content Like '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _item = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTranslationById(id: Int): EntitySingleTranslation {
    val _sql: String = "Select * From translation where id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: EntitySingleTranslation?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _result = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
        } else {
          _result = null
        }
        if (_result == null) {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.dorrovia.tos.quran.databases.EntitySingleTranslation'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTranslationBySuraIdVerseId(suraId: String, verseId: String):
      EntitySingleTranslation? {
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
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: EntitySingleTranslation?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _result = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTranslationsByIds(ids: List<Int>): List<EntitySingleTranslation> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("Select * From translation where id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<EntitySingleTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EntitySingleTranslation
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSuraId: Int?
          if (_stmt.isNull(_columnIndexOfSuraId)) {
            _tmpSuraId = null
          } else {
            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
          }
          val _tmpVerseId: Int?
          if (_stmt.isNull(_columnIndexOfVerseId)) {
            _tmpVerseId = null
          } else {
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
          }
          val _tmpDesc: String?
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc)
          }
          _item_1 = EntitySingleTranslation(_tmpId,_tmpSuraId,_tmpVerseId,_tmpDesc)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
