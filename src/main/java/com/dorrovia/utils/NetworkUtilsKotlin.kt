package com.dorrovia.utils

import android.content.Context

/** The Quran screens' network check: core_module's isNetworkAvailable under the name they call. */
object NetworkUtilsKotlin {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = com.melvolio.core_module.isNetworkAvailable(context)
}
