/*
 * Builds and restores a JSON snapshot of user settings, bookmarks, mosque modes, prayer alarms and
 * tasbih state for backup. googleBackupCallback sends both directions by schema version and
 * handles only version 1; any other version gives null on backup and false on restore. Each field
 * is written only when its preference exists or is non-empty. Restore applies only the keys
 * present, so settings missing from the backup keep their current values. Prayer alarms and
 * mosque-mode rescheduling go through the PrayerTimesActivity instance only while that activity is
 * active.
 */
package com.utils.google_backup

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.utils.Utils
import com.utils.isActivityActive
import com.melvolio.core_module.google_backup.BackupSchema
import com.melvolio.core_module.google_backup.GoogleBackupCallback
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.tasbih.getTasbihModelAsJson
import com.melvolio.tasbih.setTasbihModelJsonValues
import com.melvolio.alarm.do_not_disturb.utils.SharedPrefUtils
import com.utils.prefs.MySharedPreference
import com.utils.restoreAlarms
import com.utils.Constants as UtilsConstants

object GoogleBackupRestore {

    /**
     * This is stamped into every backup made by getForSchemaVer1. Raising it needs matching
     * branches in both callback methods, which match on the literal 1.
     */
    const val CURRENT_BACKUP_SCHEMA_VER = 1

    fun credentialId() : String{
        return "YOUR_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * A restore request is dispatched by the schemaVer argument, not by the version stored inside
     * backupSchema.
     */
    val googleBackupCallback = object : GoogleBackupCallback{
        override fun getBackup(context: Context, schemaVer: Int): BackupSchema? {
            return when(schemaVer){
                1 -> getForSchemaVer1(context)
                else -> null
            }
        }

        override fun onRestoreBackup(context: Context, schemaVer: Int, backupSchema: BackupSchema): Boolean {
            return when(schemaVer){
                1 -> restoreForSchemaVer1(context, backupSchema)
                else -> false
            }
        }
    }


    private fun getForSchemaVer0(context: Context) : BackupSchema{
        return BackupSchema(0, JsonObject())
    }


    private fun getForSchemaVer1(context: Context) : BackupSchema{
        val jsonObject = JsonObject()
        val prefManager = PrefManager(context)
        val pref = MySharedPreference.getInstance(context)
        if (prefManager.containsAyahHighlightMode){
            jsonObject.addProperty("is_ayah_highlight_enabled", prefManager.isAyahHighlightModeOn)
        }
        if(prefManager.containsDarkMode){
            jsonObject.addProperty("quran_pages_dark_mode", prefManager.isDarkMode)
        }
        if (prefManager.containsLastReadQuranType){
            jsonObject.addProperty("quran_pages_selected_print", prefManager.lastReadQuranType)
            // The last-read page is stored per print type, so it is read with the selected print
            // as a sub-key and restored under that same print.
            val lastRead = prefManager.getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, prefManager.lastReadQuranType)
            jsonObject.addProperty("quran_pages_last_read", lastRead)
        }
        if(BookmarkUtil.containVerseBookmark(context)){
            // Bookmarks are stored as one comma-joined string, for example [2, 255] becomes
            // "2,255". Restore splits this string back into integers.
            jsonObject.addProperty("quran_verses_bookmarks", BookmarkUtil.getBookmarks(context).joinToString(","))
        }
        if(BookmarkUtil.containPageBookmark(context)){
            jsonObject.addProperty("quran_pages_bookmarks", BookmarkUtil.getPageBookmarks(context).joinToString(","))
        }
        if(Utils.containPrefs(context, Constants.KEY_RECITER)){
            jsonObject.addProperty("reciter", Utils.getString(context, Constants.KEY_RECITER))
        }
        if(pref.contains(UtilsConstants.KEY_DUA_BOOKMARK)){
            // A key that exists but holds null or an empty string is left out, so restore will not
            // overwrite the device value with empty data.
            val s = pref.getString(UtilsConstants.KEY_DUA_BOOKMARK, null)
            if(!s.isNullOrEmpty()){
                jsonObject.addProperty("dua_bookmarks", s)
            }
        }
        if(pref.contains("KEY_HADITH_API_BOOKMARK")){
            val s = pref.getString("KEY_HADITH_API_BOOKMARK", null)
            if(!s.isNullOrEmpty()){
                jsonObject.addProperty("hadith_bookmarks", s)
            }
        }
        if(pref.contains(UtilsConstants.KEY_MASALA_BOOKMARK)){
            val s = pref.getString(UtilsConstants.KEY_MASALA_BOOKMARK, null)
            if(!s.isNullOrEmpty()){
                jsonObject.addProperty("masayel_bookmarks", s)
            }
        }
        if(Utils.containPrefs(context, "PRE_NISHAB_STORED_DATA")){
            jsonObject.addProperty("zakat_nisab_amount", Utils.getString(context, "PRE_NISHAB_STORED_DATA"))
        }
        if(pref.contains(UtilsConstants.KEY_ZAKAT_ITEMS)){
            val s = pref.getString(UtilsConstants.KEY_ZAKAT_ITEMS, null)
            if(!s.isNullOrEmpty()){
                jsonObject.addProperty("zakat_bookmarks", s)
            }
        }
        val dndList = SharedPrefUtils.getSavedDnd(context)
        if(dndList.isNotEmpty()){
            // The DND list is stored as a JSON string inside a string property, not as a nested
            // object. Restore reads it with asString and parses it with toDndList.
            val json = SharedPrefUtils.toJson(dndList)
            jsonObject.addProperty("mosque_modes", json)
        }
        val salatTime = PrayerTimesActivity.getInstance()
        // Alarm keys are captured only while the prayer-times activity is active. Otherwise the
        // backup has no salat_alarms entry.
        if(isActivityActive(salatTime)){
            val s = salatTime?.jsonAlarmKeys()
            if(!s.isNullOrEmpty()){
                jsonObject.addProperty("salat_alarms", s)
            }
        }
        val tasbihJson = context.getTasbihModelAsJson()
        if(!tasbihJson.isNullOrEmpty()){
            jsonObject.addProperty("tasbih", tasbihJson)
        }

        return BackupSchema(CURRENT_BACKUP_SCHEMA_VER, jsonObject)
    }

