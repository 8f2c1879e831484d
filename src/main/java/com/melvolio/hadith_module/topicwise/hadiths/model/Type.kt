package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

/**
 * The grade (tahqiq) of a hadith.
 */
data class Type(
    val id: Int?,
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?
)
