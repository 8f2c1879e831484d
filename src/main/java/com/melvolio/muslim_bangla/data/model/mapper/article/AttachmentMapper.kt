/*
 * Converts attachment API responses into domain Attachment objects by copying each field.
 */
package com.melvolio.muslim_bangla.data.model.mapper.article

import com.melvolio.muslim_bangla.data.model.dto.response.article.AttachmentResponse
import com.melvolio.muslim_bangla.domain.model.article.Attachment

object AttachmentMapper {
    fun toDomain(response: AttachmentResponse) = Attachment(
        id = response.id,
        title = response.title,
        description = response.description,
        attachmentPath = response.attachmentPath,
        attachmentType = response.attachmentType
    )

    /**
     * ArticleMapper calls this; the output keeps the input order, and empty input gives an empty
     * list.
     */
    fun toDomainList(responses: List<AttachmentResponse>) =
        responses.map { toDomain(it) }
}
