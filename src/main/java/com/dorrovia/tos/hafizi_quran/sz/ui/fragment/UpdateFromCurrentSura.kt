/*
 * Moves to a zero-based ayah index in the current sura, refreshes the page list, posts the
 * position and notifies listeners; needs currentPageInfo set first.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

fun FragmentPageNavigation.updateFromCurrentSura(ayahIndex: Int) {
    val sura = currentPageInfo.value!!.sura
    val ayah = ayahIndex + 1
    val eqNumber = viewModel.getPageOf(sura, ayah)

    val (para, pageInPara) = viewModel.getParaPage(eqNumber)

    setTotalPagesIn(para)

    val pageInfo = FragmentPageNavigation.CurrentPageInfo(
        para, pageInPara, eqNumber, sura, ayah
    )

    currentPageInfo.postValue(pageInfo)

    notifyListeners(pageInfo)
}
