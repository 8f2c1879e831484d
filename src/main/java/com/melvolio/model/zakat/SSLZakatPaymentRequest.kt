/*
 * Zakat payment request body that Gson writes under the snake_case keys shown; customer name,
 * email and cell may be null, while product id, amount, currency and app name are required.
 */
package com.melvolio.model.zakat

import com.google.gson.annotations.SerializedName

const val zakatSSLCommerzProductId = 7

data class SSLZakatPaymentRequest(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("cell") val cell: String?,
    @SerializedName("app_name") val appName: String
)
