/*
 * Resolves alarm tone names to files in the alarm folder and wraps reads and writes to the default
 * SharedPreferences. getAlarmFile maps a display name to a stored file name through
 * replaceAlarmName. If the file is missing for a name listed by AzanManager, it swaps in the short
 * azan, then hands the name to saveAlarmIfNotExists, which copies it from assets when absent. The
 * preference helpers each go through the default SharedPreferences of the given context.
 */
package com.melvolio.alarm.alarm.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.melvolio.alarm.utils.azan_download.AzanManager
import java.io.File
import java.io.IOException

class AlarmUtils {

    companion object {
        const val ALARM_LOG_TAG = "ALARM"

        /**
         * True only when the mapped file is present and non-empty, so a zero-length file counts as
         * missing.
         */
        fun doesAlarmExists(fileName: String): Boolean {
            val file = File(getAlarmFolder(), replaceAlarmName(fileName))
            return file.exists() && file.length() != 0.toLong()

        }
        @JvmStatic
        @Throws(IOException::class)
        fun Context.getAlarmFile(fileName: String): File {
            var tempFileName = replaceAlarmName(fileName)
            // Downloaded azan tones fall back to the bundled short azan when missing on disk
            if (AzanManager(this).getAzanList().any { it.ringToneName == tempFileName }) {
                // Only names listed by AzanManager get this fallback; other names go straight to
                // the asset copy, which throws IOException when no asset of that name exists.
                if(doesAlarmExists(tempFileName).not()){
                    tempFileName = "azan_short.mp3"
                }
            }
            return saveAlarmIfNotExists(tempFileName)
        }

        /**
         * Matching ignores case, so "azan madinah.mp3" also maps to azan_short.mp3; unmatched
         * names pass through unchanged.
         */
        fun replaceAlarmName(fileName: String) = when {
            fileName.equals("Azan Makkah-Full.wma", true) ||
            fileName.equals("Azan Makkah-Full.mp3", true) ||
                    fileName.equals("Azan Madinah-Full.mp3", true) -> "azan_full.mp3"

            fileName.equals("Azan Makkah.mp3", true)       ||
            fileName.equals("Azan Fajr Makkah.mp3", true)  ||
            fileName.equals("Azan Madinah.mp3", true)          -> "azan_short.mp3"

            fileName.equals("Default Sound.mp3", true)     -> "default"

            else -> fileName
        }

        @JvmStatic
        fun isFirstTime(context: Context): Boolean {
            // Keyed by the runtime class name, so each Context subclass gets its own flag: the
            // first call returns true and stores false, and later calls return false.
            val key = context::class.java.name
            val isFirstTime = getBoolean(context, key,true)
            putBoolean(context, key,false)
            return isFirstTime
        }

        @JvmStatic
        fun getBoolean(context: Context, key: String?, defVal: Boolean): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key,defVal)    }

        @JvmStatic
        fun putBoolean(context: Context, key: String?, value: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key,value).apply()
        }

        @JvmStatic
        fun putInt(context: Context, key: String?, value: Int): Boolean {
            // commit writes synchronously and returns whether it succeeded, unlike the apply used
            // in putBoolean.
            return PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key,value).commit()
        }

        @JvmStatic
        fun getInt(context: Context, key: String?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(key,0)
        }

        @JvmStatic
        fun putString(context: Context, key: String?, value: String?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key,value).commit()
        }

        @JvmStatic
        fun getString(context: Context, key: String?): String? {
            // A missing key reads as an empty string here, while getInt returns 0 for a missing
            // key.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key,"")
        }
    }
}
