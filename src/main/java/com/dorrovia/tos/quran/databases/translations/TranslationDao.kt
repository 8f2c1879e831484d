/*
 * Declares Room read queries over the translation table, returning whole rows filtered by sura,
 * verse, id list, single id or a substring of the content column.
 */
package com.dorrovia.tos.quran.databases.translations

import androidx.room.Dao
import androidx.room.Query

import com.dorrovia.tos.quran.databases.EntitySingleTranslation

@Dao
interface TranslationDao {

    /**
     * With no ORDER BY, rows come back in whatever order SQLite yields.
     */
    @Query("Select * From translation")
    fun getTranslations(): List<EntitySingleTranslation>

    /**
     * An empty ids list yields an empty result.
     */
    @Query("Select * From translation where id in (:ids)")
    fun getTranslationsByIds(ids: List<Int>): List<EntitySingleTranslation>

    @Query("Select * From translation where sura_id = :suraId")
    fun getTranslationsBySuraId(suraId: Int): List<EntitySingleTranslation>

    @Query("Select * From translation where sura_id = :suraId AND verse_id = :verseId")
    fun getTranslationsBySuraIdVerseId(suraId: Int, verseId: Int): List<EntitySingleTranslation>

    /**
     * Single-row form with string arguments; if several rows match, only the first is returned.
     */
    @Query("Select * From translation where sura_id = :suraId AND verse_id = :verseId LIMIT 1")
    fun getTranslationBySuraIdVerseId(suraId: String, verseId: String): EntitySingleTranslation?

    @Query("Select * From translation where id = :id LIMIT 1")
    fun getTranslationById(id: Int): EntitySingleTranslation

    /**
     * The argument is wrapped in percent signs, so "mercy" becomes '%mercy%' and matches it
     * anywhere in content; any % or _ inside the query also act as wildcards.
     */
    @Query("Select * From translation where content Like '%' || :query || '%'")
    fun getTranslationsByQuery(query: String): List<EntitySingleTranslation>
}
