package com.melvolio.hadith_module.topicwise.categories.model

/**
 * The API's envelope: one page of rows and their total count under "data".
 */
data class HadithTopicCategoryResponse(
    val data: Data?
)
