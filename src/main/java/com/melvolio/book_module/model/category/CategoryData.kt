/*
 * Gson model pairing a nullable "count" with a nullable category "rows" list.
 */
package com.melvolio.book_module.model.category

import com.google.gson.annotations.SerializedName

data class CategoryData(
    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("rows")
    val categoryRows: List<CategoryRow>? = null

)
