package com.melvolio.webapi.topicResponse

import com.google.gson.annotations.SerializedName

/**
 * A masayel topic and its subtopics (children, from the "children" key).
 */
data class Row(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("children")
    var children: List<Child> = emptyList()
)
