package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults apply only when constructed in code; Gson may bypass them, so missing keys can
 * yield null lists.
 */
data class TagData(
    @SerializedName("article")
    val article: List<String> = ArrayList(),
    @SerializedName("blog")
    val blog: List<String> = ArrayList(),
    @SerializedName("masail")
    val masail: List<String> = ArrayList(),
    @SerializedName("dua")
    val dua: List<String> = ArrayList(),
    @SerializedName("quran")
    val quran: List<String> = ArrayList(),
    @SerializedName("hadith")
    val hadith: List<String> = ArrayList(),
    @SerializedName("book")
    val book: List<String> = ArrayList(),
    @SerializedName("lecture")
    val lecture: List<String> = ArrayList()
)
