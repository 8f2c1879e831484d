/*
 * Reads Quran metadata through a HafiziQuranRawQuery built on the database's dao, and mostly
 * passes calls straight through. getQuranList turns each raw row into a Quran and fills in its
 * paths, download URL and availability. It uses the type string to pick a folder name: the page
 * images folder and the ayah coordinates file sit under that name. Every path is built from the
 * single baseFolder. Availability is read from the file system at call time, so results change as
 * downloads finish.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import android.content.Context
import android.util.Log

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranRow
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.melvolio.core_module.getQuranPagesBaseUrl

import java.io.File

class HafiziQuranRepository(context: Context){

    private val baseFolder = Constants.QURAN_PAGES_ROOT_DIR
    private val database = HafeziQuranDatabase.getInstance(context)
    private val dao = database.hafeziQuranDao()
    /**
     * All queries go through this one wrapper around the dao.
     */
    private val rawQuery = HafiziQuranRawQuery(dao)

    fun getSura(sura: Int): SuraRow? {
        return rawQuery.getSura(sura)
    }

    /** fetch all rows and create [SuraRow] List **/
    fun getAllSuraRow(): List<SuraRow> {
        return rawQuery.getAllSuraRow()
    }

    fun getStartingAyahInfo(page: Int): AyahInfo {
        return rawQuery.getPageStartingAyah(page)
    }

    fun getQuranList(): List<Quran> {
        // Each call rebuilds the list and re-checks the disk, so hasData and
        // isHighlightingSupported reflect the files present at that moment.
        return rawQuery.getQuranList().map { it.toQuran().setAdditionalData() }
    }

    fun getTotalVerseIn(sura: Int): Int {
        return rawQuery.getTotalVerseIn(sura)
    }

    fun getAllParaList(): List<ParaNew> {
        return rawQuery.getAllParaList()
    }

    fun getAllQuranRows(): List<QuranRow> {
        return rawQuery.getAllQuranRows()
    }

    fun getPageNo(sura: Int, ayah: Int): Int {
        return rawQuery.getPageNo(sura, ayah)
    }

    /** global verse index, counting from the first verse of [sura] (defaults to 1 when unknown) **/
    fun getVerseIndex(sura: Int, ayah: Int): Int {
        // For example, a start value of "8" with ayah 3 gives 8 + 3 - 1 = 10; a null or
        // non-numeric start returns ayah unchanged.
        val verseStartFrom = rawQuery.getVerseStartFrom(sura)?.toIntOrNull() ?: 1
        return verseStartFrom + ayah - 1
    }

    fun getAyahInfo(verseId: Int): AyahInfo {
        return rawQuery.getAyahInfo(verseId)
    }

    private fun Quran.setAdditionalData(): Quran {
        return when(type){
            QuranType.NASKH.type -> {
                setQuranData("naskh_1152")
            }
            QuranType.MADANI.type -> {
                setQuranData("madani_1352")
            }
            QuranType.HAFIZI_EMDADIA.type ->{
                setQuranData("hafizi_emdadia_1152")
            }
            QuranType.TAJWEED.type -> {
                setQuranData("tajweed_720")
            }
            QuranType.NURANI.type -> {
                setQuranData("nurani_670")
            }
            QuranType.COLOR_HAFIZI.type -> {
                setQuranData("color_hafizi_560")
            }
            QuranType.COLOR_MADANI.type -> {
                setQuranData("color_madani_1340")
            }
            QuranType.OFFLINE.type -> {
                // Offline is marked available no matter what the file check inside setQuranData
                // found.
                setQuranData("offline").apply {
                    this.hasData = true
                }
            }
            else -> {
                // Unlisted types share one hafizi folder that holds pages directly, with no
                // coordinates file, and isHighlightingSupported is left as it was.
                destinationFolder = baseFolder+"hafizi/"
                // A type equal to HAFIZI, ignoring case, downloads type + "-new.zip"; any other
                // unlisted type downloads type + ".zip".
                downloadUrl = if (type.equals(QuranType.HAFIZI.type, true)) {
                    getQuranPagesBaseUrl() + type + "-new.zip"
                } else {
                    getQuranPagesBaseUrl() + type + ".zip"
                }
                destinationImageFolder = destinationFolder
                coordinatesFile = ""
                // coordinatesFile is cleared first so that hasData takes its image-only branch.
                hasData = this.hasData()
                Log.d("HafiziQuranRepository", "setAdditionalData: $this")
                return this
            }
        }
    }

    /** Set quran data to  current [Quran] **/
    private fun Quran.setQuranData(folderName: String): Quran {
        // destinationFolder is set before the next two lines, which build on it; for example
        // "tajweed_720" yields baseFolder + "tajweed_720/pages/" and baseFolder +
        // "tajweed_720/db/ayahinfo.db".
        this.destinationFolder = baseFolder
        this.destinationImageFolder = destinationFolder + folderName + "/pages/"
        this.coordinatesFile = destinationFolder+folderName+"/db/ayahinfo.db"
        this.downloadUrl = getQuranPagesBaseUrl()+folderName+".zip"
        // This runs after the paths above are set, since hasData reads them.
        this.hasData = this.hasData()
        // Highlighting depends only on the coordinates database, not on the page images.
        this.isHighlightingSupported = File(coordinatesFile).exists()
        Log.d("HafiziQuranRepository", "setQuranData: $this")
        return this
    }

    /** checks that the last page image is in [Quran.destinationImageFolder] and, except for hafizi or when none is set, that [Quran.coordinatesFile] exists **/
    private fun Quran.hasData(): Boolean {
        // This probes the last page, qm<totalPages>, in png or jpg form, so a partly extracted
        // download reads as absent.
        val lastPagePng = File(destinationImageFolder+"/qm${totalPages}.png")
        // The image folder from setQuranData already ends in '/', so this path gets a repeated
        // separator, which java.io.File collapses.
        val lastPageJpg = File(destinationImageFolder+"/qm${totalPages}.jpg")
        // Hafizi and other types without a coordinates file only need the page image.
        return if (type == QuranType.HAFIZI.type || coordinatesFile.isEmpty()){
            lastPagePng.exists() || lastPageJpg.exists()
        }else {
            // Both the coordinates database and one of the last-page images must exist.
            File(coordinatesFile).exists() && (lastPagePng.exists() || lastPageJpg.exists())
        }
    }


}
