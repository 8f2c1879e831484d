/*
 * Holds a count and a list of Row entries, neither nullable.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

data class Data(
    val count: Int,
    val rows: List<Row>
)
