/*
 * Gson model holding a count and a mutable list of rows, read from the keys count and rows.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("rows") var rows: ArrayList<Row> = arrayListOf()
)
