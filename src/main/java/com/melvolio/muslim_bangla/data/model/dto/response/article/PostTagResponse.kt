/*
 * Gson mapping of a post-to-tag link, holding the integer post_id and tag_id keys.
 */
package com.melvolio.muslim_bangla.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class PostTagResponse(
    @SerializedName("post_id")
    val postId: Int,
    @SerializedName("tag_id")
    val tagId: Int
)
