/*
 * Update policy parsed by Gson; either field stays null when its JSON key is missing.
 */
package com.melvolio.core_module

import com.google.gson.annotations.SerializedName

data class AndroidAppUpdatePolicy(
    @SerializedName("minimum_required_app_version") val minimumRequiredAppVersion: Int?,
    @SerializedName("force_update_required") val forceUpdateRequired: Boolean?
)
