package com.melvolio.hadith_module.topicwise.books.model

/**
 * The API's envelope: one page of rows and their total count under "data".
 */
data class HadithTopicBookResponse(
    val data: Data?
)
