/*
 * Moves to the first page of para pos + 1 (pos 0 gives para 1). It looks up that page's overall
 * number and its starting sura and ayah, reloads both lists, then posts the position and notifies
 * listeners.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

suspend fun FragmentPageNavigation.updateFromNextPage(pos: Int) {
    val page = pos + 1

    val pageNo = viewModel.getCumulativePageNo(page, 1)
    val sura = viewModel.getSuraStartFor(page, 1)
    val ayah = viewModel.getAyahStartFor(page, 1)

    setTotalPagesIn(page)
    setTotalAyahIn(sura)

    FragmentPageNavigation.CurrentPageInfo(
        para = page,
        pageInPara = 1,
        pageInQuran = pageNo,
        sura = sura,
        ayah = ayah
    ).also {
        currentPageInfo.postValue(it)
        notifyListeners(it)
    }
}
