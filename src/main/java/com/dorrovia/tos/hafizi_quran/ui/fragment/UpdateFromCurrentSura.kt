/*
 * Moves to ayah pos + 1 of the sura already held in currentPageInfo, which must be set or the !!
 * throws. It looks up that ayah's page and para, reloads the page list, then posts the new
 * position and notifies listeners.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

suspend fun FragmentPageNavigation.updateFromCurrentSura(pos: Int) {
    val sura = this.currentPageInfo.value!!.sura

    val page = pos + 1

    val pageNo = viewModel.getPageOf(sura, page)
    val (juz, juzPageNo) = viewModel.getParaPage(pageNo)

    setTotalPagesIn(juz)

    FragmentPageNavigation.CurrentPageInfo(
        para = juz,
        pageInPara = juzPageNo,
        pageInQuran = pageNo,
        sura = sura,
        ayah = page,
    )
        .also {
            currentPageInfo.postValue(it)
            notifyListeners(it)
        }
}
