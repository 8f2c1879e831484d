package com.melvolio.hadith_module.books.model

import com.google.gson.annotations.SerializedName

/**
 * One hadith book of the "books" API. Every field is nullable; Gson leaves a missing key null.
 */
data class Row(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("english_title") var englishTitle: String? = null,
    @SerializedName("title_ar") var titleAr: String? = null,
    @SerializedName("publication") var publication: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("sequence") var sequence: String? = null,
    @SerializedName("total_section") var totalSection: Int? = null,
    @SerializedName("total_hadith") var totalHadith: Int? = null,
    @SerializedName("has_title") var hasTitle: Boolean? = null,
    @SerializedName("translation_type") var translationType: String? = null
)
