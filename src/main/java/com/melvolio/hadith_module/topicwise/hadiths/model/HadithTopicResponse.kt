package com.melvolio.hadith_module.topicwise.hadiths.model

/**
 * The API's envelope: one page of rows and their total count under "data".
 */
data class HadithTopicResponse(
    val data: Data?
)
