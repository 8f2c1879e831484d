/*
 * Answers whether a hadith view element is shown, from the list read once at construction by
 * getHadithView, which also writes it back to preferences.
 */
package com.melvolio.hadith_module

import android.content.Context
import com.melvolio.hadith_module.hadiths.model.HadithViewModel

class HadithViewType(context: Context, viewOrCopyShare: String) {

    val hVMs: java.util.ArrayList<HadithViewModel> = getHadithView(context, viewOrCopyShare).hadithViewModels

    private fun containsKey(key: String): Boolean {
        var found = false
        for (model in hVMs) {
            if (model.key == key) found = true
        }
        return found
    }

    /**
     * Unknown keys give false.
     */
    fun isHadithView(key: String): Boolean {
        return containsKey(key) && hVMs.first { it.key == key }.willShow
    }
}
