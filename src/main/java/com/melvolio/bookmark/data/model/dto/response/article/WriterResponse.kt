/*
 * Holds an article's writer as Gson reads it: an id and a nameBangla string.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class WriterResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_bangla")
    val nameBangla: String
)
