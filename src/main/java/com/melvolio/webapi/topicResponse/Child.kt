package com.melvolio.webapi.topicResponse

import com.google.gson.annotations.SerializedName

/**
 * A subtopic of a masayel topic; questions are tagged with subtopic ids.
 */
data class Child(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = null
)
