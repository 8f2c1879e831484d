package com.dorrovia.tos.quran.databases.translations

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery

import com.dorrovia.tos.quran.databases.EntitySingleTranslation

@Dao
interface TranslationDao {

    @Query("SELECT * FROM single_translations")
    fun getTranslations(): MutableList<EntitySingleTranslation>

    /**
     * An empty ids list yields an empty result.
     */
    @Query("SELECT * FROM single_translations where _id in (:ids)")
    fun getTranslationsByIds(ids: MutableList<Int>): MutableList<EntitySingleTranslation>

    @Query("SELECT * FROM single_translations where chapterNumber = :suraId")
    fun getTranslationsBySuraId(suraId: Int): MutableList<EntitySingleTranslation>

    @Query("SELECT * FROM single_translations where chapterNumber = :suraId and verseNumber = :verseId")
    fun getTranslationsBySuraIdVerseId(suraId: Int, verseId: Int): MutableList<EntitySingleTranslation>

    /**
     * Single-row form with string arguments; if several rows match, only the first is returned.
     */
    @Query("SELECT * FROM single_translations where chapterNumber = :suraId and verseNumber = :verseId")
    fun getTranslationBySuraIdVerseId(suraId: String, verseId: String): EntitySingleTranslation

    @Query("SELECT * FROM single_translations where _id = :id")
    fun getTranslationById(id: Int): EntitySingleTranslation

    /**
     * The query text comes from the caller, so any SQL it contains runs as given.
     */
    @RawQuery(observedEntities = [EntitySingleTranslation::class])
    fun getTranslationsByQuery(query: String): MutableList<EntitySingleTranslation>
}
