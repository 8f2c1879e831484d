/*
 * Implements each DbDaoQuran query against the RoomDatabase passed in. Each method prepares a
 * statement, binds its arguments from index 1, resolves result columns by name or position, and
 * steps through rows to build entity lists. It closes the statement in a finally block. Chapter
 * rows are delivered as LiveData that re-runs on writes to the chapter table. The other list
 * queries run synchronously through performBlocking. The two raw-query methods accept caller-built
 * SupportSQLiteQuery objects: one replays the caller's bindings and collects the first column, and
 * the other returns an open Cursor straight from the database.
 */
package com.dorrovia.tos.quran.databases.quran

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.dorrovia.tos.quran.databases.EntityChapter
import com.dorrovia.tos.quran.databases.EntityTransliteration
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.SuraVerseId

import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
internal class DbDaoQuran_Impl(
    private val __db: RoomDatabase,
) : DbDaoQuran {
    override fun getChapterListLive(): LiveData<List<EntityChapter?>?> {
        val _sql: String = "Select * From chapter"
        // The LiveData re-runs computeFunction whenever Room's invalidation tracker sees a write
        // to the chapter table, so observers receive a fresh list after each change. inTransaction
        // = false runs the read without wrapping it in a transaction.
        return __db.invalidationTracker.createLiveData(
            tableNames = arrayOf("chapter"),
            inTransaction = false,
            computeFunction = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Column positions are looked up by name once per run. getColumnIndexOrThrow
                    // throws if the result has no such column, which ends the whole read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitleAr: Int = getColumnIndexOrThrow(_stmt, "title_ar")
                    val _columnIndexOfChapterNo: Int = getColumnIndexOrThrow(_stmt, "chapter_no")
                    val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
                    val _columnIndexOfCumulativeVerseNo: Int =
                        getColumnIndexOrThrow(_stmt, "cumulative_verse_no")
                    val _result: MutableList<EntityChapter?> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: EntityChapter
                        val _tmpId: Int
                        // id is taken as a non-null Int without an isNull check, unlike the
                        // columns below, which become null when the stored value is NULL. toInt
                        // keeps only the low 32 bits of the 64-bit value.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTitleAr: String?
                        if (_stmt.isNull(_columnIndexOfTitleAr)) {
                            _tmpTitleAr = null
                        } else {
                            _tmpTitleAr = _stmt.getText(_columnIndexOfTitleAr)
                        }
                        val _tmpChapterNo: Int?
                        if (_stmt.isNull(_columnIndexOfChapterNo)) {
                            _tmpChapterNo = null
                        } else {
                            _tmpChapterNo = _stmt.getLong(_columnIndexOfChapterNo).toInt()
                        }
                        val _tmpSuraId: Int?
                        if (_stmt.isNull(_columnIndexOfSuraId)) {
                            _tmpSuraId = null
                        } else {
                            _tmpSuraId = _stmt.getLong(_columnIndexOfSuraId).toInt()
                        }
                        val _tmpCumulativeVerseNo: Int?
                        if (_stmt.isNull(_columnIndexOfCumulativeVerseNo)) {
                            _tmpCumulativeVerseNo = null
                        } else {
                            _tmpCumulativeVerseNo = _stmt.getLong(_columnIndexOfCumulativeVerseNo).toInt()
                        }
                        _item =
                            EntityChapter(_tmpId, _tmpTitleAr, _tmpChapterNo, _tmpSuraId, _tmpCumulativeVerseNo)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement even when a column lookup or row
                    // mapping throws.
                    _stmt.close()
                }
            },
        )
    }

    override fun getTransliteration(): List<EntityTransliteration?>? {
        val _sql: String = "Select * From bn_transliteration"
        // performBlocking runs the block on a connection from __db and returns its value to the
        // caller. The true and false arguments ask for a read-only connection outside a
        // transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Unlike chapter, every column here, id included, is checked for NULL and mapped
                // to null.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
                val _columnIndexOfTransliteration: Int = getColumnIndexOrThrow(_stmt, "transliteration")
                val _result: MutableList<EntityTransliteration?> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EntityTransliteration
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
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
                    val _tmpTransliteration: String?
                    if (_stmt.isNull(_columnIndexOfTransliteration)) {
                        _tmpTransliteration = null
                    } else {
                        _tmpTransliteration = _stmt.getText(_columnIndexOfTransliteration)
                    }
                    _item = EntityTransliteration(_tmpId, _tmpSuraId, _tmpVerseId, _tmpTransliteration)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getVersesBySuraId(suraId: String): List<EntityVerses?> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM verses WHERE sura_id=?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Statement parameters are numbered from 1, so suraId is bound as text to the
                // single placeholder.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, suraId)
                // All eight columns are resolved by name, so their order in the table does not
                // matter. A missing column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
                val _columnIndexOfParaNo: Int = getColumnIndexOrThrow(_stmt, "para_no")
                val _columnIndexOfModifiedContent: Int =
                    getColumnIndexOrThrow(_stmt, "modified_content")
                val _columnIndexOfSpecialChars: Int =
                    getColumnIndexOrThrow(_stmt, "special_chars")
                val _columnIndexOfBookmark: Int = getColumnIndexOrThrow(_stmt, "bookmark")
                val _columnIndexOfContentIndoPak: Int =
                    getColumnIndexOrThrow(_stmt, "content_indo_pak")
                val _result: MutableList<EntityVerses?> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EntityVerses
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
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
                    val _tmpParaNo: Int?
                    if (_stmt.isNull(_columnIndexOfParaNo)) {
                        _tmpParaNo = null
                    } else {
                        _tmpParaNo = _stmt.getLong(_columnIndexOfParaNo).toInt()
                    }
                    val _tmpModifiedContent: String?
                    if (_stmt.isNull(_columnIndexOfModifiedContent)) {
                        _tmpModifiedContent = null
                    } else {
                        _tmpModifiedContent = _stmt.getText(_columnIndexOfModifiedContent)
                    }
                    val _tmpSpecialChars: String?
                    if (_stmt.isNull(_columnIndexOfSpecialChars)) {
                        _tmpSpecialChars = null
                    } else {
                        _tmpSpecialChars = _stmt.getText(_columnIndexOfSpecialChars)
                    }
                    val _tmpBookmark: Int?
                    if (_stmt.isNull(_columnIndexOfBookmark)) {
                        _tmpBookmark = null
                    } else {
                        _tmpBookmark = _stmt.getLong(_columnIndexOfBookmark).toInt()
                    }
                    val _tmpContentIndoPak: String?
                    if (_stmt.isNull(_columnIndexOfContentIndoPak)) {
                        _tmpContentIndoPak = null
                    } else {
                        _tmpContentIndoPak = _stmt.getText(_columnIndexOfContentIndoPak)
                    }
                    // Values are passed to EntityVerses positionally, in the same order as the
                    // lookups above, so reordering either side would put values into the wrong
                    // fields.
                    _item =
                        EntityVerses(
                            _tmpId,
                            _tmpSuraId,
                            _tmpVerseId,
                            _tmpParaNo,
                            _tmpModifiedContent,
                            _tmpSpecialChars,
                            _tmpBookmark,
                            _tmpContentIndoPak
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Same row mapping as getVersesBySuraId, with a second filter on para_no. Both values are
     * bound as text, suraId at 1 and paraId at 2.
     */
    override fun getVersesBySuraIdParaId(suraId: String, paraId: String): List<EntityVerses?>? {
        val _sql: String = "SELECT * FROM verses WHERE sura_id=? and para_no=?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, suraId)
                _argIndex = 2
                _stmt.bindText(_argIndex, paraId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSuraId: Int = getColumnIndexOrThrow(_stmt, "sura_id")
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verse_id")
                val _columnIndexOfParaNo: Int = getColumnIndexOrThrow(_stmt, "para_no")
                val _columnIndexOfModifiedContent: Int =
                    getColumnIndexOrThrow(_stmt, "modified_content")
                val _columnIndexOfSpecialChars: Int =
                    getColumnIndexOrThrow(_stmt, "special_chars")
                val _columnIndexOfBookmark: Int = getColumnIndexOrThrow(_stmt, "bookmark")
                val _columnIndexOfContentIndoPak: Int =
                    getColumnIndexOrThrow(_stmt, "content_indo_pak")
                val _result: MutableList<EntityVerses?> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EntityVerses
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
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
                    val _tmpParaNo: Int?
                    if (_stmt.isNull(_columnIndexOfParaNo)) {
                        _tmpParaNo = null
                    } else {
                        _tmpParaNo = _stmt.getLong(_columnIndexOfParaNo).toInt()
                    }
                    val _tmpModifiedContent: String?
                    if (_stmt.isNull(_columnIndexOfModifiedContent)) {
                        _tmpModifiedContent = null
                    } else {
                        _tmpModifiedContent = _stmt.getText(_columnIndexOfModifiedContent)
                    }
                    val _tmpSpecialChars: String?
                    if (_stmt.isNull(_columnIndexOfSpecialChars)) {
                        _tmpSpecialChars = null
                    } else {
                        _tmpSpecialChars = _stmt.getText(_columnIndexOfSpecialChars)
                    }
                    val _tmpBookmark: Int?
                    if (_stmt.isNull(_columnIndexOfBookmark)) {
                        _tmpBookmark = null
                    } else {
                        _tmpBookmark = _stmt.getLong(_columnIndexOfBookmark).toInt()
                    }
                    val _tmpContentIndoPak: String?
                    if (_stmt.isNull(_columnIndexOfContentIndoPak)) {
                        _tmpContentIndoPak = null
                    } else {
                        _tmpContentIndoPak = _stmt.getText(_columnIndexOfContentIndoPak)
                    }
                    _item =
                        EntityVerses(
                            _tmpId,
                            _tmpSuraId,
                            _tmpVerseId,
                            _tmpParaNo,
                            _tmpModifiedContent,
                            _tmpSpecialChars,
                            _tmpBookmark,
                            _tmpContentIndoPak
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getSuraVerseIds(ids: List<Int>): List<SuraVerseId> =
        performBlocking(__db, true, false) { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("\n")
            _stringBuilder.append("    SELECT \n")
            _stringBuilder.append("        sura_id AS suraId,\n")
            _stringBuilder.append("        verse_id AS verseId\n")
            _stringBuilder.append("    FROM verses\n")
            _stringBuilder.append("    WHERE id IN (")
            val _inputSize: Int = ids.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            _stringBuilder.append("\n")
            _stringBuilder.append("    ")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Binding follows the list order, so index n receives the nth id, matching the nth
                // placeholder.
                for (_item: Int in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _result: MutableList<SuraVerseId> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: SuraVerseId
                    val _tmpSuraId: Int
                    // Columns are read by position, 0 for suraId and 1 for verseId, matching the
                    // select list. Neither is checked for NULL.
                    _tmpSuraId = _stmt.getLong(0).toInt()
                    val _tmpVerseId: Int
                    _tmpVerseId = _stmt.getLong(1).toInt()
                    _item_1 = SuraVerseId(_tmpSuraId, _tmpVerseId)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    override fun getIdsByQuery(query: SupportSQLiteQuery): List<Int> {
        // copyFrom copies the caller's SupportSQLiteQuery, and toRoomRawQuery exposes its SQL plus
        // a binding function that replays the caller's arguments onto a prepared statement.
        val _internalQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
        val _sql: String = _internalQuery.sql
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The arguments must be bound before the first step. Each row then contributes its
                // first column as an Int, whatever else the query selects.
                _internalQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<Int> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Int
                    _item = _stmt.getLong(0).toInt()
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Unlike the other methods, this returns an open Cursor from __db.query with no cancellation
     * signal. Nothing here closes it, so the caller owns it.
     */
    override fun getCursor(query: SupportSQLiteQuery): Cursor = __db.query(query, null)

    public companion object {
        // Returns an empty list because none of these queries uses a type converter.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
