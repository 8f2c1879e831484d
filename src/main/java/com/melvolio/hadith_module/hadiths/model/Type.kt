package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

/**
 * The grade (tahqiq) of a hadith.
 */
data class Type(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null
)
