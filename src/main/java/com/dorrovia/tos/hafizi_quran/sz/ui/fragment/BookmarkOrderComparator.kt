package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.BookmarkAdapter

// Orders bookmarks by sura, then by ayah within the sura
private class BookmarkOrderComparator<T> : Comparator<BookmarkAdapter.Bookmark> {

    /**
     * Ayah only decides ties on sura. Equal sura and ayah give 0, so duplicates count as equal.
     */
    override fun compare(a: BookmarkAdapter.Bookmark, b: BookmarkAdapter.Bookmark): Int {
        val bySura = compareValues(a.sura, b.sura)
        return if (bySura != 0) bySura else compareValues(a.ayah, b.ayah)
    }
}
