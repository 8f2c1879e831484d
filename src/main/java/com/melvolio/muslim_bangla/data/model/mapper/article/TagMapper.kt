/*
 * Converts tag API responses into domain Tag objects.
 */
package com.melvolio.muslim_bangla.data.model.mapper.article

import com.melvolio.bookmark.data.model.dto.response.article.TagResponse
import com.melvolio.muslim_bangla.domain.model.article.Tag

object TagMapper {
    /**
     * The nested postTag link is flattened, so its postId and tagId become top-level Tag fields.
     */
    fun toDomain(response: TagResponse) = Tag(
        id = response.id,
        title = response.title,
        postId = response.postTag.postId,
        tagId = response.postTag.tagId
    )

    fun toDomainList(responses: List<TagResponse>) =
        responses.map { toDomain(it) }
}
