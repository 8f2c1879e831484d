/*
 * Reads Mariful Quran tafsir rows by sura and verse number. It can return the full entity, just
 * the summary text, or row counts per sura or per verse, and the counts let callers check what the
 * database holds before reading it.
 */
package com.dorrovia.tos.quran.databases.tafsir_mariful_quran

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir45

@Dao
interface TafsirMarifulQuranDao {
    /**
     * Takes integer ids, unlike the string-keyed queries below.
     */
    @Query("SELECT * FROM tafsir WHERE sura_id=:suraId AND ayah_id=:verseId")
    fun getTafsirMarifulQuran(suraId: Int, verseId: Int): EntityTafsir45

    /**
     * The verse's tafsir text; null when the verse has no row.
     */
    @Query("SELECT summary FROM tafsir WHERE sura_id=:suraId AND ayah_id=:verseId LIMIT 1")
    fun marifulQuranTafsirText(suraId: String, verseId: String): String?

    @Query("SELECT COUNT(*) FROM tafsir WHERE sura_id=:suraId")
    fun checkMarifulQuranTafsirCount(suraId: String): Int?

    @Query("SELECT COUNT(*) FROM tafsir WHERE sura_id=:suraId AND ayah_id=:verseId")
    fun checkMarifulQuranTafsirCount(suraId: String, verseId: String): Int?
}
