package com.melvolio.hadith_module.topicwise.sub_categories.model

/**
 * The API's envelope: one page of rows and their total count under "data".
 */
data class HadithTopicSubCategoryResponse(
    val data: Data?
)
