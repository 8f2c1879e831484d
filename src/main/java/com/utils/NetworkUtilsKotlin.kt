package com.utils

import android.content.Context

/** The app's network check: core_module's isNetworkAvailable under the name its screens call. */
object NetworkUtilsKotlin {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = com.melvolio.core_module.isNetworkAvailable(context)
}
