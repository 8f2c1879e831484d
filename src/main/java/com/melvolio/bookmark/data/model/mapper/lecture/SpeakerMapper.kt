/*
 * Copies a speaker network response into a domain Speaker field by field, with no transformation;
 * LectureMapper uses it for the speaker nested in a lecture.
 */
package com.melvolio.bookmark.data.model.mapper.lecture

import com.melvolio.bookmark.data.model.dto.response.lecture.SpeakerResponse
import com.melvolio.bookmark.domain.model.lecture.Speaker

object SpeakerMapper {
    /**
     * As an extension declared inside an object, callers must bring SpeakerMapper into scope
     * first, as LectureMapper does with with().
     */
    fun SpeakerResponse.toDomain(): Speaker {
        return Speaker(
            id = id,
            nameEnglish = nameEnglish,
            nameBangla = nameBangla,
            lectureDirName = lectureDirName,
            about = about,
            image = image,
            sequence = sequence,
            views = views,
            status = status,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
