/*
 * Explanation entry whose id, title and reference may each be null.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

data class Explanations(
    val id: Int?,
    val title: String?,
    val reference: String?
)
