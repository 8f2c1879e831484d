/*
 * Describes one file attached to an article, given by path and type.
 */
package com.melvolio.bookmark.domain.model.article

data class Attachment(
    val id: Int,
    val title: String?,
    val description: String?,
    val attachmentPath: String,
    val attachmentType: String
)
