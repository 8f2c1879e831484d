/*
 * Gson request body that sends a list of article ids under "ids".
 */
package com.melvolio.bookmark.data.model.dto.request.article

import com.google.gson.annotations.SerializedName

data class ArticleIdsRequest(
    @SerializedName("ids") val ids: List<String>
)
