/*
 * Copies every field of a speaker response into the domain Speaker one to one, with no renaming,
 * defaults or checks. LectureMapper calls it for each lecture's nested speaker.
 */
package com.melvolio.muslim_bangla.data.model.mapper.lecture

import com.melvolio.bookmark.data.model.dto.response.lecture.SpeakerResponse
import com.melvolio.muslim_bangla.domain.model.lecture.Speaker

object SpeakerMapper {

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
