/*
 * Gson-mapped list data: the total count plus the Rabi rows, with rows defaulting to an empty
 * list.
 */
package com.melvolio.hadith_module.rabi.model

import com.google.gson.annotations.SerializedName
import com.melvolio.hadith_module.hadiths.model.Rabi

data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("rows") var rows: ArrayList<Rabi> = arrayListOf()
)
