/*
 * Gson maps one article JSON object onto ArticleResponse, turning snake_case keys into camelCase
 * properties and nesting tag, attachment and writer objects, with the tag and writer types taken
 * from the bookmark package's DTOs.
 */
package com.melvolio.muslim_bangla.data.model.dto.response.article

import com.google.gson.annotations.SerializedName
import com.melvolio.bookmark.data.model.dto.response.article.TagResponse
import com.melvolio.bookmark.data.model.dto.response.article.WriterResponse

/**
 * Only excerpt, reference and sequence are declared nullable; all other properties are non-null
 * Kotlin types, dates stay as raw strings, and status arrives as a JSON boolean.
 */
data class ArticleResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("excerpt")
    val excerpt: String?,
    @SerializedName("views")
    val views: Int,
    @SerializedName("writer_id")
    val writerId: Int,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("post_type")
    val postType: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("sequence")
    val sequence: Int?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("tags")
    val tags: List<TagResponse>,
    @SerializedName("attachments")
    val attachments: List<AttachmentResponse>,
    @SerializedName("writer")
    val writer: WriterResponse
)
