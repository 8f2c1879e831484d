/*
 * Serves as the entry point for Quran data: it forwards sura, page and para queries to
 * HafiziQuranRawQuery over the shared database DAO. It also fills each Quran from the DAO's list
 * with local folders, a download URL and flags showing whether its files are present. Each known
 * type maps to its own folder name under the configured root, while any other type falls back to a
 * shared hafizi folder with no coordinates file.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.content.Context
import android.util.Log

import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.sz.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.utils.SDCardUtils
import com.dorrovia.tos.quran.necessary.Constants

import java.io.File

class HafiziQuranRepository(context: Context) {
    private val baseUrl = "https://cdn.pagestore.example/quran-pages/"
    private val baseFolder: String = Constants.QURAN_PAGES_ROOT_DIR
    private val database = HafeziQuranDatabase.getInstance(context)
    private val dao = database.hafeziQuranDao()
    private val sdCardUtils = SDCardUtils(context)
    private val rawQuery = HafiziQuranRawQuery(dao)

    fun getSura(sura: Int) = rawQuery.getSura(sura)
    fun getAllSuraRow() = rawQuery.getAllSuraRow()

    fun getStartingAyahInfo(page: Int): AyahInfo {
        return rawQuery.getPageStartingAyah(page)
    }

    /**
     * Every call recomputes paths and checks the file system again, so the flags reflect files
     * downloaded since the last call.
     */
    fun getQuranList() = dao.getQuranList().map {
        setAdditionalData(it.toQuran())
    }

    fun getTotalVerseIn(sura: Int) = rawQuery.getTotalVerseIn(sura)
    fun getAllParaList() = rawQuery.getAllParaList()
    fun getAllQuranRows() = rawQuery.getAllQuranRows()
    fun getPageNo(sura: Int, ayah: Int) = rawQuery.getPageNo(sura, ayah)


    private fun setAdditionalData(quran: Quran): Quran {
        var quran = quran
        // The branches differ only in the folder name passed to setQuranData.
        if (quran.type == QuranType.NASKH.type) {    //set for Naskh quran
            quran = setQuranData(quran, "naskh_1152")

        } else if (quran.type == QuranType.MADANI.type) {    //set for Madani quran
            quran = setQuranData(quran, "madani_1352")
        } else if (quran.type == QuranType.HAFIZI_EMDADIA.type) {    //set for Hafizi Emdadia quran
            quran = setQuranData(quran, "hafizi_emdadia_1152")
        } else if (quran.type == QuranType.TAJWEED.type) {    //set for Tajweed quran
            quran = setQuranData(quran, "tajweed_720")
        } else if (quran.type == QuranType.NURANI.type) {    //set for Nurani quran
            quran = setQuranData(quran, "nurani_670")
        } else if (quran.type == QuranType.COLOR_HAFIZI.type) {    //set for Color Hafizi quran
            quran = setQuranData(quran, "color_hafizi_560")

        } else {         //set for Hafizi quran
            quran.destinationFolder = baseFolder + "hafizi/"
            // The HAFIZI type, compared without regard to case, downloads an archive with a -new
            // suffix, and other unmatched types use their type string as the archive name.
            quran.downloadUrl = if (quran.type.equals(QuranType.HAFIZI.type, true)) (baseUrl + quran.type + "-new.zip") else baseUrl + quran.type + ".zip"
            quran.destinationImageFolder = quran.destinationFolder
            // An empty coordinates path makes hasData check only the page image, and
            // highlightingSupported is not set in this branch.
            quran.coordinatesFile = ""
            quran.hasData = hasData(quran)
            Log.d(TAG, "setAdditionalData: $quran")
        }

        return quran
    }

    /**
     * Mutates and returns the same Quran, with images under folderName/pages/ and the ayah
     * coordinates database under folderName/db/ayahinfo.db in the root folder.
     */
    private fun setQuranData(quran: Quran, folderName: String): Quran {
        quran.destinationFolder = baseFolder
        quran.destinationImageFolder =
            quran.destinationFolder + folderName + "/pages/"
        quran.coordinatesFile =
            quran.destinationFolder + folderName + "/db/ayahinfo.db"
        quran.downloadUrl = baseUrl + folderName + ".zip"
        quran.hasData = hasData(quran)
        // Highlighting depends only on whether the coordinates database exists, not on the page
        // images.
        quran.highlightingSupported = File(quran.coordinatesFile).exists()
        Log.d(TAG, "setQuranData: $quran")
        return quran
    }

    /**
     * The download counts as complete when the image for the last page, qm<totalPages>, exists as
     * png or jpg; types that have a coordinate file also need that file.
     */
    private fun hasData(quran: Quran): Boolean {
        // Example: with totalPages 560 the files checked are qm560.png and qm560.jpg in the image
        // folder.
        val png = File(quran.destinationImageFolder + "/qm" + quran.totalPages + ".png")
        val jpg = File(quran.destinationImageFolder + "/qm" + quran.totalPages + ".jpg")
        return if (quran.type == QuranType.HAFIZI.type || quran.coordinatesFile.isEmpty()) {
            png.exists() || jpg.exists()
        } else {
            return File(quran.coordinatesFile).exists() && (png.exists() || jpg.exists())
        }
    }


}
