package com.dorrovia.tos.hafizi_quran.sz.ui.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrovia.tos.databases.hafizi_quran.HafiziDatabaseHelper
import com.dorrovia.tos.hafizi_quran.sz.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.sz.data.model.QuranRow
import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.sz.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.melvolio.core_module.localization.Constants

import kotlinx.coroutines.launch

class PageNavigationViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = HafiziQuranRepository(application)

    val suraRowList = MutableLiveData<List<SuraRow>>(listOf())

    private var paraList: List<ParaNew> = listOf()
    private val databaseHelper = HafiziDatabaseHelper(application)
    private var quranRows: List<QuranRow> = listOf()

    /**
     * These two loads run independently and may not have finished when other methods are called.
     * That is why several methods reload from the repository when a list is still empty.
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
     * @param paraNo 1-indexed Para no [1:30]
     * @param pageNo page in Para
     * @return Page no in Quran
     */
    fun getCumulativePageNo(paraNo: Int, pageNo: Int): Int {
        // Example: a para whose startIndex is 21, with pageNo 3, gives Quran page 24. This method
        // never reloads paraList, so an unloaded list or a paraNo outside it returns page 1.
        return try {
            paraList[paraNo - 1].startIndex + pageNo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            1
        }
    }

    /** Returns Total page in Para */
    fun getTotalPagesIn(paraNo: Int): Int {
        if (paraList.isEmpty()) {
            paraList = repository.getAllParaList()
        }
        return try {
            // For other paras the range is inclusive, so startIndex 21 and endIndex 40 give 20
            // pages. Para 30 runs to the last page, so its count comes from the total page count
            // instead.
            when (paraNo) {
                30 -> QuranSettings.getTotalPages() - paraList[paraNo - 1].startIndex
                else -> paraList[paraNo - 1].endIndex - paraList[paraNo - 1].startIndex + 1
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            1
        }
    }

    /** Returns Total Ayah in Sura **/
    fun getTotalAyahIn(sura: Int): Int {
        return repository.getTotalVerseIn(sura)
    }

    /**
     * @param paraNo 1 indexed Para
     * @param pageNo page in Para
     * @return Sura Start No
     */
    fun getSuraStartFor(paraNo: Int, pageNo: Int): Int {
        val pageInQuran = getCumulativePageNo(paraNo, pageNo)

        if (quranRows.isEmpty())
            quranRows = repository.getAllQuranRows()

        // The row for the previous page shows where this page begins. With no such row, or on
        // pages 1 and 2, the start is sura 1.
        val lastRow = quranRows.find { it.pageNo == pageInQuran - 1 } ?: return 1
        if (lastRow.pageNo < 3) return 1
        // If the previous page ended partway through its sura, this page continues that sura.
        // Otherwise the next sura starts here.
        return if (getTotalAyahIn(lastRow.suraEnd) > lastRow.ayahEnd)
            lastRow.suraEnd
        else lastRow.suraEnd + 1
    }

    /**
     * @param paraNo 1 indexed Para
     * @param pageNo page in Para
     * @return Ayah Start No
     */
    fun getAyahStartFor(paraNo: Int, pageNo: Int): Int {
        val pageInQuran = getCumulativePageNo(paraNo, pageNo)

        if (quranRows.isEmpty())
            quranRows = repository.getAllQuranRows()

        val lastRow = quranRows.find { it.pageNo == pageInQuran - 1 } ?: return 1
        if (lastRow.pageNo < 3) return 1
        return if (getTotalAyahIn(lastRow.suraEnd) > lastRow.ayahEnd) lastRow.ayahEnd + 1
        else 1
    }

    /**
     * @param pageInQuran     1-indexed page in Qur'an
     * @return Para No [1:30]
     */
    private fun getParaOf(pageInQuran: Int): Int {
        if (paraList.isEmpty()) {
            paraList = repository.getAllParaList()
        }

        // This is the last entry, in list order, whose startIndex is below the page. If there is
        // none, the result is para 1.
        val lastPn = paraList.findLast { it.startIndex < pageInQuran }
        return if (lastPn != null) paraList.indexOf(lastPn) + 1 else 1
    }

    /**
     * Returns Page Number of [sura],[ayah]
     */
    fun getPageOf(sura: Int, ayah: Int): Int {
        return repository.getPageNo(sura, ayah)
    }

    /**
     * Returns all pages information about Para of Particular Page
     */
    fun getParaInfo(paraNo: Int): ParaNew? {
        // The result is null only while the list is unloaded. A paraNo outside 1..size throws.
        return if (paraList.isEmpty()) null
        else paraList[paraNo - 1]
    }

    /**
     * @param pageInQuran page number in quran starting from 1
     * @return A pair containing Para no and page no attached to Para, the page being at least 1.
     */
    fun getParaPage(pageInQuran: Int): Pair<Int, Int> {
        val ps = getParaOf(pageInQuran)            // Para index
        // Example: a para starting at 21 and Quran page 24 give page 3. The result never drops
        // below 1.
        val pg = (pageInQuran - getCumulativePageNo(ps, 0)).coerceAtLeast(1)
        return Pair(ps, pg)
    }

    /**
     * @param pageInQuran page number in quran starting from 1
     * @return Printable page info: Para and page, followed by the Sura names and Ayah range of the page
     */
    fun getPageInfo(pageInQuran: Int): String {
        // Pages 1 and 2, or an unloaded sura list, give an empty string.
        if (pageInQuran <= 2) return ""
        if (suraRowList.value.isNullOrEmpty()) return ""
        val pair = getParaPage(pageInQuran)
        val para = pair.first
        val page = pair.second

        val paraPage = Constants.localizedString.chapter + " $para:$page"

        val startNo = getSuraStartFor(para, page)
        // first throws if no sura in the list has this number.
        val startSth = suraRowList.value?.first { it.suraNo == startNo }?.nameLocal ?: ""

        val ayahStartNo = getAyahStartFor(para, page)

        // This reads quranRows after getSuraStartFor has made sure they are loaded.
        val lastRow = quranRows.find { it.pageNo == pageInQuran }
        val endtNo = lastRow?.suraEnd ?: startNo
        val endSth = suraRowList.value?.first { it.suraNo == endtNo }?.nameLocal ?: ""

        val ayahEndNo = lastRow?.ayahEnd ?: ayahStartNo
        val chapterAyah =
            if (startNo == endtNo) "$startSth $ayahStartNo - $ayahEndNo"
            else "$startSth $ayahStartNo - $endSth $ayahEndNo"

        return "$paraPage    $chapterAyah"
    }

    /**
     * @param sura index no of Sura. Starting 1
     * @return Localized Sura name, empty String if Sura is invalid.
     */
    fun getSuraName(sura: Int): String {
        if (suraRowList.value.isNullOrEmpty()) {
            // suraRowList not loaded yet
            // try to find out from DB.
            return (repository.getSura(sura) ?: return "").nameLocal ?: ""
        }
        return suraRowList.value?.find { it.suraNo == sura }?.nameLocal ?: ""
    }

    fun getVerseStartFrom(sura: Int): Int {
        // A missing or non-numeric value gives 1.
        return databaseHelper.getVerseStartFrom(sura)?.toIntOrNull() ?: 1
    }

    public fun getStartingAyahOf(pageInQuran: Int) = repository.getStartingAyahInfo(pageInQuran)
}
