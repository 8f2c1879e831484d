package com.melvolio.zakat.history.model

import com.google.gson.annotations.SerializedName

/**
 * One zakat payment of the history list, with the paying customer and the zakat membership it was
 * paid for. Fields are nullable because any key may be absent from the JSON; updatedAt stays the
 * raw ISO timestamp that the row view parses, and invoiceId names the invoice page the row opens.
 */
data class ZakatHistoryRow(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("amount") var amount: Float? = null,
    @SerializedName("invoice_id") var invoiceId: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("customer") var customer: Customer? = null,
    @SerializedName("membership") var membership: Membership? = null
)
