/*
 * Gson request body that sends a list of lecture ids under "ids".
 */
package com.melvolio.bookmark.data.model.dto.request.lecture

import com.google.gson.annotations.SerializedName

data class LectureIdsRequest(
    @SerializedName("ids") val ids: List<String>
)
