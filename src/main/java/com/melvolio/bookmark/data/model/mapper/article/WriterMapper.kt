/*
 * Maps a writer response to a domain Writer that keeps only the id and the Bangla name.
 */
package com.melvolio.bookmark.data.model.mapper.article

import com.melvolio.bookmark.data.model.dto.response.article.WriterResponse
import com.melvolio.bookmark.domain.model.article.Writer

object WriterMapper {
    fun toDomain(response: WriterResponse): Writer = Writer(
        id = response.id,
        nameBangla = response.nameBangla
    )

    /**
     * Output order and length follow the input list.
     */
    fun toDomainList(responses: List<WriterResponse>): List<Writer> =
        responses.map { toDomain(it) }
}
