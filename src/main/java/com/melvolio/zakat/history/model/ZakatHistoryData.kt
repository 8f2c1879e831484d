/*
 * Gson-mapped page of zakat history: a count, the ZakatHistoryRow list, and totalAmount kept as a
 * string.
 */
package com.melvolio.zakat.history.model

import com.google.gson.annotations.SerializedName

data class ZakatHistoryData(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("rows") var rows: ArrayList<ZakatHistoryRow> = arrayListOf(),
    @SerializedName("totalAmount") var totalAmount: String? = null
)
