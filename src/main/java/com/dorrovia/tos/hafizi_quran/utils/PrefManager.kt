/*
 * Wraps one private SharedPreferences file with typed readers and writers. Keys come from the KEY
 * enum, from composite "primary_secondary" keys, from KeyWithDefValue, and from named properties.
 * Each write goes through an editor and apply, so the value is visible in memory at once and saved
 * to disk later. Several property keys repeat KEY strings, so both styles share entries. For
 * example, writeBool(KEY.BOOL_DARK_READING_MODE, true) makes isDarkMode return true.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager(context: Context) {

    private val sp: SharedPreferences

    init {
        sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A missing key reads as -1. Use isPresent to tell it apart from a stored -1.
     */
    fun getInt(key: KEY): Int{
        return sp.getInt(key.key, -1)
    }

    /**
     * The composite key is the primary key, an underscore, then the suffix. For example,
     * INT_QURAN_LAST_READ_PAGE with "x" reads "last_read_page_no_x".
     */
    fun getInt(primary: KEY, secondaryKey: String): Int{
        return sp.getInt(primary.key + "_" + secondaryKey, -1)
    }

    fun isPresent(key: KEY):Boolean{
        return sp.contains(key.key)
    }

    fun isPresent(primary: KEY, secondaryKey: String):Boolean{
        return sp.contains(primary.key + "_" + secondaryKey)
    }

    fun getString(key: KEY):String?{
        return sp.getString(key.key, "")
    }

    fun getBool(key: KEY):Boolean{
        return sp.getBoolean(key.key, false)
    }

    fun writeInt(key: KEY, value:Int){
        val editor = sp.edit()
        editor.putInt(key.key, value)
        editor.apply()
    }

    fun writeInt(primary: KEY, secondaryKey: String, value:Int){
        val editor = sp.edit()
        editor.putInt(primary.key + "_" + secondaryKey, value)
        editor.apply()
    }

    fun writeString(key: KEY, value:String){
        val editor = sp.edit()
        editor.putString(key.key, value)
        editor.apply()
    }

    fun writeBool(key: KEY, value: Boolean){
        val editor = sp.edit()
        editor.putBoolean(key.key, value)
        editor.apply()
    }

    enum class KEY(val key:String){
        STRING_QURAN_LAST_READ_TYPE("last_read_type"),
        INT_QURAN_LAST_READ_PAGE("last_read_page_no"),
        BOOL_DARK_READING_MODE("dark_reading_mode"),
    }

    /**
     * defaultValue is typed Any. getBool casts it to Boolean, so a non-Boolean default would throw
     * ClassCastException there.
     */
    enum class KeyWithDefValue(val key: String, val defaultValue: Any) {
        BOOL_AYAH_HIGHLIGHT_MODE("ayah_highlight_mode", true),
    }

    fun getBool(keyWithDefValue: KeyWithDefValue): Boolean = sp.getBoolean(keyWithDefValue.key, keyWithDefValue.defaultValue as Boolean)

    fun writeBool(keyWithDefValue: KeyWithDefValue, value: Boolean) = sp.edit().putBoolean(keyWithDefValue.key, value).apply()

    /**
     * A missing value reads as 0 here, not -1 as in getInt.
     */
    var appOpenCount: Int
        get() = sp.getInt(INT_APP_LAUNCH_COUNT, 0)
        set(value) {
            val editor = sp.edit()
            editor.putInt(INT_APP_LAUNCH_COUNT, value)
            editor.apply()
        }

    var lastReadQuranType: String
        get() = sp.getString(STRING_QURAN_LAST_READ_TYPE, "")!!
        set(value) {
            val editor = sp.edit()
            editor.putString(STRING_QURAN_LAST_READ_TYPE, value)
            editor.apply()
        }

    val containsLastReadQuranType: Boolean get() = sp.contains(STRING_QURAN_LAST_READ_TYPE)

    var isDarkMode: Boolean
        get() = sp.getBoolean(BOOL_DARK_READING_MODE, false)
        set(value) {
            val editor = sp.edit()
            editor.putBoolean(BOOL_DARK_READING_MODE, value)
            editor.apply()
        }

    val containsDarkMode: Boolean get() = sp.contains(BOOL_DARK_READING_MODE)

    /**
     * The default true matches KeyWithDefValue.BOOL_AYAH_HIGHLIGHT_MODE, so both read paths agree
     * when nothing is stored.
     */
    var isAyahHighlightModeOn: Boolean
        get() = sp.getBoolean(BOOL_AYAH_HIGHLIGHT_MODE, true)
        set(value) {
            val editor = sp.edit()
            editor.putBoolean(BOOL_AYAH_HIGHLIGHT_MODE, value)
            editor.apply()
        }

    val containsAyahHighlightMode: Boolean get() = sp.contains(BOOL_AYAH_HIGHLIGHT_MODE)

    companion object {

        // Renaming this file would make every reader start from a new, empty preference file.
        private const val PREFERENCE_NAME = "DefaultAppPreference"

        private const val INT_APP_LAUNCH_COUNT = "total_launch_count"

        // These strings must stay equal to the matching KEY entries, because the properties and
        // the enum methods share stored values through them.
        private const val STRING_QURAN_LAST_READ_TYPE = "last_read_type"

        private const val BOOL_DARK_READING_MODE = "dark_reading_mode"
        private const val BOOL_AYAH_HIGHLIGHT_MODE = "ayah_highlight_mode"

    }
}
