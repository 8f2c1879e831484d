/*
 * The "data" object of the books response: an optional total count and the book rows.
 */
package com.melvolio.hadith_module.books.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("rows") var rows: ArrayList<Row> = arrayListOf()
)
