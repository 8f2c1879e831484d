/*
 * Returns a random UUID that is created once and kept in private SharedPreferences. After the
 * first call it is cached in memory, so later calls skip the preference read.
 */
package com.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class UniqueDeviceIdProvider(private val context: Context) {
    private var uniqueID: String? = null
    @Synchronized
    fun getUniqueId(): String {
        if (uniqueID == null) {
            val sharedPrefs: SharedPreferences = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE
            )
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null)
            // A stored empty string is treated as absent and replaced by a new UUID; apply writes
            // it to storage asynchronously.
            if (uniqueID == null || uniqueID == "") {
                uniqueID = UUID.randomUUID().toString()
                val editor: SharedPreferences.Editor = sharedPrefs.edit()
                editor.putString(PREF_UNIQUE_ID, uniqueID)
                editor.apply()
            }
        }
        return uniqueID!!
    }

    companion object {
        private const val PREF_UNIQUE_ID = "PREF_UNIQUE_DEVICE_ID"
    }
}
