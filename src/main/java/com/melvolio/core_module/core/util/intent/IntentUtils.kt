/*
 * Reports whether any installed activity can resolve a given intent.
 */
package com.melvolio.core_module.core.util.intent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

fun Context.isIntentAvailable(intent: Intent): Boolean {
    val packageManager = packageManager
    // MATCH_DEFAULT_ONLY keeps only activities that declare the default category.
    val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return list.size > 0
}
