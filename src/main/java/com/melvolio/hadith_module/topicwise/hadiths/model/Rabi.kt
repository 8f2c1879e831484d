/*
 * Holds one rabi record parsed by Gson, with snake_case JSON keys mapped to camelCase properties
 * through SerializedName.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class Rabi(
    val id: Int?,
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("death_year")
    val deathYear: String?
)
