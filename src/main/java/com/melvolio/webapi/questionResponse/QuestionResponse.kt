package com.melvolio.webapi.questionResponse

import com.google.gson.annotations.SerializedName

/**
 * One page of the masayel (question and answer) list from the web API: data holds the total
 * count and this page's rows. Every field is nullable because any key may be absent.
 */
data class QuestionResponse(
    @SerializedName("data")
    var data: Data? = null
)

data class Data(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("rows")
    var rows: List<Row>? = null
)
