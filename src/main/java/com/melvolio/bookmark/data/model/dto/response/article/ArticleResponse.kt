/*
 * Describes one article row as Gson reads it, with each property bound to a snake_case JSON key,
 * and tags, attachments and the writer parsed into nested response classes.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

/**
 * Only excerpt, reference and sequence admit null. Gson sets fields by reflection, so a missing
 * key can still leave null in a non-null property. Dates stay raw strings.
 */
data class ArticleResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("excerpt")
    val excerpt: String?,            // <- nullable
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
    val sequence: Int?,              // <- nullable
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
