/*
 * Holds prayer-time settings as a Gson model, with each field bound to the JSON key in its
 * SerializedName.
 */
package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent JSON keys leave them null.
 */
data class PrayerTimesAdjustment(
    @SerializedName("madhab")
    val madhab: String? = null,
    @SerializedName("timeAdjustment")
    val timeAdjustment: TimeAdjustment? = null,
    @SerializedName("calculationMethod")
    val calculationMethod: String? = null,
    @SerializedName("warningAdded")
    val warningAdded: Boolean? = null,
    @SerializedName("enableTimeAdjustment")
    val enableTimeAdjustment: Boolean? = null,
    @SerializedName("customCalculation")
    val customCalculation: CustomCalculation? = null
)
