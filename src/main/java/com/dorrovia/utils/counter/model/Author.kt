package com.dorrovia.utils.counter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** How often the author with this id was opened (one entry of ActionCounter.authors). */
class Author(
    @field:Expose
    @field:SerializedName("id")
    var id: Int?,
    @field:Expose
    @field:SerializedName("count")
    var count: Int?
)
