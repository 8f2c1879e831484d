package com.melvolio.hadith_module.ci_sections.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for a chapter with its id and titles. Each field stays null when its JSON key is
 * absent.
 */
data class Chapter(

    @SerializedName("id"      ) var id      : Int?    = null,
    @SerializedName("title"   ) var title   : String? = null,
    @SerializedName("title_en") var titleEn : String? = null,
    @SerializedName("title_ar") var titleAr : String? = null

)
