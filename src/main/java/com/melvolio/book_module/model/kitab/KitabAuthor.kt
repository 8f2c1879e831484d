package com.melvolio.book_module.model.kitab

import com.google.gson.annotations.SerializedName

/**
 * The author of a kitab row; missing JSON keys stay null.
 */
data class KitabAuthor(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name_english")
    val nameEnglish: String? = null,
    @SerializedName("name_bangla")
    val nameBangla: String? = null
)
