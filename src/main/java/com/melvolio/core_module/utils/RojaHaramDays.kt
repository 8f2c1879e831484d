/*
 * Checks a day and month against the list in the bundled json_files/roja_haram_days.json asset,
 * which Gson parses into RojaHaramDay entries.
 */
package com.melvolio.core_module.utils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.Utils

class RojaHaramDays(private val context: Context) {
    /**
     * A member extension, usable only inside a RojaHaramDays scope. It reloads and parses the
     * asset on each call and returns true at the first entry matching both day and month. It
     * returns false when no entry matches or the parse gives null.
     */
    fun RojaHaramDay.isRojaHaramDay(): Boolean {
        getRojaHaramDays()?.let {
            it.forEach { hgDays ->
                if (
                    hgDays.day == this.day &&
                    hgDays.month == this.month
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun getRojaHaramDays(): ArrayList<RojaHaramDay>? {
        val type = object : TypeToken<ArrayList<RojaHaramDay>>() {}.type
        return Gson().fromJson(
            Utils.loadFromAsset(context, "json_files/roja_haram_days.json"),
            type
        )
    }

    data class RojaHaramDay(
        val day: Int,
        val month: Int,
    )
}
