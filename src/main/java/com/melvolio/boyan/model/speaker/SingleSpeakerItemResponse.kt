/*
 * Gson wrapper reading one SpeakerItem from the data key; it is null when the key is absent.
 */
package com.melvolio.boyan.model.speaker

import com.google.gson.annotations.SerializedName

data class SingleSpeakerItemResponse(
    @SerializedName("data")
    val speakerItem: SpeakerItem? = null
)
