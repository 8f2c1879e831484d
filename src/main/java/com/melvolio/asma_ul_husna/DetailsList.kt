/*
 * Gson model that reads the names99_title and names99_content JSON arrays into string arrays.
 */
package com.melvolio.asma_ul_husna

import com.google.gson.annotations.SerializedName

data class DetailsList(
    @SerializedName("names99_title")
    val names99_title : Array<String>,
    @SerializedName("names99_content")
    val names99_content : Array<String>,
)
