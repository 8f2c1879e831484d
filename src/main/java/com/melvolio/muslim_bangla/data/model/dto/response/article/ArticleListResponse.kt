package com.melvolio.muslim_bangla.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

/**
 * The API returns { "data": { "count": N, "rows": [...] } }.
 */
data class ArticleListResponse(
    @SerializedName("data")
    val data: ArticleDataResponse
)
