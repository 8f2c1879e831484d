/*
 * Declares suspending lookups, callable only from a coroutine, for verses, verse counts, per-verse
 * details and sura info; implementations supply the storage.
 */
package com.melvolio.tafsirmodule.data.db

import com.dorrovia.tos.quran.databases.SuraModel2
import com.dorrovia.tos.quran.model.QuranDetails
import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.model.SuraInfo

interface TafsirDatabase {
    suspend fun getVerse(verseID: Int): Verse?

    suspend fun getTotalVerses(suraNo: Int): Int

    /**
     * The nullable returns here, on getVerse and on getSuraInfo(suraNo) leave room for a lookup to
     * find no record.
     */
    suspend fun getQuranDetail(suraNo: Int,verseNo: Int): QuranDetails?
    suspend fun getSuraInfo(suraNo: Int): SuraInfo?

    suspend fun getSuraInfo(): ArrayList<SuraModel2>

    suspend fun getSuraName(suraNo: Int): String
}
