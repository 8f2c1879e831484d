package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import com.melvolio.core_module.toast.CustomToast

/**
 * The Quran module's UI helpers (only the members that book_module and the callers in the build use).
 */
class Utils {

    /** Shows msg in the app's styled toast, keeping any spans (e.g. an inline icon). */
    fun showToast(activity: Activity, msg: CharSequence) {
        CustomToast.showCustomToast(activity, SpannableStringBuilder(msg))
    }

    /** The same toast placed at gravity, offset by xOffset/yOffset pixels (the payment screens' copy notices). */
    fun showToast(context: Activity, msg: CharSequence, gravity: Int, xOffset: Int, yOffset: Int) {
        CustomToast.showCustomToast(context, SpannableStringBuilder(msg), gravity, xOffset, yOffset)
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = com.melvolio.core_module.isNetworkAvailable(context)
    }
}
