package com.melvolio.book_module.model.kitab

import com.google.gson.annotations.SerializedName

/**
 * The category of a kitab row; missing JSON keys stay null.
 */
data class KitabCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
