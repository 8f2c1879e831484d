package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter

class BookmarkOrderComparator : Comparator<BookmarkAdapter.Bookmark> {
    override fun compare(p0: BookmarkAdapter.Bookmark, p1: BookmarkAdapter.Bookmark): Int {
        // the sura weight must exceed the largest ayah number so suras never overlap
        val p0ValueInOrder = p0.sura*1000+p0.ayah
        // Example: sura 2, ayah 255 maps to 2255, which sorts before sura 3, ayah 1 (3001).
        val p1ValueInOrder = p1.sura*1000+p1.ayah
        return p0ValueInOrder.compareTo(p1ValueInOrder)
    }
}
