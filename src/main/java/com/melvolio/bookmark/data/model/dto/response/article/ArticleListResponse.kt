/*
 * Outer reply wrapper; Gson reads the article payload from its data key.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class ArticleListResponse(
    @SerializedName("data")
    val data: ArticleDataResponse
)
