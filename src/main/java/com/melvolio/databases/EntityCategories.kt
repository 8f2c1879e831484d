/*
 * Data holder for a category record; every field except id is nullable.
 */
package com.melvolio.databases

data class EntityCategories(
    val id: Int,
    val sequence: Int?,
    val title: String?,
    val status: Int?,
    val totalDuas: Int?,
    val thumbnail: String?,
)
