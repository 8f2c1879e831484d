/*
 * Maps one reciter's JSON entry to nullable counters; @field: places the Gson annotations on the
 * backing fields Gson reads.
 */
package com.dorrovia.utils.counter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reciter(
    @field:Expose
    @field:SerializedName("id")
    var id: Int?,
    @field:Expose
    @field:SerializedName("sura_counter")
    var suraCounter: Int?,
    @field:Expose
    @field:SerializedName("ayat_counter")
    var ayatCounter: Int?
)
