/*
 * Pairs a key with text; willShow alone is mutable.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

data class HadithTopicViewModel(
    val key: String,
    val text: String,
    var willShow: Boolean
)
