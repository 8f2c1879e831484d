package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

/**
 * The prayer-time settings kept with the bookmarks on the server.
 */
data class PrayerTime(
    @SerializedName("adjustment")
    val adjustment: PrayerTimesAdjustment? = null
)
