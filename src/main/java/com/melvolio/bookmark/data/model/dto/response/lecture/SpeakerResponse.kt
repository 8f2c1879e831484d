package com.melvolio.bookmark.data.model.dto.response.lecture

import com.google.gson.annotations.SerializedName

/**
 * A lecture's speaker as the lecture API sends it.
 */
data class SpeakerResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name_english")
    val nameEnglish: String?,
    @SerializedName("name_bangla")
    val nameBangla: String?,
    @SerializedName("lecture_dir_name")
    val lectureDirName: String?,
    @SerializedName("about")
    val about: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("sequence")
    val sequence: Any?,
    @SerializedName("views")
    val views: Int?,
    @SerializedName("status")
    val status: Any?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
