/*
 * Gson model pairing a nullable "count" with a nullable "rows" list.
 */
package com.melvolio.book_module.model.kitab

import com.google.gson.annotations.SerializedName

data class KitabDataObj(
    @SerializedName("count")
    val count: Int?= null,

    @SerializedName("rows")
    val kitabRows: List<KitabRow>?= null

)
