/*
 * Gson model with a non-nullable id, an optional title, and total_hadith mapped to totalHadith.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class TopicSubCategory(
    val id: Int,
    val title: String?,
    @SerializedName("total_hadith")
    val totalHadith: Int?
)
