/*
 * Wraps getBooleanPrefValue for reading, with each read logged under PREF, and for flipping the
 * stored boolean.
 */
package com.melvolio.core_module

import android.content.Context
import android.util.Log

fun Context.isChecked(key: String, defValue: Boolean = true): Boolean {
    val b = getBooleanPrefValue(key, defValue)
    Log.d("PREF", "key: $key, val: $b")
    return b
}

fun Context.changeBooleanPrefValue(key: String, defValue: Boolean = true) {
    // The read uses the same default, so an unset key with default true is written back as false.
    val curVal = getBooleanPrefValue(key, defValue)
    setPrefValue(key, !curVal)
}
