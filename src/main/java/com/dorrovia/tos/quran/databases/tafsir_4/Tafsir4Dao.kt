/*
 * Declares the Room lookup that returns the first tafsir row of a sura whose verse range contains
 * the requested verse, or null when none does.
 */
package com.dorrovia.tos.quran.databases.tafsir_4

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir45

@Dao
interface Tafsir4Dao {
    @Query("Select * From tafsir where sura_id = :suraId and :verseId >= verse_start and :verseId <= verse_end Limit 1")
    fun getTafsir4(suraId: Int, verseId: Int): EntityTafsir45?
}
