/*
 * Gson model for a review-mode flag and a store live version number.
 */
package com.melvolio.core_module

import com.google.gson.annotations.SerializedName

data class InReviewAndroid(
    @SerializedName("review_mode")
    val reviewMode: Boolean? = null,
    @SerializedName("playstore_live_version")
    val playstoreLiveVersion: Int? = null,
)
