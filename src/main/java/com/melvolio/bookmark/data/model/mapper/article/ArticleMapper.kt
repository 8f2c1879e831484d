/*
 * Converts article responses into domain Article objects. Scalar fields are copied one for one,
 * while tags, attachments and the writer are passed to their own mapper objects in this package.
 */
package com.melvolio.bookmark.data.model.mapper.article

import com.melvolio.bookmark.data.model.dto.response.article.ArticleResponse
import com.melvolio.bookmark.domain.model.article.Article

object ArticleMapper {

    /**
     * Scalar fields are copied unchanged, with no checks or defaults. The nested tag and
     * attachment lists and the writer go through TagMapper, AttachmentMapper and WriterMapper, so
     * a change to those mappers changes every Article built here.
     */
    fun toDomain(response: ArticleResponse): Article {
        return Article(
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
            writer = WriterMapper.toDomain(response.writer),
        )
    }

    /**
     * Maps element by element, so the output keeps the input order and length, and an empty list
     * gives an empty list.
     */
    fun toDomainList(responses: List<ArticleResponse>): List<Article> =
        responses.map { toDomain(it) }
}
