/*
 * Reports a bookmark's position to the fragment's listeners as a CurrentPageInfo without posting
 * it to currentPageInfo, so the navigation lists do not move.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter

fun FragmentPageNavigation.notifyBookmarkSelected(bookmark: BookmarkAdapter.Bookmark) {
    notifyListeners(
        FragmentPageNavigation.CurrentPageInfo(
            para = bookmark.para,
            pageInPara = bookmark.pageInPara,
            pageInQuran = bookmark.pageInQuran,
            sura = bookmark.sura,
            ayah = bookmark.ayah
        )
    )
}
