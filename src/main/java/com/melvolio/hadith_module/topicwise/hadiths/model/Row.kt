/*
 * Links a hadith to its place in a topic book, category and sub-category, carrying both the id
 * fields and the matching nested objects in one Gson-parsed row.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null; status and
 * both timestamps stay raw strings.
 */
data class Row(
    val id: Int?,
    @SerializedName("hadith_id")
    val hadithId: Int?,
    @SerializedName("topic_book_id")
    val topicBookId: Int?,
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("sub_category_id")
    val subCategoryId: Int?,
    val status: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("topic_book")
    val topicBook: TopicBook?,
    @SerializedName("topic_category")
    val topicCategory: TopicCategory?,
    @SerializedName("topic_sub_category")
    val topicSubCategory: TopicSubCategory?,
    val hadith: Hadith?
)
