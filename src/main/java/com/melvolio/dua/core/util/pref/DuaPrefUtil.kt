package com.melvolio.dua.core.util.pref

import android.content.Context
import androidx.core.content.edit

/**
 * The dua screens' preferences (file "dua_prefs"): string sets such as the search history.
 */
object DuaPrefUtil {

    private const val PREFS_NAME = "dua_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored set, or an empty one; the returned set must not be modified. */
    fun getStringSet(context: Context, key: String): Set<String> =
        prefs(context).getStringSet(key, emptySet()) ?: emptySet()

    fun putStringSet(context: Context, key: String, value: Set<String>) {
        prefs(context).edit { putStringSet(key, value) }
    }

    fun removeKey(context: Context, key: String) {
        prefs(context).edit { remove(key) }
    }
}
