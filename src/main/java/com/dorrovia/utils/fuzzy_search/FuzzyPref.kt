package com.dorrovia.utils.fuzzy_search

import android.content.Context

/** How far (sura * 1000 + verse) each translation's fuzzy index was filled, so a stopped run resumes. */
class FuzzyPref(context: Context) {
    private val prefs = context.getSharedPreferences("fuzzy_search", Context.MODE_PRIVATE)

    fun populatedTill(tableName: String): Int = prefs.getInt(tableName, 0)

    fun setPopulated(tableName: String, pointer: Int) {
        prefs.edit().putInt(tableName, pointer).apply()
    }
}
