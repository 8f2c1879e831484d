/*
 * Converts writer API responses into domain Writer objects.
 */
package com.melvolio.muslim_bangla.data.model.mapper.article

import com.melvolio.bookmark.data.model.dto.response.article.WriterResponse
import com.melvolio.muslim_bangla.domain.model.article.Writer

object WriterMapper {
    /**
     * Only the id and the Bangla name are carried over to Writer.
     */
    fun toDomain(response: WriterResponse) = Writer(
        id = response.id,
        nameBangla = response.nameBangla
    )

    fun toDomainList(responses: List<WriterResponse>) =
        responses.map { toDomain(it) }
}
