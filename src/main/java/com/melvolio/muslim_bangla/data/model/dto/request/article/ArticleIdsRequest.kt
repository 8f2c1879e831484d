/*
 * Gson request body that sends article IDs under the JSON key "ids".
 */
package com.melvolio.muslim_bangla.data.model.dto.request.article

import com.google.gson.annotations.SerializedName

data class ArticleIdsRequest(
    @SerializedName("ids") val ids: List<String>
)
