/*
 * Keeps two integer bookmark lists, verse IDs and page positions, each stored as one comma-joined
 * string under its own key through Utils.getString and putString. Each add or remove reads the
 * whole list, turns it into a set so duplicates collapse, changes it and writes the joined string
 * back.
 */
package com.dorrovia.tos.common.bookmark

import android.content.Context
import com.dorrovia.tos.quran.necessary.Utils

object BookmarkUtil {

    private const val KEY_VERSE_BOOKMARK = "verse_bookmarks"
    private const val KEY_PAGE_BOOKMARKS = "page_bookmarks"

    @JvmStatic
    fun getBookmarks(context: Context): List<Int> {
        // Pieces that are not whole numbers are dropped, so "3,,7" gives [3, 7] and an empty
        // stored string gives an empty list.
        return Utils.getString(context, KEY_VERSE_BOOKMARK)!!.split(",", )
        .mapNotNull { it.toIntOrNull() } // (""|" "->null)
    }

    @JvmStatic
    fun containVerseBookmark(context: Context): Boolean {
        return Utils.containPrefs(context, KEY_VERSE_BOOKMARK)
    }

    @JvmStatic
    fun addBookmark(context: Context, verseID: Int) {
        // The set keeps first-seen order, so adding 5 to "3,7" stores "3,7,5", and adding 3 again
        // leaves "3,7".
        val bookmarks = getBookmarks(context).toMutableSet()
        bookmarks.add(verseID)
        Utils.putString(context, KEY_VERSE_BOOKMARK, bookmarks.joinToString(separator = ","))
    }

    @JvmStatic
    fun removeBookmark(context: Context, verseID: Int) {
        val bookmarks = getBookmarks(context).toMutableSet()
        bookmarks.remove(verseID)
        Utils.putString(context, KEY_VERSE_BOOKMARK, bookmarks.joinToString(separator = ","))
    }

    @JvmStatic
    fun isBookmarked(context: Context, verseID: Int): Boolean {
        return getBookmarks(context).contains(verseID)
    }

    @JvmStatic
    fun getPageBookmarks(context: Context): List<Int> {
        val data = Utils.getString(context, KEY_PAGE_BOOKMARKS)!!
        // Without this check, splitting an empty string gives one empty piece, and toInt fails on
        // it.
        if (data.isBlank()) return emptyList()
        return data.split(",").map { item ->
            item.toInt()
        }
    }

    @JvmStatic
    fun containPageBookmark(context: Context): Boolean {
        return Utils.containPrefs(context, KEY_PAGE_BOOKMARKS)
    }

    @JvmStatic
    fun isPageBookmarked(context: Context, pagePosition: Int): Boolean {
        return getPageBookmarks(context).contains(pagePosition)
    }
    
    @JvmStatic
    fun addPageBookmark(context: Context, pagePosition: Int) {
        val bookmarks = getPageBookmarks(context).toMutableSet()
        bookmarks.add(pagePosition)
        Utils.putString(context, KEY_PAGE_BOOKMARKS, bookmarks.joinToString(separator = ","))
    }

    @JvmStatic
    fun removePageBookmark(context: Context, pagePosition: Int) {
        val bookmarks = getPageBookmarks(context).toMutableSet()
        bookmarks.remove(pagePosition)
        Utils.putString(context, KEY_PAGE_BOOKMARKS, bookmarks.joinToString(separator = ","))
    }
}
