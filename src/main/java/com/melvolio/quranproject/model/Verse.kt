/*
 * Holds one verse's ids, its Arabic text as a styled builder, its transliteration and its detail,
 * and converts them into a QuranDetails for code that works with that model. The styled text
 * fields, verseAr and allTika, take part in equality through the builder's own equals and
 * hashCode.
 */
package com.melvolio.quranproject.model

import android.text.SpannableStringBuilder

import com.dorrovia.tos.quran.model.QuranDetails
import com.melvolio.tafsirmodule.data.model.VerseDetail

data class Verse(
    val verseID: Int,
    val suraNo: Int,
    val verseNo: Int,
    var verseAr: SpannableStringBuilder,
    val suraName: String,
    val transliteration: String?,
    var verseDetail: VerseDetail,
    val bookmarked: Boolean = false
) {
    /**
     * Declared outside the constructor, so the data-class copy, toString and componentN functions
     * leave it out, while the hand-written equals and hashCode below include it.
     */
    var allTika: SpannableStringBuilder? = null
    /**
     * Every id is turned into a string, and id and verse_id differ: id gets verseID while verse_id
     * gets the verse number within the sura. For example, verseID 300 with verseNo 7 gives id
     * "300" and verse_id "7". Each entry of verseDetail.translations is mapped through its own
     * toTranslation.
     */
    fun toQuranDetails(): QuranDetails {
        return QuranDetails().apply {
            this.id = this@Verse.verseID.toString()
            this.verse_id = this@Verse.verseNo.toString()
            this.sura_id = this@Verse.suraNo.toString()
            this.arabic_content = this@Verse.verseAr.toString()
            this.transliteration = this@Verse.transliteration
            this.translationList = this@Verse.verseDetail.translations.map { it.toTranslation() }
        }
    }

    // suraName is left out of equality; allTika is included.
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        other as Verse
        if (verseID != other.verseID) return false
        if (suraNo != other.suraNo) return false
        if (verseNo != other.verseNo) return false
        if (verseAr != other.verseAr) return false
        if (transliteration != other.transliteration) return false
        if (verseDetail != other.verseDetail) return false
        if (bookmarked != other.bookmarked) return false
        return allTika == other.allTika
    }

    /**
     * Must agree with equals: each field compared there is folded in with the multiply-by-31
     * chain, and a null transliteration or allTika counts as 0.
     */
    override fun hashCode(): Int {
        var result = verseID
        result = 31 * result + suraNo
        result = 31 * result + verseNo
        result = 31 * result + verseAr.hashCode()
        result = 31 * result + (transliteration?.hashCode() ?: 0)
        result = 31 * result + verseDetail.hashCode()
        result = 31 * result + bookmarked.hashCode()
        result = 31 * result + (allTika?.hashCode() ?: 0)
        return result
    }
}
