/*
 * Gson model of the parent category nested in each Row.
 */
package com.melvolio.hadith_module.topicwise.sub_categories.model

import com.google.gson.annotations.SerializedName

data class TopicCategory(
    val id: Long,
    val title: String,
    @SerializedName(value = "total_hadith")
    val totalHadith: Long
)
