/*
 * Book record read by Gson, where @SerializedName maps snake_case keys such as "title_en" to these
 * properties; every field is nullable.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class Book(
    val id: Int?,
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("english_title")
    val englishTitle: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("has_title")
    val hasTitle: Boolean?,
    @SerializedName("translation_type")
    val translationType: String?
)
