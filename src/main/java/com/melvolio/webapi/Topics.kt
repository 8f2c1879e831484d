/*
 * Describes one topic by its id, title and type, as listed in Data.
 */
package com.melvolio.webapi

data class Topics(
    val id: Int,
    val title: String,
    val type: String
)
