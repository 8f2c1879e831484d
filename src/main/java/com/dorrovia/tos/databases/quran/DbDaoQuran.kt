/*
 * Room DAO for the Quran text database: verses of a sura (optionally narrowed to one para), the
 * chapter list, and all transliteration rows. Each query is sorted by sura, then verse. getCursor
 * runs SQL built by the caller.
 */
package com.dorrovia.tos.databases.quran

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.dorrovia.tos.databases.EntityChapter
import com.dorrovia.tos.databases.EntityTransliteration
import com.dorrovia.tos.databases.EntityVerses

@Dao
interface DbDaoQuran {
    /**
     * Room cannot check raw SQL at compile time, and the caller owns the returned Cursor and must
     * close it.
     */
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery?): Cursor
    @Query("SELECT * FROM verses WHERE sura_id=:suraId ORDER BY aya_id")
    fun getVersesBySuraId(suraId: String): List<EntityVerses>

    @Query("SELECT * FROM verses WHERE sura_id=:suraId AND para_id=:paraId ORDER BY aya_id")
    fun getVersesBySuraIdParaId(suraId: String, paraId: String): List<EntityVerses>

    @Query("SELECT * FROM chapter ORDER BY sura_id")
    fun getChapterListLive(): LiveData<List<EntityChapter>>

    @Query("SELECT * FROM transliteration ORDER BY sura_id, aya_id")
    fun getTransliteration(): List<EntityTransliteration>
}
