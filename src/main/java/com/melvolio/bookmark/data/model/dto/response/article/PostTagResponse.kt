/*
 * Pairs a post id with a tag id, nested inside each tag.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class PostTagResponse(
    @SerializedName("post_id")
    val postId: Int,
    @SerializedName("tag_id")
    val tagId: Int
)
