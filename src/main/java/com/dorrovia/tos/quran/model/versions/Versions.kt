/*
 * Gson-mapped wrapper whose exposed data field receives the JSON "data" array as VersionData
 * entries, defaulting to null.
 */
package com.dorrovia.tos.quran.model.versions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Versions(
    @field:Expose
    @field:SerializedName("data")
    var data: ArrayList<VersionData>? = null
)
