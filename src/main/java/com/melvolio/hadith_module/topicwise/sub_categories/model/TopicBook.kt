/*
 * Gson model of the book a sub-category belongs to, nested in Row; the JSON may omit titleAr.
 */
package com.melvolio.hadith_module.topicwise.sub_categories.model

import com.google.gson.annotations.SerializedName

data class TopicBook(
    val id: Long,
    val title: String,
    @SerializedName(value = "title_ar")
    val titleAr: String?,
    val writer: String,
    @SerializedName(value = "total_hadith")
    val totalHadith: Long,
    @SerializedName(value = "total_category")
    val totalCategory: Long
)
