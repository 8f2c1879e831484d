package com.melvolio.bookmark.data.model.dto.response.lecture

import com.google.gson.annotations.SerializedName

/**
 * One lecture as the lecture API sends it, with its speaker.
 */
data class LectureResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("audio_url")
    val audioUrl: String?,
    @SerializedName("views")
    val views: Int?,
    @SerializedName("speaker_id")
    val speakerId: Int?,
    @SerializedName("sequence")
    val sequence: Any?,
    @SerializedName("status")
    val status: Any?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("speaker")
    val speaker: SpeakerResponse?
)
