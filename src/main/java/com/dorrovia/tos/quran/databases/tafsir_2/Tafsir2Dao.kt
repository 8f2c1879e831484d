/*
 * Returns every tafsir row for a sura and verse, both passed as strings; a verse with no rows
 * gives an empty list.
 */
package com.dorrovia.tos.quran.databases.tafsir_2

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir23

@Dao
interface Tafsir2Dao {
    @Query("SELECT * FROM tafsir WHERE sura_id=:suraId AND ayah_id=:verseId ORDER BY sura_id")
    fun getAllTafsir(suraId: String, verseId: String): List<EntityTafsir23>
}
