/*
 * Converts article API responses into domain Article objects, and hands the tags, attachments and
 * writer to their own mappers.
 */
package com.melvolio.muslim_bangla.data.model.mapper.article

import com.melvolio.muslim_bangla.data.model.dto.response.article.ArticleResponse
import com.melvolio.muslim_bangla.domain.model.article.Article

object ArticleMapper {
    fun toDomain(response: ArticleResponse) = Article(
        id = response.id,
        title = response.title,
        description = response.description,
        excerpt = response.excerpt,
        views = response.views,
        writerId = response.writerId,
        publishDate = response.publishDate,
        reference = response.reference,
        postType = response.postType,
        userId = response.userId,
        sequence = response.sequence,
        status = response.status,
        createdAt = response.createdAt,
        updatedAt = response.updatedAt,
        tags = TagMapper.toDomainList(response.tags),
        attachments = AttachmentMapper.toDomainList(response.attachments),
        writer = WriterMapper.toDomain(response.writer)
    )

    /**
     * Keeps the input order, and an empty list yields an empty list.
     */
    fun toDomainList(responses: List<ArticleResponse>) =
        responses.map { toDomain(it) }
}
