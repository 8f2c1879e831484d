/*
 * Holds a total count and a list of topic category rows.
 */
package com.melvolio.hadith_module.topicwise.categories.model

data class Data(
    val count: Int,
    val rows: List<Row>
)
