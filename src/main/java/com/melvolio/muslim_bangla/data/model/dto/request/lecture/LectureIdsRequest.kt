/*
 * Gson request body carrying string ids as a JSON array named ids.
 */
package com.melvolio.muslim_bangla.data.model.dto.request.lecture

import com.google.gson.annotations.SerializedName

data class LectureIdsRequest(
    @SerializedName("ids")
    val ids: List<String>
)
