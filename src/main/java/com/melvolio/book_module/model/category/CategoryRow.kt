package com.melvolio.book_module.model.category

import com.google.gson.annotations.SerializedName

/**
 * One category of the kitab category list; missing JSON keys stay null.
 */
data class CategoryRow(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
