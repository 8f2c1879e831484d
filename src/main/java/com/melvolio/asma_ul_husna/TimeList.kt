/*
 * Gson maps JSON keys times and indexes to these two string arrays.
 */
package com.melvolio.asma_ul_husna

import com.google.gson.annotations.SerializedName

data class TimeList(
    @SerializedName("times")
    val times:Array <String>,
    @SerializedName("indexes")
    val indexes: Array<String>
)
