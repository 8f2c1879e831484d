/*
 * Gson model for one page of history: the rows shown in the list, plus count and totalAmount as
 * sent by the server.
 */
package com.melvolio.donation.history.model

import com.google.gson.annotations.SerializedName

data class DonationHistoryData(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("rows")
    var rows: ArrayList<DonationHistoryRow> = arrayListOf(),
    @SerializedName("totalAmount")
    var totalAmount: String? = null
)
