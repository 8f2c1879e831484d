/*
 * Room DAO over one tafsir table in which every query matches rows by sura and ayah, both bound as
 * strings.
 */
package com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran

import androidx.room.Dao
import androidx.room.Query

import com.dorrovia.tos.quran.databases.EntityTafsir23

@Dao
interface TafsirTawzihulQuranDao {

    /**
     * Selects only id and tafsir into EntityTafsir23; a verse with no rows gives an empty list.
     */
    @Query("SELECT id, tafsir FROM tafsirs_tawzihul_quran where sura = :suraId and ayah = :verseId")
    fun getAllTafsir(suraId: String, verseId: String): MutableList<EntityTafsir23>

    /**
     * The verse's tafsir text; null when the verse has no row.
     */
    @Query("SELECT tafsir FROM tafsirs_tawzihul_quran where sura = :suraId and ayah = :verseId LIMIT 1")
    fun tawzihulQuranTafsirText(suraId: String, verseId: String): String?

    @Query("SELECT count(*) FROM tafsirs_tawzihul_quran where sura = :suraId and ayah = :verseId")
    fun checkTawzihulQuranTafsirCount(suraId: String, verseId: String ): Int?
}
