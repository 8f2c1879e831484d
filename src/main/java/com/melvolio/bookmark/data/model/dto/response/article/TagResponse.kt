/*
 * Holds one article tag: its id, its title, and the post-tag link Gson reads alongside them.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("post_tag")
    val postTag: PostTagResponse
)
