/*
 * Holds one quick link that Gson fills from JSON, with @Expose marking each field: two titles
 * keyed title_en and title_bn, plus the sura and verse ids.
 */
package com.dorrovia.tos.quran.new_design

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLinksModel(
    @Expose
    @SerializedName("title_en")
    val titleEn: String,

    @Expose
    @SerializedName("title_bn")
    val titleBn: String,

    @Expose
    @SerializedName("sura_id")
    val suraId: Int,

    @Expose
    @SerializedName("verse_id")
    val verseId: Int,
)
