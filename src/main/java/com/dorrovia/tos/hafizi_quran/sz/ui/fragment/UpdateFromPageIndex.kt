/*
 * Takes pageIndex as a zero-based para index and moves to page one of that para: it reloads the
 * page and ayah lists, posts the position and notifies listeners.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

fun FragmentPageNavigation.updateFromPageIndex(pageIndex: Int) {
    val para = pageIndex + 1
    val pageInPara = 1

    val eqNumber = viewModel.getCumulativePageNo(para, pageInPara)
    val sura = viewModel.getSuraStartFor(para, pageInPara)
    val ayah = viewModel.getAyahStartFor(para, pageInPara)

    setTotalPagesIn(para)
    setTotalAyahIn(sura)

    val pageInfo = FragmentPageNavigation.CurrentPageInfo(para, pageInPara, eqNumber, sura, ayah)

    currentPageInfo.postValue(pageInfo)

    notifyListeners(pageInfo)
}
