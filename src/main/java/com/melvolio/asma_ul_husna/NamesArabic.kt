/*
 * Gson model that reads the names_arabic JSON array into the names99 property.
 */
package com.melvolio.asma_ul_husna

import com.google.gson.annotations.SerializedName

data class NamesArabic(
    @SerializedName("names_arabic")
    val names99 : Array<String>
)
