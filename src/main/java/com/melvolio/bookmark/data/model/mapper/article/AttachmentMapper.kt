/*
 * Copies each attachment response field unchanged into a domain Attachment, either singly or
 * across a whole list.
 */
package com.melvolio.bookmark.data.model.mapper.article

import com.melvolio.bookmark.data.model.dto.response.article.AttachmentResponse
import com.melvolio.bookmark.domain.model.article.Attachment

object AttachmentMapper {
    fun toDomain(response: AttachmentResponse): Attachment = Attachment(
        id             = response.id,
        title          = response.title,
        description    = response.description,
        attachmentPath = response.attachmentPath,
        attachmentType = response.attachmentType
    )

    /**
     * The result has the same order and length as the input, and an empty input yields an empty
     * list.
     */
    fun toDomainList(responses: List<AttachmentResponse>): List<Attachment> =
        responses.map { toDomain(it) }
}
