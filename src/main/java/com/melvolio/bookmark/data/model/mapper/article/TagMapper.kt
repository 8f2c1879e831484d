/*
 * Flattens a tag response into a domain Tag, lifting the post and tag ids out of its nested
 * postTag object.
 */
package com.melvolio.bookmark.data.model.mapper.article

import com.melvolio.bookmark.data.model.dto.response.article.TagResponse
import com.melvolio.bookmark.domain.model.article.Tag

object TagMapper {
    /**
     * postId and tagId are read from the nested postTag, not from the response's top level.
     */
    fun toDomain(response: TagResponse): Tag = Tag(
        id = response.id,
        title = response.title,
        postId = response.postTag.postId,
        tagId = response.postTag.tagId
    )

    fun toDomainList(responses: List<TagResponse>): List<Tag> =
        responses.map { toDomain(it) }
}
