/*
 * Lists string entries for a tag, one list per content kind, as a Gson model.
 */
package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls, and
 * absent keys are left as empty mutable lists.
 */
data class TagData(
    @SerializedName("article")
    val article: MutableList<String> = ArrayList(),
    @SerializedName("blog")
    val blog: MutableList<String> = ArrayList(),
    @SerializedName("masail")
    val masail: MutableList<String> = ArrayList(),
    @SerializedName("dua")
    val dua: MutableList<String> = ArrayList(),
    @SerializedName("quran")
    val quran: MutableList<String> = ArrayList(),
    @SerializedName("hadith")
    val hadith: MutableList<String> = ArrayList(),
    @SerializedName("book")
    val book: MutableList<String> = ArrayList(),
    @SerializedName("lecture")
    val lecture: MutableList<String> = ArrayList()
)
