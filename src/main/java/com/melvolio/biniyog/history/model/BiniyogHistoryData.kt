/*
 * Gson model of the history payload: a count, the rows to list and totalAmount as a string. Each
 * field has a constructor default.
 */
package com.melvolio.biniyog.history.model

import com.google.gson.annotations.SerializedName

data class BiniyogHistoryData(

    @SerializedName("count") var count: Int? = null,
    @SerializedName("rows") var rows: ArrayList<BiniyogHistoryRow> = arrayListOf(),
    @SerializedName("totalAmount") var totalAmount: String? = null

)
