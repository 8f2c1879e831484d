/*
 * Pairs a tag title with a post id and a tag id.
 */
package com.melvolio.muslim_bangla.domain.model.article

data class Tag(
    val id: Int,
    val title: String,
    val postId: Int,
    val tagId: Int,
)
