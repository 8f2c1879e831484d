package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

/**
 * The sun angles of a custom calculation method; null means not stored.
 */
data class CustomCalculation(
    @SerializedName("fajrAngle")
    val fajrAngle: Double? = null,
    @SerializedName("ishaAngle")
    val ishaAngle: Double? = null
)
