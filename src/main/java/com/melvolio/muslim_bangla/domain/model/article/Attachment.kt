/*
 * One article attachment: a path and type, with optional title and description.
 */
package com.melvolio.muslim_bangla.domain.model.article

data class Attachment(
    val id: Int,
    val title: String?,
    val description: String?,
    val attachmentPath: String,
    val attachmentType: String,
)
