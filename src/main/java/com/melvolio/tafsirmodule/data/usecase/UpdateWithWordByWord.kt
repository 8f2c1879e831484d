/*
 * Fills each verse's word list with word-by-word entries whose Arabic is taken from the verse's
 * own text and styled with tajweed. invoke handles one verse: it does nothing unless a stored
 * preference is on, and otherwise loads that verse's words. linkWithWords handles many verses at
 * once on the Default dispatcher, and all of them share one word list. Both paths end in
 * mapVerseAndWords, which changes the word objects and the verse in place.
 */
package com.melvolio.tafsirmodule.data.usecase

import android.content.Context
import android.text.SpannableStringBuilder
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.KotlinUtils.Companion.replaceIndopakText
import com.dorrovia.utils.KotlinUtils.Companion.replaceIndopakTextReverse
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseWord
import com.melvolio.tafsirmodule.data.db.WordByWordDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object UpdateWithWordByWord {
    private const val TAG = "UpdateWithWordByWord"
    suspend fun invoke(context: Context, wordDatabase: WordByWordDatabase, verse: Verse) {
        val hasWbyW = Utils.getBoolean(context, "WILL_SHOW_WORD_BY_WORD_QURAN", false)
        if (!hasWbyW) return
        val verses =
            wordDatabase.getWordsFor(verse.suraNo, verse.verseNo).sortedBy { it.verse }
        mapVerseAndWords(context, verse, verses)
    }

    suspend fun linkWithWords(
        context: Context,
        verses: List<Verse>,
        verseWords: List<VerseWord>
    ) {
        withContext(Dispatchers.Default) {
            verses.map {
                // There is one coroutine per verse, and each one writes only the words it filtered
                // for its own verse.
                async { mapVerseAndWords(context, it, verseWords) }
            }.awaitAll()
        }
    }

    private fun mapVerseAndWords(context: Context, verse: Verse, verseWords: List<VerseWord>) {
        val text: String = verse.verseAr.toString()
        val splitText = text.replaceIndopakText().trim().split(" ")
        val wordsList =
            verseWords.filter { it.sura == verse.suraNo && it.verse == verse.verseNo }
        // Words are matched to the split Arabic text by position
        for (i in 0..(wordsList.size - 1)) {
            wordsList[i].wordAr = TajweedUtils.getTajweedTextIgnorePreference(
                SpannableStringBuilder(
                    splitText[i].replaceIndopakTextReverse().trim()
                )
            )
        }
        verse.verseDetail.words = wordsList
    }
}
