/*
 * Gson maps one article attachment; title and description may be null, while path and type are
 * declared non-null strings.
 */
package com.melvolio.muslim_bangla.data.model.dto.response.article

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
