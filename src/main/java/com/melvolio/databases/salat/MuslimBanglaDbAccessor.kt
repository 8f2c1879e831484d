/*
 * Reads reference data (important days, Islamic important days and zakat calculator rows) from the
 * bundled database into model lists, and checks whether a table exists. Each public method runs
 * its SQL through rawQuery, which fetches the DAO and the shared database on first use and caches
 * them for the life of this accessor. Cursors are walked row by row and closed after the loop.
 * Exceptions are printed, and whatever was collected so far is returned.
 */
package com.melvolio.databases.salat

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melvolio.core_module.localization.Constants
import com.melvolio.importantdays.ImportantDays
import com.melvolio.importantdays.IslamicImportantDays
import com.melvolio.zakat_calculator.model.ZakatCalculatorDetailModel
import java.util.ArrayList

class MuslimBanglaDbAccessor(private val context: Context) {

    /**
     * Cached on the first query so later queries skip the database lookup.
     */
    private var dbDaoMuslimBangla: DbDaoMuslimBangla? = null
    private var muslimBanglaDatabase: MuslimBanglaDatabase? = null

    fun getAllImportantDays(): ArrayList<ImportantDays>? {
        // Stays null only if the query itself throws; a failure partway through the loop returns
        // the rows read so far.
        var menuOptions: ArrayList<ImportantDays>? = null

        try {
            val cursor = rawQuery("SELECT * FROM important_days", null)
            menuOptions = ArrayList<ImportantDays>()
            while (cursor.moveToNext()) {
                val importantDays = ImportantDays()
                // Column 0 is read as the id, and a null id becomes an empty string.
                importantDays.id = if (!cursor.isNull(0)) cursor.getString(0) else ""
                // Falls back to the English column when the localized one is empty
                importantDays.setTitle(if (!cursor.isNull(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_title"))) cursor.getString(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_title")).trim { it <= ' ' } else cursor.getString(cursor.getColumnIndex("en" + "_title")).trim { it <= ' ' })
                // Uses the same language fallback as the title, applied to the Arabic date: with
                // LANGUAGE_CODE "bn" it reads bn_date_ar unless that is null, and trims whitespace
                // and control characters.
                importantDays.setDateAr(if (!cursor.isNull(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_ar"))) cursor.getString(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_ar")).trim { it <= ' ' } else cursor.getString(cursor.getColumnIndex("en" + "_date_ar")).trim { it <= ' ' })
                importantDays.setDateEn(if (!cursor.isNull(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_en"))) cursor.getString(cursor.getColumnIndex(Constants.LANGUAGE_CODE + "_date_en")).trim { it <= ' ' } else cursor.getString(cursor.getColumnIndex("en" + "_date_en")).trim { it <= ' ' })
                menuOptions.add(importantDays)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return menuOptions
    }


    fun getAllIslamicImportantDays(): ArrayList<IslamicImportantDays>? {
        // Only Bengali has its own columns here; any other code, such as "ar", reads the _en
        // columns like title_en.
        val languageNeed = if (Constants.LANGUAGE_CODE == "bn") "bn" else "en"
        var menuOptions: ArrayList<IslamicImportantDays>? = null
        try {
            val cursor = rawQuery("SELECT * FROM islamic_important_days", null)
            menuOptions = ArrayList()
            while (cursor.moveToNext()) {
                val islamicImportantDays = IslamicImportantDays()
                islamicImportantDays.id = cursor.getString(cursor.getColumnIndex("id"))
                islamicImportantDays.day = cursor.getString(cursor.getColumnIndex("day"))
                islamicImportantDays.month = cursor.getString(cursor.getColumnIndex("month"))
                islamicImportantDays.title = cursor.getString(cursor.getColumnIndex("title_$languageNeed"))
                islamicImportantDays.dateAr = cursor.getString(cursor.getColumnIndex("date_ar_$languageNeed"))
                // A null ends_with value becomes an empty string, while the other text columns are
                // copied as read.
                islamicImportantDays.endsWith = if (cursor.isNull(cursor.getColumnIndex("ends_with_$languageNeed"))) "" else cursor.getString(cursor.getColumnIndex("ends_with_$languageNeed"))
                menuOptions.add(islamicImportantDays)
            }
            cursor.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return menuOptions
    }

    /**
     * Unlike the other readers, this never returns null: on a failure the list is empty or partly
     * filled.
     */
    fun getZakatItemInformation(): ArrayList<ZakatCalculatorDetailModel> {
        val zakatCalculatorDetailModelArrayList = ArrayList<ZakatCalculatorDetailModel>()
        try {
            val cursor = rawQuery("SELECT * FROM zakat_calculator_details")
            while (cursor.moveToNext()) {
                val zakatCalculatorDetailModel = ZakatCalculatorDetailModel()
                zakatCalculatorDetailModel.setId(cursor.getInt(cursor.getColumnIndex("id")))
                zakatCalculatorDetailModel.setTitleEn(cursor.getString(cursor.getColumnIndex("title_en")))
                zakatCalculatorDetailModel.setTitleBn(cursor.getString(cursor.getColumnIndex("title_bn")))
                zakatCalculatorDetailModel.setHintEn(cursor.getString(cursor.getColumnIndex("hint_en")))
                zakatCalculatorDetailModel.setHintBn(cursor.getString(cursor.getColumnIndex("hint_bn")))
                zakatCalculatorDetailModel.setDescriptionEn(cursor.getString(cursor.getColumnIndex("description_en")))
                zakatCalculatorDetailModel.setDescriptionBn(cursor.getString(cursor.getColumnIndex("description_bn")))
                zakatCalculatorDetailModel.setCalculation_type(cursor.getString(cursor.getColumnIndex("calculation_type")))
                // Every row starts with an amount of "0.0" rather than any value read from the
                // table.
                zakatCalculatorDetailModel.setAmount("0.0")
                zakatCalculatorDetailModelArrayList.add(zakatCalculatorDetailModel)
            }
            cursor.close()

        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("devtag", "Error " + exception.message)

        }
        return zakatCalculatorDetailModelArrayList
    }

    fun doesExistsTable(tableName: String): Boolean {
        var isExists = false
        try {
            // COUNT(*) yields a single row, so the loop runs once. A count of 1 for a matching
            // table name sets true, while 0 or any error leaves false. The name is bound as a
            // parameter rather than spliced into the SQL.
            val cursor = rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name=?)ORDER BY name;", arrayOf(tableName))
            while (cursor.moveToNext()) {
                if (Integer.parseInt(cursor.getString(0)) > 0) {
                    isExists = true
                }

            }
            cursor.close()

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return isExists
    }

    /**
     * Binds selectionArgs to the ? placeholders; null means the query has none.
     */
    private fun rawQuery(query: String, selectionArgs: Array<String>?): Cursor {
        val dao = getDbDaoMuslimBangla()
        return dao.getCursor(SimpleSQLiteQuery(query, selectionArgs))
    }

    private fun rawQuery(query: String): Cursor {
        val dao = getDbDaoMuslimBangla()
        return dao.getCursor(SimpleSQLiteQuery(query))
    }

    /**
     * Builds the DAO from the shared database on first use and returns the cached one afterwards.
     */
    private fun getDbDaoMuslimBangla(): DbDaoMuslimBangla {
        if (dbDaoMuslimBangla == null) {
            val database: MuslimBanglaDatabase = getMuslimBanglaDatabase()
            dbDaoMuslimBangla = database.getDao()
        }
        return dbDaoMuslimBangla as DbDaoMuslimBangla
    }

    private fun getMuslimBanglaDatabase(): MuslimBanglaDatabase {
        if (muslimBanglaDatabase == null) {
            // Delegates to the process-wide singleton, so every accessor shares one database
            // instance.
            muslimBanglaDatabase = MuslimBanglaDatabase.getReferences(context)
        }
        return muslimBanglaDatabase as MuslimBanglaDatabase
    }


}
