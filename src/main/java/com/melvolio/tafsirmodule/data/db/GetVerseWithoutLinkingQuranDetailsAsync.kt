/*
 * Builds the Verse list for one sura from its database rows. Each row's ids are converted to ints,
 * the Arabic text is wrapped in a SpannableStringBuilder, and the transliteration is trimmed.
 * Bookmark state is looked up for each verse. Each verse starts with a fresh VerseDetail, which
 * the linking functions can fill later.
 */
package com.melvolio.tafsirmodule.data.db

import android.text.SpannableStringBuilder

import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.model.VerseDetail

suspend fun TafsirDatabaseImpl.getVerseWithoutLinkingQuranDetailsAsync(suraNo: Int): List<Verse> {
    // The sura name is fetched once and shared by every verse in the result.
    val suraName = getSuraName(suraNo)

    return dbAccessor.getAllVersesBySuraId(suraNo).map {

        val verseId = it.id.toInt()
        val suraId = it.sura_id.toInt()
        val verseNo = it.verse_id.toInt()

        val arabicSpannable = SpannableStringBuilder(it.arabic_content)
        // strips control characters and spaces (code <= ' ') from both ends
        val transliterationString = it.transliteration.trim { char -> char <= ' ' }
        val verseDetail = VerseDetail()

        // Bookmark state is queried separately for each verse, using the row's sura_id and
        // verse_id.
        Verse(

            verseID = verseId,
            suraNo = suraId,
            verseNo = verseNo,
            verseAr = arabicSpannable,
            suraName = suraName,
            transliteration = transliterationString,
            verseDetail = verseDetail,
            bookmarked = QuranBookmarkUtil.run { context.isQuranBookmarked(it.sura_id.toInt(), it.verse_id.toInt()) }

        )
    }
}
