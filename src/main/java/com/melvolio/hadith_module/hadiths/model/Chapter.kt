/*
 * Gson model of a chapter with a nullable id and titles in the default, English and Arabic forms.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

data class Chapter(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("title_ar") var titleAr: String? = null
)
