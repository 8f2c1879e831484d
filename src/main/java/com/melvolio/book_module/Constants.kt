/*
 * Holds string keys and a mutable ad flag for the kitab screens, plus a stored open counter that
 * decides when the kitab info dialog is due.
 */
package com.melvolio.book_module

import android.content.Context
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getIntPrefValue

object Constants {
    const val ARG_DETAILS = "details"
    const val KITAB = "kitab"
    @JvmField
    var WILL_SHOW_AD_NEW_LOGIC = true

    const val BOOKCATID = "BOOKCATID"
    const val BOOKCATNAME = "BOOKCATNAME"
    const val ISDIRECTSEARCH = "ISDIRECTSEARCH"

    private const val KITAB_OPEN_COUNTER = "KITAB_OPEN_COUNTER"

    // Increments the open counter and shows the info dialog on every fifth opening
    fun Context.willShowKitabInfoDialog(): Boolean {
        val newCount = getIntPrefValue(KITAB_OPEN_COUNTER) + 1
        // Due only when the value returned by Utils.putAndGetInt is a multiple of 5: a stored
        // count of 4 becomes 5 and gives true, and 5 becomes 6 and gives false.
        return Utils.putAndGetInt(this, KITAB_OPEN_COUNTER, newCount) % 5 == 0
    }
}
