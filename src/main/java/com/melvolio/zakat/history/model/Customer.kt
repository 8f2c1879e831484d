/*
 * Gson-mapped customer record. Keys such as full_name bind to fullName, and absent keys leave
 * fields null.
 */
package com.melvolio.zakat.history.model

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("cell") var cell: String? = null
)
