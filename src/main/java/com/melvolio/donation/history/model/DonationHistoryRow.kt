package com.melvolio.donation.history.model

import com.google.gson.annotations.SerializedName

/**
 * One donation of the history list; every field is nullable because any key may be absent from
 * the JSON. updatedAt stays the raw ISO timestamp that the row view parses.
 */
data class DonationHistoryRow(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("customer")
    var customer: Customer? = null
)
