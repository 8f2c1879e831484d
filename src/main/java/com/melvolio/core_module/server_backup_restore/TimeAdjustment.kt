/*
 * Holds one optional integer per daily prayer time, bound to JSON by Gson.
 */
package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

/**
 * A null value means the JSON had no key for that time.
 */
data class TimeAdjustment(
    @SerializedName("fajr")
    val fajr: Int? = null,
    @SerializedName("sunrise")
    val sunrise: Int? = null,
    @SerializedName("dhuhr")
    val dhuhr: Int? = null,
    @SerializedName("asr")
    val asr: Int? = null,
    @SerializedName("maghrib")
    val maghrib: Int? = null,
    @SerializedName("isha")
    val isha: Int? = null
)
