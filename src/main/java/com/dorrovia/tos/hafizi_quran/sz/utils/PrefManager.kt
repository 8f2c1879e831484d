/*
 * Stores typed settings in one private SharedPreferences file, addressed by enum keys instead of
 * raw strings. Reads return fixed defaults for absent keys, so the isPresent checks and the
 * ifXPresent helpers exist to tell a stored value from a default. Each write is one put followed
 * by apply.
 */
package com.dorrovia.tos.hafizi_quran.sz.utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager(private val context: Context) {

    companion object {
        private const val PREFERENCE_NAME = "DefaultAppPreference"
        
        private const val KEY_QURAN_LAST_READ = "quran_last_read_position"
    }
    
    private val preference: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Each access builds a fresh Editor, so a write must put and apply on the same call chain, as
     * every write method here does.
     */
    private val editor: SharedPreferences.Editor
        get() = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()

    enum class KEY(val key: String) {
        STRING_PREFERRED_LANG("preferred_language_code"),
        STRING_QURAN_LAST_READ_TYPE("last_read_type"),
        INT_QURAN_LAST_READ_PAGE("last_read_page_no"),
        INT_APP_LAUNCH_COUNT("total_launch_count"),
        BOOL_DARK_READING_MODE("dark_reading_mode"),
    }

    enum class KeyWithDefValue(val key: String, val defaultValue: Any) {
        BOOL_AYAH_HIGHLIGHT_MODE("ayah_highlight_mode", true),


    }

    fun isPresent(key: KEY): Boolean = preference.contains(key.key)


    /**
     * Compound key: primary INT_QURAN_LAST_READ_PAGE with secondary "2" is stored as
     * "last_read_page_no_2".
     */
    fun isPresent(primary: KEY, secondaryKey: String): Boolean = preference.contains("${primary.key}_${secondaryKey}")


    fun getString(key: KEY): String? = preference.getString(key.key, "")

    /**
     * Returns -1 when the compound key is absent.
     */
    fun getInt(primary: KEY, secondaryKey: String): Int = preference.getInt("${primary.key}_${secondaryKey}", -1)
    

    fun getInt(key: KEY): Int = preference.getInt(key.key, -1)

    fun getBool(key: KEY): Boolean = preference.getBoolean(key.key, false)

    /**
     * defaultValue is typed Any, so each KeyWithDefValue used here must carry a Boolean or the
     * cast throws ClassCastException.
     */
    fun getBool(keyWithDefValue: KeyWithDefValue): Boolean = preference.getBoolean(keyWithDefValue.key, keyWithDefValue.defaultValue as Boolean)

    fun writeInt(primary: KEY, secondaryKey: String, value: Int) = editor.putInt("${primary.key}_${secondaryKey}", value).apply()
  

    fun writeInt(key: KEY, value: Int) = editor.putInt(key.key, value).apply()

    fun writeString(key: KEY, value: String) = editor.putString(key.key, value).apply()

    fun writeBool(key: KEY, value: Boolean) = editor.putBoolean(key.key, value).apply()

    fun writeBool(keyWithDefValue: KeyWithDefValue, value: Boolean) = editor.putBoolean(keyWithDefValue.key, value).apply()


    /**
     * Returns null when the key is missing, so a stored -1 is not confused with the getInt
     * default.
     */
    fun <R> ifIntPresent(key: KEY, block: (Int) -> R): R? {
        if (isPresent(key)) {
            return block(getInt(key))
        }  else {
            return null
        }
    }
    

    fun <R> ifStringPresent(key: KEY, block: (String) -> R): R? {
        if (isPresent(key)) {
            return block(getString(key)!!)
        } else {
            return null
        }
    }

    fun <R> ifBoolPresent(key: KEY, block: (Boolean) -> R): R? {
        if (isPresent(key)) {
            return block(getBool(key))
        } else {
            return null
        }
    }


}
