/*
 * Describes a titled record with an optional answer, a status flag, timestamps and topics.
 */
package com.melvolio.webapi

data class Data(
    val id: Int,
    val title: String,
    val answer: String?,
    val customer_id: Int,
    val user_id: String,
    val status: Boolean,
    val created_at: String,
    val updated_at: String,
    val topics: List<Topics>
)
