/*
 * Declares the queries over the chapter, bn_transliteration and verses tables. Fixed Room queries
 * bind their parameters by name. Two raw-query methods take SQL built by the caller and return
 * either the first column as Int or an open Cursor. The verse lookups take sura and para ids as
 * strings and compare them with sura_id and para_no.
 */
package com.dorrovia.tos.quran.databases.quran

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.dorrovia.tos.quran.databases.EntityChapter
import com.dorrovia.tos.quran.databases.EntityTransliteration
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.SuraVerseId

@Dao
interface DbDaoQuran {

    @Query("Select * From chapter")
    fun getChapterListLive(): LiveData<List<EntityChapter?>?>?

    @Query("Select * From bn_transliteration")
    fun getTransliteration(): List<EntityTransliteration?>?

    @Query("SELECT * FROM verses WHERE sura_id=:suraId")
    fun getVersesBySuraId(suraId: String): List<EntityVerses?>

    @Query("SELECT * FROM verses WHERE sura_id=:suraId and para_no=:paraId")
    fun getVersesBySuraIdParaId(suraId: String, paraId: String): List<EntityVerses?>?

    @Query(
        """
    SELECT 
        sura_id AS suraId,
        verse_id AS verseId
    FROM verses
    WHERE id IN (:ids)
"""
    )
    /**
     * The ids list expands into one bound placeholder per element inside the IN clause.
     */
    fun getSuraVerseIds(ids: List<Int>): List<SuraVerseId>

    @RawQuery
    fun getIdsByQuery(query: SupportSQLiteQuery): List<Int>

    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor
}
