/*
 * A topic category row that Gson fills from snake_case JSON keys through @SerializedName.
 * totalHadith and topicBook are nullable, and readers such as setArguments null-check them.
 */
package com.melvolio.hadith_module.topicwise.categories.model

import com.google.gson.annotations.SerializedName

data class Row(
    val id: Int,
    val title: String,
    @SerializedName("topic_book_id")
    val topicBookId: Int,
    @SerializedName("total_hadith")
    val totalHadith: Int?,
    val status: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("topic_book")
    val topicBook: TopicBook?
)
