package com.melvolio.hadith_module.ci_sections.model

import com.google.gson.annotations.SerializedName

/**
 * One response payload: a total count, plus the section rows, which default to empty.
 */
data class Data(

    @SerializedName("count") var count : Int?         = null,
    @SerializedName("rows"  ) var rows  : ArrayList<Row> = arrayListOf()

)
