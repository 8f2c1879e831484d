/*
 * Function object, shaped like the click handler, that passes a long-pressed bookmark straight on
 * to FragmentPageNavigation.onBookmarkItemLongClick and returns nothing.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter

class BookmarkItemLongClickHandler(private val navigation: FragmentPageNavigation) : Function1<BookmarkAdapter.Bookmark, Unit> {
    override fun invoke(bookmark: BookmarkAdapter.Bookmark) {
        navigation.onBookmarkItemLongClick(bookmark)
    }
}
