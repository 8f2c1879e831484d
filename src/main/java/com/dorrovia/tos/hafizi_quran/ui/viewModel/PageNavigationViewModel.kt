/*
 * Converts between a para plus a page within it, a cumulative page number and a sura and ayah, and
 * builds a header string for a page. Init coroutines load the para ranges and per-page QuranRow
 * data into memory once. Methods that need those lists reload them from the repository on the
 * calling thread if they are still empty, so callers may run before loading finishes. The sura
 * list is published through LiveData, and getPageInfo returns an empty string until it arrives.
 */
package com.dorrovia.tos.hafizi_quran.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.data.model.QuranRow
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.melvolio.core_module.localization.Constants
import kotlinx.coroutines.launch

class PageNavigationViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val repository = HafiziQuranRepository(application)

    private var paraList = listOf<ParaNew>()
    private var quranRows = listOf<QuranRow>()
    val suraRowList = MutableLiveData(listOf<SuraRow>())

    /**
     * These are two separate coroutines. Para and page rows are assigned directly, while the sura
     * list goes through postValue, and neither finishes in a fixed order relative to the other.
     */
    init {
        viewModelScope.launch {
            paraList = repository.getAllParaList()
            quranRows = repository.getAllQuranRows()
        }

        viewModelScope.launch {
            suraRowList.postValue(repository.getAllSuraRow())
        }

    }

    /**
     * Adds pageNo to the para's start index; for example, startIndex 21 and page 3 give 24. An
     * out-of-range paraNo, or a paraList that is still empty, falls back to page 1.
     */
    fun getCumulativePageNo(
        paraNo: Int,
        pageNo: Int
    ): Int {
        return try {
            paraList[paraNo - 1].startIndex + pageNo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            1
        }
    }

    fun getTotalPagesIn(paraNo: Int): Int {
        if (paraList.isEmpty()) {
            paraList = repository.getAllParaList()
        }
        return try {
            // Para 30 is counted up to the total page count rather than its endIndex; for example,
            // 604 total pages and startIndex 581 give 23. Every other para counts endIndex -
            // startIndex + 1.
            if (paraNo == 30) QuranSettings.getTotalPages() - paraList[paraNo - 1].startIndex
            else paraList[paraNo - 1].endIndex - paraList[paraNo - 1].startIndex + 1
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            1
        }
    }

    fun getTotalAyahIn(sura: Int): Int {
        return repository.getTotalVerseIn(sura)
    }

    fun getSuraStartFor(paraNo: Int, pageNo: Int): Int {
        val pageInQuran = getCumulativePageNo(paraNo, pageNo)
        if (quranRows.isEmpty()) {
            quranRows = repository.getAllQuranRows()
        }
        // Uses the previous page's row. If that page ended mid-sura, for example sura 2 at ayah
        // 141 of 286, this page continues sura 2. If it ended on the sura's last ayah, the next
        // sura starts here. A previous page number below 3, or no matching row, gives 1.
        val quranRow = quranRows.firstOrNull { it.pageNo == pageInQuran - 1 } ?: return 1
        return if (quranRow.pageNo < 3) 1
        else if (getTotalAyahIn(quranRow.suraEnd) > quranRow.ayahEnd) quranRow.suraEnd
        else quranRow.suraEnd + 1
    }

    fun getAyahStartFor(paraNo: Int, pageNo: Int): Int {
        val pageInQuran = getCumulativePageNo(paraNo, pageNo)
        if (quranRows.isEmpty()) {
            quranRows = repository.getAllQuranRows()
        }
        // Follows the same previous-page rule as getSuraStartFor. A mid-sura ending gives ayahEnd
        // + 1, so 141 becomes 142; otherwise the new sura starts at ayah 1.
        val quranRow = quranRows.firstOrNull { it.pageNo == pageInQuran - 1 } ?: return 1
        return if (quranRow.pageNo < 3) 1
        else if (getTotalAyahIn(quranRow.suraEnd) > quranRow.ayahEnd) quranRow.ayahEnd + 1
        else 1
    }

    private fun getParaOf(pageNo: Int): Int {
        if (paraList.isEmpty()) {
            paraList = repository.getAllParaList()
        }
        // Takes the last para whose startIndex is below pageNo and turns its list index into a
        // 1-based number. If no para qualifies, the result is para 1.
        return (paraList.findLast { it.startIndex < pageNo }?.let { paraList.indexOf(it) } ?: 0) + 1
    }

    /**
     * This will return page number of the page having [sura] and [ayah]
     */
    fun getPageOf(sura: Int, ayah: Int): Int {
        return repository.getPageNo(sura, ayah)
    }

    /**
     * Returns null while the para list is still empty; a paraNo outside 1..size throws.
     */
    fun getParaInfo(paraNo: Int): ParaNew? {
        if (paraList.isEmpty()) return null
        return paraList[paraNo - 1]
    }

    /**
     * This will return para and page of the page having given [pageInQuran] number
     */
    fun getParaPage(pageInQuran: Int): Pair<Int, Int> {
        val paraNo = getParaOf(pageInQuran)
        // Page 0 of a para maps to its startIndex, so this is the offset into the para. For
        // example, page 24 with startIndex 21 gives page 3; the result is never below 1.
        val pageInPara = (pageInQuran - getCumulativePageNo(paraNo, 0)).coerceAtLeast(1)
        return Pair(paraNo, pageInPara)
    }

    /**
     *
     * This will return string containing para, page, sura names and ayah range of a given page
     */
    fun getPageInfo(pageInQuran: Int): String {
        // no info for the first two pages
        if (pageInQuran <= 2)
            return ""

        if (suraRowList.value.isNullOrEmpty())
            return ""

        val pair = getParaPage(pageInQuran)
        val para = pair.first
        val page = pair.second
        val paraText = Constants.localizedString.chapter + " " + para + ":" + page

        val suraNoInPage = getSuraStartFor(para, page)
        // This uses first, so the computed sura number must be present in the list.
        val startSuraName = suraRowList.value?.first { it.suraNo == suraNoInPage }?.nameLocal
            ?: ""
        val startAyahOfPage = getAyahStartFor(para, page)

        // The current page's own row gives where the page ends. Without that row the end falls
        // back to the starting sura and ayah.
        val quranRow = quranRows.firstOrNull { it.pageNo == pageInQuran }
        val suraEndInPage = quranRow?.suraEnd ?: suraNoInPage
        val endSuraName = suraRowList.value?.first { it.suraNo == suraEndInPage }?.nameLocal
            ?: ""
        val endAyahOfPage = quranRow?.ayahEnd ?: startAyahOfPage
        // For the same sura the result looks like "Name 5 - 12"; across suras it looks like "Name1
        // 5 - Name2 3".
        val startEndSuraName = if (suraNoInPage == suraEndInPage)
            "$startSuraName $startAyahOfPage - $endAyahOfPage"
        else
            "$startSuraName $startAyahOfPage - $endSuraName $endAyahOfPage"
        return "$paraText    $startEndSuraName"

    }

    fun getSuraName(sura: Int): String {
        // Until the LiveData list arrives, the sura is read straight from the repository. A
        // missing row or a null name gives an empty string.
        if (suraRowList.value.isNullOrEmpty()) {
            return repository.getSura(sura)?.let {
                it.nameLocal ?: ""
            } ?: ""

        }
        return suraRowList.value?.firstOrNull { it.suraNo == sura }?.let {
            it.nameLocal ?: ""
        } ?: ""
    }


    fun getVerseIndex(sura: Int, ayah: Int): Int {
        return repository.getVerseIndex(sura, ayah)
    }

    fun getStartingAyahOf(pageInQuran: Int): AyahInfo? {
        return repository.getStartingAyahInfo(pageInQuran)
    }

    fun getAyahInfo(verseId: Int) = repository.getAyahInfo(verseId)

}
