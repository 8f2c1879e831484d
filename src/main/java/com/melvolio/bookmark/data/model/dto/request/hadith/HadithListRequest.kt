/*
 * Gson request body with hadith ids and an "audio" flag that defaults to true.
 */
package com.melvolio.bookmark.data.model.dto.request.hadith

import com.google.gson.annotations.SerializedName

data class HadithListRequest(
    @SerializedName("ids") val ids: List<String>,
    @SerializedName("audio") val audio: Boolean = true
)
