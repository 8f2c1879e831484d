/*
 * Pairs a count with the list of topic book rows.
 */
package com.melvolio.hadith_module.topicwise.books.model

import androidx.annotation.Keep

@Keep
data class Data(
    val count: Long,
    val rows: List<Row>
)
