/*
 * A book summary nested in a category row, filled by Gson through its @SerializedName keys. Every
 * field except id is nullable.
 */
package com.melvolio.hadith_module.topicwise.categories.model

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
