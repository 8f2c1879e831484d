/*
 * Joins a titled tag, by tagId, to a post by postId.
 */
package com.melvolio.bookmark.domain.model.article

data class Tag(
    val id: Int,
    val title: String,
    val postId: Int,
    val tagId: Int
)
