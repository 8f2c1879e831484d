/*
 * Holds one lecture record with its Speaker nested; every field may be null, and sequence and
 * status are Any?, so readers must check their type.
 */
package com.melvolio.bookmark.domain.model.lecture

data class Lecture(
    val id: Int?,
    val title: String?,
    val description: String?,
    val videoUrl: String?,
    val audioUrl: String?,
    val views: Int?,
    val speakerId: Int?,
    val sequence: Any?,
    val status: Any?,
    val createdAt: String?,
    val updatedAt: String?,
    val speaker: Speaker?
)
