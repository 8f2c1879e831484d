/*
 * Moves to ayah 1 of the sura at a zero-based index (1 gives sura 2), reloads the ayah and page
 * lists, posts the position and notifies listeners.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

fun FragmentPageNavigation.updateFromPageOf(suraIndex: Int) {
    val sura = suraIndex + 1
    val ayah = 1
    val pageOfBook = viewModel.getPageOf(sura, ayah)

    val (para, pageInPara) = viewModel.getParaPage(pageOfBook)

    setTotalAyahIn(sura)
    setTotalPagesIn(para)

    val pageInfo =
        FragmentPageNavigation.CurrentPageInfo(
            para, pageInPara, pageOfBook, sura, ayah
        )

    currentPageInfo.postValue(pageInfo)

    notifyListeners(pageInfo)
}
