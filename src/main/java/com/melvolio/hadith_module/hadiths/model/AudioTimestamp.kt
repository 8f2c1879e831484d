/*
 * Gson-mapped timestamp that links a hadith, by book, chapter and hadith number, to a start and
 * end time within an audio. The audio is given both as audioId and as a nested Audio.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent JSON key yields null.
 */
data class AudioTimestamp(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("book_id")
    val bookId: Int?,

    @SerializedName("chapter_id")
    val chapterId: Int?,

    @SerializedName("hadith_number")
    val hadithNumber: String?,

    @SerializedName("hadith_number_one")
    val hadithNumberOne: String?,

    @SerializedName("hadith_number_two")
    val hadithNumberTwo: String?,

    @SerializedName("title_id")
    val titleId: Int?,

    @SerializedName("start_time")
    val startTime: Long?,

    @SerializedName("end_time")
    val endTime: Long?,

    @SerializedName("audio_id")
    val audioId: Int?,

    @SerializedName("audio")
    val audio: Audio?
)
