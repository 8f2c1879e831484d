/*
 * Gson request body for a payment. appName is written under the app_name key, and paymentMethod
 * and appName fall back to fixed defaults.
 */
package com.melvolio.model.biniyog

import com.google.gson.annotations.SerializedName

data class SSLPaymentRequest(
    val amount: Double,
    val membershipId: Int,
    val paymentMethod: String = "sslcommerz",
    val currency: String,
    val cell: String?,
    @SerializedName("app_name") val appName: String = "mb_android"
)
