/*
 * Implements both glyph lookups with one shared routine. It binds the number, walks the
 * statement's rows and builds a Glyph for each row. The statement is closed however the loop ends.
 */
package com.dorrovia.tos.hafizi_quran.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dorrovia.tos.hafizi_quran.data.model.Glyph

import kotlin.reflect.KClass

public class GlyphDao_Impl(
    __db: RoomDatabase,
) : GlyphDao {
    private val __db: RoomDatabase = __db

    override fun getAllGlyphs(page: Int): List<Glyph> =
        query("SELECT * FROM glyphs WHERE page_number = ?", page)

    override fun getAllGlyphsForSura(sura: Int): List<Glyph> =
        query("SELECT * FROM glyphs WHERE sura_number = ?", sura)

    /**
     * performBlocking runs the block on a read-only connection outside a transaction and waits for
     * the result, so callers block until every row has been read.
     */
    private fun query(_sql: String, argument: Int): List<Glyph> {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, argument.toLong())
                // Columns are found by name, so a missing one throws before any row is read; the
                // order of this list must match the order of the Glyph constructor's parameters.
                val _columns = listOf("glyph_id", "page_number", "line_number", "sura_number", "ayah_number",
                    "position", "min_x", "max_x", "min_y", "max_y").map { getColumnIndexOrThrow(_stmt, it) }
                val _result: MutableList<Glyph> = mutableListOf()
                while (_stmt.step()) {
                    // The first six indices are integer columns, read as Long and narrowed to Int;
                    // the last four, min_x to max_y, are reals narrowed to Float.
                    val _values = _columns.take(6).map { _stmt.getLong(it).toInt() }
                    val _bounds = _columns.drop(6).map { _stmt.getDouble(it).toFloat() }
                    _result.add(Glyph(_values[0], _values[1], _values[2], _values[3], _values[4],
                        _values[5], _bounds[0], _bounds[1], _bounds[2], _bounds[3]))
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
