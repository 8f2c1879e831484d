/*
 * Moves to ayah 1 of sura pos + 1. It finds the page and para holding that ayah, reloads the
 * sura's ayah list and the para's page list, then posts the position and notifies listeners.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

suspend fun FragmentPageNavigation.updateFromPageOf(pos: Int) {
    val page = pos + 1

    val pageNo = viewModel.getPageOf(page, 1)
    val (juz, juzPageNo) = viewModel.getParaPage(pageNo)

    setTotalAyahIn(page)
    setTotalPagesIn(juz)

    FragmentPageNavigation.CurrentPageInfo(
        para = juz,
        pageInPara = juzPageNo,
        pageInQuran = pageNo,
        sura = page,
        ayah = 1,
    )
        .also {
            currentPageInfo.postValue(it)
            notifyListeners(it)
        }
}
