/*
 * Converts lecture network responses into domain Lecture objects by copying each field under the
 * same name. The list overload sends every element through the single-item version.
 */
package com.melvolio.muslim_bangla.data.model.mapper.lecture

import com.melvolio.bookmark.data.model.dto.response.lecture.LectureResponse
import com.melvolio.muslim_bangla.domain.model.lecture.Lecture

object LectureMapper {

    /**
     * The nested speaker goes through SpeakerMapper's extension only when present, so a missing
     * speaker stays null.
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

    /**
     * Keeps order and size, and an empty list maps to an empty list.
     */
    fun List<LectureResponse>.toDomain(): List<Lecture> {
        return map { it.toDomain() }
    }
}
