/*
 * Tells the listeners about a bookmark's page, sura and ayah without posting currentPageInfo, so
 * the panel lists keep their selection.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.BookmarkAdapter

fun FragmentPageNavigation.updateFromBookmark(bookmark: BookmarkAdapter.Bookmark) {
    val pageInfo = FragmentPageNavigation.CurrentPageInfo(
        bookmark.para,
        bookmark.pageInPara,
        bookmark.pageInQuran,
        bookmark.sura,
        bookmark.ayah
    )

    notifyListeners(pageInfo)
}
