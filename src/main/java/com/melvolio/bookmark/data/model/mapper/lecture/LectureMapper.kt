/*
 * Converts lecture network responses into domain Lecture objects field by field, passing the
 * nested speaker to SpeakerMapper; the list version reuses the single conversion for each element.
 */
package com.melvolio.bookmark.data.model.mapper.lecture

import com.melvolio.bookmark.data.model.dto.response.lecture.LectureResponse
import com.melvolio.bookmark.domain.model.lecture.Lecture

object LectureMapper {
    /**
     * A null speaker stays null; otherwise with(SpeakerMapper) brings that object's extension into
     * scope to convert it.
     */
    fun LectureResponse.toDomain(): Lecture {
        return Lecture(
            id = id,
            title = title,
            description = description,
            videoUrl = videoUrl,
            audioUrl = audioUrl,
            views = views,
            speakerId = speakerId,
            sequence = sequence,
            status = status,
            createdAt = createdAt,
            updatedAt = updatedAt,
            speaker = speaker?.let { with(SpeakerMapper) { it.toDomain() } }
        )
    }

    fun List<LectureResponse>.toDomain(): List<Lecture> {
        return map { it.toDomain() }
    }
}
