/*
 * Gson model of one topic sub-category, as found in Data.rows. SerializedName maps the snake_case
 * JSON keys to these properties.
 */
package com.melvolio.hadith_module.topicwise.sub_categories.model

import com.google.gson.annotations.SerializedName

data class Row(
    val id: Long,
    val title: String,
    @SerializedName(value = "topic_book_id")
    val topicBookId: Int,
    @SerializedName(value = "category_id")
    val categoryId: Int,
    @SerializedName(value = "total_hadith")
    val totalHadith: Int?,
    val status: String,
    @SerializedName(value = "created_at")
    val createdAt: String,
    @SerializedName(value = "updated_at")
    val updatedAt: String,
    @SerializedName(value = "topic_book")
    val topicBook: TopicBook?,
    @SerializedName(value = "topic_category")
    val topicCategory: TopicCategory?
)
