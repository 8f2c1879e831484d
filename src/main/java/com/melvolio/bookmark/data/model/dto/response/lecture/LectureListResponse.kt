package com.melvolio.bookmark.data.model.dto.response.lecture

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper of a lecture list: the lectures sit under "data".
 */
data class LectureListResponse(
    @SerializedName("data")
    val data: LectureDataResponse
)

/**
 * The total count and the lecture rows of one answer.
 */
data class LectureDataResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("rows")
    val rows: List<LectureResponse>
)
