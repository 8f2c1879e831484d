/*
 * Gson model for a customer; each property reads the JSON key named in its annotation and stays
 * null if absent.
 */
package com.melvolio.donation.history.model

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("full_name")
    var fullName: String? = null,
    @SerializedName("cell")
    var cell: String? = null
)
