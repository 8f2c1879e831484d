package com.melvolio.databases.muslim_bangla

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melvolio.core_module.localization.Constants
import com.melvolio.importantdays.ImportantDays
import com.melvolio.importantdays.IslamicImportantDays
import com.melvolio.zakat_calculator.model.ZakatCalculatorDetailModel

/**
 * Provides database access methods for retrieving data from the Muslim Bangla database.
 *
 * This class manages database connections using Room database and provides
 * methods to query important days and zakat calculator data.
 *
 * @property context Application context used for database initialization
 *
 * @see MuslimBanglaDatabase for database implementation
 * @see DbDaoMuslimBangla for DAO implementation
 */
class MuslimBanglaDbAccessor(private val context: Context) {
    /** Cached database DAO instance to prevent multiple initializations */
    private var dbDaoMuslimBangla: DbDaoMuslimBangla? = null

    /** Cached database instance to prevent multiple initializations */
    private var muslimBanglaDatabase: MuslimBanglaDatabase? = null


    /**
     * Get important days data from important_days table
     * @return ArrayList of ImportantDays objects
     */
    fun getAllImportantDays(): ArrayList<ImportantDays>? {

        var days: ArrayList<ImportantDays>? = null
        val query = "SELECT * FROM important_days"

        try {
            val cursor = rawQuery(query, null)
            days = ArrayList()
            while (cursor.moveToNext()) {
                val importantDays = ImportantDays()
                // Column 0 is read as the id, so the table's first column must hold it.
                importantDays.id = if (!cursor.isNull(0)) cursor.getString(0) else ""
                importantDays.setTitle(
                    if (!cursor.isNull(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_title"))) {
                        cursor.getString(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_title")).trim { it <= ' ' }
                    } else {
                        cursor.getString(cursor.getColumnIndex("en_title")).trim { it <= ' ' }
                    }
                )
                importantDays.setDateAr(
                    if (!cursor.isNull(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_ar"))) {
                        cursor.getString(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_ar")).trim { it <= ' ' }
                    } else {
                        cursor.getString(cursor.getColumnIndex("en_date_ar")).trim { it <= ' ' }
                    }
                )
                importantDays.setDateEn(
                    if (!cursor.isNull(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_en"))) {
                        cursor.getString(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_en")).trim { it <= ' ' }
                    } else {
                        cursor.getString(cursor.getColumnIndex("en_date_en")).trim { it <= ' ' }
                    }
                )
                days.add(importantDays)
            }
            // Close is skipped when a row throws, leaving that cursor open.
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null only when opening or querying fails before the list is made. A later failure
        // returns a partial list.
        return days
    }

    /**
     * Get islamic important days data from Islamic important days table
     * @return ArrayList of IslamicImportantDays objects
     */
    fun getAllIslamicImportantDays(): ArrayList<IslamicImportantDays>? {

        // Only "bn" has its own columns in this table. Every other language reads the "_en"
        // columns.
        val localCode = if (Constants.LANGUAGE_CODE == "bn") "bn" else "en"
        var days: ArrayList<IslamicImportantDays>? = null
        val query = "SELECT * FROM islamic_important_days"

        try {
            val cursor = rawQuery(query, null)
            days = ArrayList()

            while (cursor.moveToNext()) {
                val importantDays = IslamicImportantDays()
                importantDays.id = cursor.getString(cursor.getColumnIndex("id"))
                importantDays.day = cursor.getString(cursor.getColumnIndex("day"))
                importantDays.month = cursor.getString(cursor.getColumnIndex("month"))
                importantDays.title = cursor.getString(cursor.getColumnIndex("title_$localCode"))
                importantDays.dateAr = cursor.getString(cursor.getColumnIndex("date_ar_$localCode"))
                val index = cursor.getColumnIndex("ends_with_$localCode")
                // Only ends_with is null-checked. A null title or date is stored as null.
                importantDays.endsWith = if (!cursor.isNull(index))
                    cursor.getString(index)
                else
                    ""
                days.add(importantDays)
            }

            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return days
    }

    /**
     * Get zakat item information from zakat_calculator_details table
     * @return ArrayList of ZakatCalculatorDetailModel objects
     */
    fun getZakatItemInformation(): ArrayList<ZakatCalculatorDetailModel> {
        val modelArray = ArrayList<ZakatCalculatorDetailModel>()
        val query = "SELECT * FROM zakat_calculator_details"

        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val model = ZakatCalculatorDetailModel()
                model.setId(cursor.getInt(cursor.getColumnIndex("id")))
                model.setTitleEn(cursor.getString(cursor.getColumnIndex("title_en")))
                model.setTitleBn(cursor.getString(cursor.getColumnIndex("title_bn")))
                model.setHintEn(cursor.getString(cursor.getColumnIndex("hint_en")))
                model.setHintBn(cursor.getString(cursor.getColumnIndex("hint_bn")))
                model.setDescriptionEn(cursor.getString(cursor.getColumnIndex("description_en")))
                model.setDescriptionBn(cursor.getString(cursor.getColumnIndex("description_bn")))
                model.setCalculation_type(
                    cursor.getString(cursor.getColumnIndex("calculation_type")))
                // Amount always starts at "0.0" and never comes from the table.
                model.setAmount("0.0")
                modelArray.add(model)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("zakat_debug", "Error ${e.message}")
        }

        // Never null: on any error the rows read so far are returned, or an empty list.
        return modelArray
    }

    /**
     * Check if a specific table exists in the database
     * @param tableName The name of the table to check
     * @return true if table exists, false otherwise
     */
    fun doesExistsTable(tableName: String): Boolean {
        // Single quotes are doubled so the name stays inside the SQL string literal
        val checkDuaNameTable =
            "SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name='${tableName.replace("'", "''")}')ORDER BY name;"
        var doesExist = false

        try {
            val cursor = rawQuery(checkDuaNameTable, null)
            while (cursor.moveToNext()) {
                val count = cursor.getString(0)
                // COUNT(*) comes back as text and is parsed. A count of 1 or more means the table
                // exists.
                if (Integer.parseInt(count) > 0) {
                    doesExist = true
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // False on any query failure as well as when the table is absent.
        return doesExist
    }

    /**
     * Execute raw SQL query on the database
     * @param query SQL query string
     * @param selectionArgs Ignored
     * @return Cursor containing query results
     */
    private fun rawQuery(query: String, selectionArgs: Array<String>?): Cursor {
        // selectionArgs is dropped here, so any "?" placeholder in the query stays unbound.
        return rawQuery(query)
    }

    /**
     * Execute raw SQL query without selection arguments
     * @param query SQL query string
     * @return Cursor containing query results
     */
    private fun rawQuery(query: String): Cursor {
        // Every query goes through Room's raw query path, so the SQL string is run as given with
        // no bound arguments.
        return getDbDaoMuslimBangla()!!.getCursor(SimpleSQLiteQuery(query))
    }

    // ==================== Room Database ====================

    /**
     * Get Room DAO instance
     * @return DbDaoMuslimBangla instance
     */
    private fun getDbDaoMuslimBangla(): DbDaoMuslimBangla? {
        if (dbDaoMuslimBangla == null) {
            val database = getMuslimBanglaDatabase()
            // The DAO is cached per accessor; the database itself is shared through getReferences.
            dbDaoMuslimBangla = database!!.getDao()
        }
        return dbDaoMuslimBangla
    }

    /**
     * Get Room database instance
     * @return MuslimBanglaDatabase instance
     */
    private fun getMuslimBanglaDatabase(): MuslimBanglaDatabase? {
        if (muslimBanglaDatabase == null) {
            muslimBanglaDatabase = MuslimBanglaDatabase.getReferences(context)
        }
        return muslimBanglaDatabase
    }
}
