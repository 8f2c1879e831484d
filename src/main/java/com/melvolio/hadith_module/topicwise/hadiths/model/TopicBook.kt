/*
 * Describes a topic book: titles, writer, and the hadith and category counts, read by Gson from
 * snake_case JSON keys.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class TopicBook(
    val id: Int,
    val title: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    val writer: String?,
    @SerializedName("total_hadith")
    val totalHadith: Int?,
    @SerializedName("total_category")
    val totalCategory: Int?
)
