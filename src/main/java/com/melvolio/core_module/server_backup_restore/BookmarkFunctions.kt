/*
 * Stores and reads string values in the private app_prefs shared preferences file.
 */
package com.melvolio.core_module.server_backup_restore

import android.content.Context

private fun Context.getSharedPreferences() = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

fun Context.setPrefValue(key: String,value: String?) {
   // apply writes asynchronously, and a null value removes the key.
   getSharedPreferences().edit().putString(key,value).apply()
}
@JvmOverloads
fun Context.getStringPrefValue(key: String, defValue: String? ="") = getSharedPreferences().getString(key, defValue)
