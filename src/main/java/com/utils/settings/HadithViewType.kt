/*
 * Loads HadithViewModel entries once, at construction, through getHadithView; it then reports
 * whether a key's entry has willShow set to true, and unknown keys give false.
 */
package com.utils.settings

import android.content.Context

import com.melvolio.hadith_module.hadiths.model.HadithViewModel

class HadithViewType(context: Context, viewOrCopyShare: String) {

    val hVMs: ArrayList<HadithViewModel> =
        getHadithView(context, viewOrCopyShare).hadithViewModels

    fun isHadithView(key: String): Boolean {
        return if (containsKey(key)) {
            // containsKey has already confirmed a match exists; with duplicate keys the first
            // entry decides.
            hVMs.firstOrNull { it.key == key }!!.willShow == true
        } else false
    }

    private fun containsKey(key: String): Boolean {
        var isKey = false
        hVMs.forEach {
            if (it.key == key) isKey = true
        }
        return isKey
    }
}
