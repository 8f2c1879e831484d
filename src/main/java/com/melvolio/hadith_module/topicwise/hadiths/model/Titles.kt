/*
 * Carries one title in plain, English, Arabic and without-harkat forms, each read by Gson from its
 * own JSON key.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class Titles(
    val id: Int?,
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("title_without_harkat")
    val titleWithoutHarkat: String?
)
