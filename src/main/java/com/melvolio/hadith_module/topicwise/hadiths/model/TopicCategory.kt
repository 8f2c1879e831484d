/*
 * Names a topic category and its hadith count, read by Gson from JSON.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class TopicCategory(
    val id: Int,
    val title: String?,
    @SerializedName("total_hadith")
    val totalHadith: Int?
)
