/*
 * Function object that forwards a clicked bookmark to FragmentPageNavigation.onBookmarkItemClick,
 * which opens that bookmark's position in a lifecycle-scoped coroutine.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter

class BookmarkItemClickHandler(private val navigation: FragmentPageNavigation) : Function1<BookmarkAdapter.Bookmark, Unit> {
    override fun invoke(bookmark: BookmarkAdapter.Bookmark) {
        navigation.onBookmarkItemClick(bookmark)
    }
}
