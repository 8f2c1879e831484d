/*
 * Holds the count and rows list nested inside ArticleListResponse's data object.
 */
package com.melvolio.muslim_bangla.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class ArticleDataResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("rows")
    val rows: List<ArticleResponse>
)
