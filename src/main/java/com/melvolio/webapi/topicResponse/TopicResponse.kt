package com.melvolio.webapi.topicResponse

import com.google.gson.annotations.SerializedName

/**
 * The masayel topic tree from the web API (getTopicListWithChildren): each row is a topic with
 * its subtopics (children). data is declared non-null as the screens read it directly.
 */
data class TopicResponse(
    @SerializedName("data")
    var data: Data
)

data class Data(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("rows")
    var rows: List<Row>? = null
)
