/*
 * Chapter record whose "title_en" and "title_ar" keys map to camelCase properties.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.SerializedName

data class Chapter(
    val id: Int?,
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_ar")
    val titleAr: String?
)
