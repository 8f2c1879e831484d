/*
 * Opens a prebuilt SQLite file in the quiz folder under ISLAMIC_ROOT_DIRECTORY and looks up one
 * entry per Hijri day and month. DatabaseContext points the helper at that full file path. initDB
 * stores the helper and a readable database in static fields. initDB must run before
 * getDailyQuizContent, or rdb!! throws a NullPointerException.
 */
package com.notification.daily_quiz.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.notification.daily_quiz.model.DailyQuizContentModel
import com.melvolio.core_module.Constants
import com.melvolio.db.DatabaseContext

private const val dailyQuizDbNameWithExtension = "hijri_day_aamal.db"
private const val dailyQuizDbVersion = 1
private val dailyQuizDbFolder = Constants.ISLAMIC_ROOT_DIRECTORY + "web_apps/quiz/"
val dailyQuizDbFile = dailyQuizDbFolder + dailyQuizDbNameWithExtension

class DailyQuizDBHelper private constructor(context: Context)
    : SQLiteOpenHelper(DatabaseContext(context, dailyQuizDbFile), dailyQuizDbNameWithExtension, null, dailyQuizDbVersion) {

    companion object {

        private var dailyQuizDBHelper: DailyQuizDBHelper? = null
        private var rdb: SQLiteDatabase? = null

        @JvmStatic
        @Synchronized
        fun initDB(context: Context) {
            dailyQuizDBHelper = DailyQuizDBHelper(context)
            // Calling initDB again replaces both fields with a new helper and a new database
            // handle.
            rdb = dailyQuizDBHelper!!.readableDatabase
            Log.e("DATABASE", "initDB: rdb exists: ${rdb != null}")
        }

        @JvmStatic
        fun getDailyQuizContent(hijriDay: Int, hijriMonth: Int): DailyQuizContentModel {
            val item = DailyQuizContentModel()
            var query = "SELECT * FROM content_360 Where monthwise_day_serial="+hijriDay+" AND hijri_month_id="+hijriMonth
            var cursor = rdb!!.rawQuery(query, null)

            // If several rows match, each one overwrites the item, so the last row wins. If no row
            // matches, the model comes back with every field null.
            while (cursor.moveToNext()) {
                item.id = (cursor.getInt(cursor.getColumnIndex("id")))
                item.hijriMonthId = (cursor.getInt(cursor.getColumnIndex("hijri_month_id")))
                item.monthwiseDaySerial = (cursor.getInt(cursor.getColumnIndex("monthwise_day_serial")))
                item.topic = (cursor.getString(cursor.getColumnIndex("topic")))
            }

            return item
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
