package com.melvolio.hadith_module.ci_sections.model

import com.google.gson.annotations.SerializedName

/**
 * One section (title) of a chapter, with its book and chapter.
 */
data class Row(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("title_ar") var titleAr: String? = null,
    @SerializedName("book_id") var bookId: Int? = null,
    @SerializedName("chapter_id") var chapterId: Int? = null,
    @SerializedName("total_hadith") var totalHadith: Int? = null,
    @SerializedName("range_start") var rangeStart: String? = null,
    @SerializedName("range_end") var rangeEnd: String? = null,
    @SerializedName("book") var book: Book? = null,
    @SerializedName("chapter") var chapter: Chapter? = null
)
