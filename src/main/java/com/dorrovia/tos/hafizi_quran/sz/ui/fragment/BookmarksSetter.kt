/*
 * Passes each bookmark list it is called with to setBookmarks, which filters and displays it.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.BookmarkAdapter

private class BookmarksSetter(private val navigation: FragmentPageNavigation) :
    (List<BookmarkAdapter.Bookmark>) -> Unit {
    override fun invoke(t: List<BookmarkAdapter.Bookmark>) {
        navigation.setBookmarks(t)
    }
}
