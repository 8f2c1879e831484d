/*
 * Gson model holding a lecture count and the lectures read from the JSON key rows.
 */
package com.melvolio.boyan.model.lecture

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LectureData {
    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("rows")
    @Expose
    var lectures: List<LectureItem>? = null

}
