package com.melvolio.muslim_bangla.domain.model.lecture

/**
 * Domain model for Speaker.
 */
data class Speaker(
    val id: Int?,
    val nameEnglish: String?,
    val nameBangla: String?,
    val lectureDirName: String?,
    val about: String?,
    val image: String?,
    val sequence: Any?,
    val views: Int?,
    val status: Any?,
    val createdAt: String?,
    val updatedAt: String?,
)
