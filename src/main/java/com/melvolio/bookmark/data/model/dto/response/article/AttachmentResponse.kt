/*
 * Holds one article attachment as Gson reads it: a path and a type string, with title and
 * description allowed to be null.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("attachment_path")
    val attachmentPath: String,
    @SerializedName("attachment_type")
    val attachmentType: String
)
