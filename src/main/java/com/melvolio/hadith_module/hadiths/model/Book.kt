/*
 * Gson model of the book nested in a hadith response; every field is nullable and is null when its
 * key is missing.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

/**
 * "title_en" and "english_title" are separate keys; translation_type is kept as raw text.
 */
data class Book(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("english_title") var englishTitle: String? = null,
    @SerializedName("title_ar") var titleAr: String? = null,
    @SerializedName("publication") var publication: String? = null,
    @SerializedName("translation_type") var translationType: String? = null
)
