package com.melvolio.book_module.model.kitab

import com.google.gson.annotations.SerializedName

/**
 * One kitab of a list page: titles in both languages, the cover path (relative to the CDN), the
 * PDF link and its author and category; missing JSON keys stay null.
 */
data class KitabRow(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title_english")
    val titleEnglish: String? = null,
    @SerializedName("title_bangla")
    val titleBangla: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("attachment_link")
    val attachmentLink: String? = null,
    @SerializedName("author")
    val kitabAuthor: KitabAuthor? = null,
    @SerializedName("category")
    val kitabCategory: KitabCategory? = null
)
