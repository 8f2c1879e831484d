/*
 * Contract for loading word-by-word entries of one verse or a whole sura.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.VerseWord

interface WordByWordDatabase {
    suspend fun getWordsFor(sura: Int, verse: Int): List<VerseWord>
    suspend fun getWordsFor(sura: Int): List<VerseWord>
}
