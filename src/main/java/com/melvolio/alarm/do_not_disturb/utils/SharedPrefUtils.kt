package com.melvolio.alarm.do_not_disturb.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.alarm.do_not_disturb.dnd.Dnd

/** Keeps the scheduled silent periods as JSON in the library's own preferences file. */
object SharedPrefUtils {
    private const val PREFS = "lib_dnd"
    private const val KEY_DND_LIST = "dnd_list"

    fun getSavedDnd(context: Context): List<Dnd> {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DND_LIST, null)
            ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<Dnd>>() {}.type)
    }

    fun saveToSharedPref(context: Context, dndList: List<Dnd>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_DND_LIST, Gson().toJson(dndList)).apply()
    }

    fun toJson(dndList: List<Dnd>): String = Gson().toJson(dndList)

    fun toDndList(json: String): List<Dnd> = Gson().fromJson(json, object : TypeToken<List<Dnd>>() {}.type)
}
