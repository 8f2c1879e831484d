/*
 * Room DAO that fetches the single tafsir row for a given sura and verse number.
 */
package com.dorrovia.tos.databases.tafsir_4

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.databases.EntityTafsir45

@Dao
interface Tafsir4Dao {
    @Query("SELECT * from tafsir WHERE ayah_id=:verseId AND sura_id=:suraId")
    fun getTafsir4(suraId: Int, verseId: Int): EntityTafsir45
}
