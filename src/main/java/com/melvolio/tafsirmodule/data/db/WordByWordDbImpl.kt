/*
 * Reads word-by-word rows through QuranDbAccessor and maps each one to a VerseWord. Both overloads
 * first check that words.db exists in the Quran databases folder and return an empty list when it
 * does not. Only after that check do they query on the IO dispatcher. Each VerseWord gets an empty
 * SpannableStringBuilder as its third argument.
 */
package com.melvolio.tafsirmodule.data.db

import android.text.SpannableStringBuilder

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.melvolio.quranproject.model.VerseWord

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordByWordDbImpl(
    private val dbAccessor: QuranDbAccessor
) : WordByWordDatabase {
    override suspend fun getWordsFor(
        sura: Int,
        verse: Int
    ): List<VerseWord> {
        // The file check runs on the caller's thread before the switch to IO, so a missing
        // database never reaches dbAccessor.
        if (!dbFileExists()) return emptyList()

        return withContext(Dispatchers.IO) {
            // This overload passes sura and verse as strings, while the sura-wide overload passes
            // the Int directly. A null in any mapped field throws at its !!.
            dbAccessor.getWordList(sura.toString(), verse.toString())
                .map { words ->
                    VerseWord(
                        words.sura_id!!,
                        words.verse_id!!,
                        SpannableStringBuilder(""),
                        words.transEn!!,
                        words.wordLocalized!!,
                        words.wordEn!!
                    )
                }
        }
    }

    override suspend fun getWordsFor(
        sura: Int
    ): List<VerseWord> {
        if (!dbFileExists()) return emptyList()

        return withContext(Dispatchers.IO) {
            dbAccessor.getWordList(sura)
                .map { words ->
                    VerseWord(
                        words.sura_id!!,
                        words.verse_id!!,
                        SpannableStringBuilder(""),
                        words.transEn!!,
                        words.wordLocalized!!,
                        words.wordEn!!
                    )
                }
        }
    }

    private fun dbFileExists(): Boolean {
        // This resolves to QURAN_DATABASES_FOLDER/words.db and only checks that the file is
        // present, not that it is valid.
        val dbFile = File(Constants.QURAN_DATABASES_FOLDER, "words.db")
        return dbFile.exists()
    }
}
