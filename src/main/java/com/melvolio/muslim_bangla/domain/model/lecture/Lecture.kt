package com.melvolio.muslim_bangla.domain.model.lecture

/**
 * Domain model for Lecture.
 */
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
    val speaker: Speaker?,
)
