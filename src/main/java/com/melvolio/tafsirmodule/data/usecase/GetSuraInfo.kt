/*
 * Gathers Bangla sura-level tafsir data from the local Quran database into a SuraInfo, or returns
 * null when there is none. Each section is first probed with an exists query and only then
 * fetched, with the sura number used as a string key. The per-verse lists come from
 * getAllAyatPiece under different one-letter codes and are parsed into verse numbers. All database
 * work runs on the IO dispatcher.
 */
package com.melvolio.tafsirmodule.data.usecase

import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.melvolio.core_module.localization.Constants
import com.melvolio.tafsirmodule.data.model.SuraInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GetSuraInfo {

    suspend operator fun invoke(dbAccessor: QuranDbAccessor, suraNo: Int): SuraInfo? {
        return withContext(Dispatchers.IO) {
            // Outside the Bengali locale nothing is queried, and the caller gets null.
            if (Constants.LANGUAGE_CODE != "bn") return@withContext null

            // Any passing exists check sets this, even if the fetch that follows returns null. So
            // a SuraInfo whose fields were never filled can still be returned.
            var available = false
            // The database is keyed by the text form of the number, so sura 2 becomes "2".
            val keyValue = suraNo.toString()
            val info = SuraInfo()
            if (dbAccessor.isNamkoronExists(keyValue)) {
                available = true
                info.suraNamingHistory = dbAccessor.getNamkoron(keyValue)?.anything
            }
            if (dbAccessor.isSuraShaneNujulExists(keyValue)) {
                available = true
                info.suraShaneNujul = dbAccessor.getSurahShaneNujul(keyValue)?.anything
            }

            // Each piece's anything field must hold an integer verse number; a non-numeric value
            // makes toInt throw, and the exception reaches the caller. A null list is stored as an
            // empty list.
            if (dbAccessor.isAllAyatExists(keyValue, "S")) {
                available = true
                info.versesWithShaneNujul =
                    dbAccessor.getAllAyatPiece(keyValue, "S")?.map { it.anything.toInt() }
                        ?: emptyList()
            }

            if (dbAccessor.isAllAyatExists(keyValue, "B")) {
                available = true
                info.versesWithExplanation =
                    dbAccessor.getAllAyatPiece(keyValue, "B")?.map { it.anything.toInt() }
                        ?: emptyList()
            }
            if (dbAccessor.isAllAyatExists(keyValue, "T")) {
                available = true
                info.versesWithAnnotation =
                    dbAccessor.getAllAyatPiece(keyValue, "T")?.map { it.anything.toInt() }
                        ?: emptyList()
            }
            if (dbAccessor.isAllAyatExists(keyValue, "J")) {
                available = true
                info.versesWithJogsutro =
                    dbAccessor.getAllAyatPiece(keyValue, "J")?.map { it.anything.toInt() }
                        ?: emptyList()
            }

            if (dbAccessor.isAllAyatExists(keyValue, "M")) {
                available = true
                info.versesWithPrinciple =
                    dbAccessor.getAllAyatPiece(keyValue, "M")?.map { it.anything.toInt() }
                        ?: emptyList()
            }
            // Returns the SuraInfo when at least one section existed, otherwise null.
            if (available) info else null
        }
    }
}
