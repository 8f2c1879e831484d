/*
 * Function object handing a bookmark list to FragmentPageNavigation.setBookmarks, which filters it
 * by the selected tab and displays it.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter

class BookmarksHandler(private val navigation: FragmentPageNavigation) : Function1<List<BookmarkAdapter.Bookmark>, Unit> {
    override fun invoke(items: List<BookmarkAdapter.Bookmark>) {
        navigation.setBookmarks(items)
    }
}
