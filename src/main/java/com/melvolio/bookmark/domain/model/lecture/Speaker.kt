/*
 * Holds one speaker record with English and Bangla names; every field may be null, and sequence
 * and status are untyped Any? values.
 */
package com.melvolio.bookmark.domain.model.lecture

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
    val updatedAt: String?
)
