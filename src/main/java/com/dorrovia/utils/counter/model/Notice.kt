package com.dorrovia.utils.counter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** How often the notice with this id was viewed (count) and clicked (click). */
class Notice(
    @field:Expose
    @field:SerializedName("id")
    var id: Int?,
    @field:Expose
    @field:SerializedName("count")
    var count: Int?,
    @field:Expose
    @field:SerializedName("click")
    var click: Int?
)
