/*
 * Holds the data object of an article reply: the article rows and a count.
 */
package com.melvolio.bookmark.data.model.dto.response.article

import com.google.gson.annotations.SerializedName

data class ArticleDataResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("rows")
    val rows: List<ArticleResponse>
)
