package com.melvolio.hadith_module.chapters.model

import com.google.gson.annotations.SerializedName
import com.melvolio.hadith_module.ci_sections.model.Book

/**
 * One chapter of a hadith book, with the book it belongs to.
 */
data class Row(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("title_ar") var titleAr: String? = null,
    @SerializedName("book_id") var bookId: Int? = null,
    @SerializedName("sequence") var sequence: String? = null,
    @SerializedName("total_section") var totalSection: Int? = null,
    @SerializedName("total_hadith") var totalHadith: Int? = null,
    @SerializedName("range_start") var rangeStart: String? = null,
    @SerializedName("range_end") var rangeEnd: String? = null,
    @SerializedName("book") var book: Book = Book()
)
