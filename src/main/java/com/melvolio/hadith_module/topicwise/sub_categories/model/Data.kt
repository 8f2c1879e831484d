/*
 * Gson model holding a count and a list of sub-category rows.
 */
package com.melvolio.hadith_module.topicwise.sub_categories.model

data class Data(
    val count: Int,
    val rows: List<Row>
)
