package com.melvolio.biniyog.history.model

import com.google.gson.annotations.SerializedName

/**
 * One sadaqah (biniyog) payment of the history list; fields are nullable because any key may be
 * absent from the JSON. updatedAt stays the raw ISO timestamp that the row view parses, and
 * invoiceId names the invoice page the row opens.
 */
data class BiniyogHistoryRow(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("amount")
    var amount: Float? = null,
    @SerializedName("invoice_id")
    var invoiceId: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