    /**
     * Values are read with Gson accessors such as asBoolean, asString and asInt. A value of the
     * wrong JSON type makes them throw, and the exception leaves this method instead of becoming a
     * false result.
     */
    internal fun restoreForSchemaVer1(context: Context, backupSchema: BackupSchema): Boolean {
        Log.d("Restore", "restoreForSchemaVer1: ${backupSchema}")
        val prefManager = PrefManager(context)
        val jsonObject = backupSchema.data
        val pref = MySharedPreference.getInstance(context)
        if (jsonObject.has("is_ayah_highlight_enabled")){
            prefManager.isAyahHighlightModeOn = jsonObject["is_ayah_highlight_enabled"].asBoolean
        }
        if(jsonObject.has("quran_pages_dark_mode")){
            prefManager.isDarkMode = jsonObject["quran_pages_dark_mode"].asBoolean
        }
        if(jsonObject.has("quran_pages_selected_print")){
            val print = jsonObject["quran_pages_selected_print"].asString
            prefManager.lastReadQuranType = print
            // The last-read page is applied only together with a print type, because it is written
            // under that print's sub-key.
            if(jsonObject.has("quran_pages_last_read")){
                val lastRead = jsonObject["quran_pages_last_read"].asInt
                prefManager.writeInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, print, lastRead)
            }
        }
        if(jsonObject.has("quran_verses_bookmarks")){
            val bookmarksString = jsonObject["quran_verses_bookmarks"].asString
            // Pieces that are not integers are dropped, for example "12,x,40" gives [12, 40]. An
            // empty string splits to [""] and adds nothing. Existing bookmarks are not cleared
            // first; each value is passed to addBookmark.
            val bookmarks = bookmarksString.split(",").mapNotNull { it.toIntOrNull() }
            bookmarks.forEach {
                BookmarkUtil.addBookmark(context, it)
            }
        }
        if(jsonObject.has("quran_pages_bookmarks")){
            val bookmarksString = jsonObject["quran_pages_bookmarks"].asString
            val bookmarks = bookmarksString.split(",").mapNotNull { it.toIntOrNull() }
            bookmarks.forEach {
                BookmarkUtil.addPageBookmark(context, it)
            }
        }
        if(jsonObject.has("reciter")){
            val reciter = jsonObject["reciter"].asString
            Utils.putString(context, Constants.KEY_RECITER, reciter)
        }
        if(jsonObject.has("dua_bookmarks")){
            val bookmarks = jsonObject["dua_bookmarks"].asString
            // Unlike the verse and page bookmarks, this replaces the whole stored string instead
            // of merging with it.
            pref.edit().putString(UtilsConstants.KEY_DUA_BOOKMARK, bookmarks).apply()
        }
        if(jsonObject.has("hadith_bookmarks")){
            val bookmarks = jsonObject["hadith_bookmarks"].asString
            pref.edit().putString("KEY_HADITH_API_BOOKMARK", bookmarks).apply()
        }
        if(jsonObject.has("masayel_bookmarks")){
            val bookmarks = jsonObject["masayel_bookmarks"].asString
            pref.edit().putString(UtilsConstants.KEY_MASALA_BOOKMARK, bookmarks).apply()
        }
        if(jsonObject.has("zakat_nisab_amount")){
            Utils.putString(context, "PRE_NISHAB_STORED_DATA", jsonObject["zakat_nisab_amount"].asString)
        }
        if(jsonObject.has("zakat_bookmarks")){
            val bookmarks = jsonObject["zakat_bookmarks"].asString
            pref.edit().putString(UtilsConstants.KEY_ZAKAT_ITEMS, bookmarks).apply()
        }
        if(jsonObject.has("mosque_modes")){
            val mosqueModes = jsonObject["mosque_modes"].asString
            SharedPrefUtils.saveToSharedPref(context, SharedPrefUtils.toDndList(mosqueModes))
            // Saving the list alone does not reschedule anything. The everyday mosque-mode
            // schedule is refreshed only if the prayer-times activity is active.
            val salatTime = PrayerTimesActivity.getInstance()
            if(isActivityActive(salatTime)){
                salatTime?.scheduleEverydayMosqueModeAlways()
            }
        }
        if(jsonObject.has("salat_alarms")){
            val alarms = jsonObject["salat_alarms"].asString
            val salatTime = PrayerTimesActivity.getInstance()
            // While the activity is active it saves the alarm keys itself. Otherwise restoreAlarms
            // applies them with only the context.
            if(isActivityActive(salatTime)){
                salatTime?.saveAllAlarmKeys(alarms)
            }else{
                restoreAlarms(context, alarms)
            }
        }
        if(jsonObject.has("tasbih")){
            val tasbihJson = jsonObject["tasbih"].asString
            context.setTasbihModelJsonValues(tasbihJson)
        }

        // Returns true once all present keys are applied, even when the backup holds none of them.
        return true
    }

}
