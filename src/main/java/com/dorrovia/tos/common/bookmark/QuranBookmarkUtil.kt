/*
 * Keeps two sets of Quran bookmarks. The first store is two comma-separated ID lists in
 * preferences, one for verse IDs and one for page numbers. The second is BookmarkManager, where
 * each entry is keyed by "sura:verse" and is toggled through a dialog. Each add or remove reads
 * the whole list, changes it as a set and writes the joined string back. Because of this,
 * duplicates are dropped, and concurrent writers can overwrite each other.
 */
package com.dorrovia.tos.common.bookmark

import android.app.Activity
import android.content.Context
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.composable.BookmarkDialogHelper
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

object QuranBookmarkUtil {


    private const val KEY_VERSE_BOOKMARK = "verse_bookmarks"


    @JvmStatic fun getBookmarks(context: Context): List<Int> {
        val verseBookmarks = Utils.getString(context, KEY_VERSE_BOOKMARK)!!

        // A blank value splits to [""], which becomes an empty list. Any token that is not a
        // number is skipped.
        return verseBookmarks.split(",").mapNotNull { it.toIntOrNull() }
    }

    @JvmStatic fun removeAllBookmarks(context: Context): Boolean {
        // Only the verse list is removed. Page bookmarks stay.
        return Utils.removePrefs(context, KEY_VERSE_BOOKMARK)
    }


    @JvmStatic fun containVerseBookmark(context: Context): Boolean {
        return Utils.containPrefs(context, KEY_VERSE_BOOKMARK)
    }


    @JvmStatic fun addBookmark(context: Context, verseID: Int) {
        // Going through a set means adding an ID that is already there changes nothing. For
        // example, "5,9" plus 9 stays "5,9".
        val verses = getBookmarks(context).toMutableSet()

        verses.add(verseID)

        Utils.putString(context, KEY_VERSE_BOOKMARK, verses.joinToString(","))
    }

    private const val KEY_PAGE_BOOKMARKS = "page_bookmarks"

    @JvmStatic fun getPageBookmarks(context: Context): List<Int> {
        val bookmarkList = Utils.getString(context, KEY_PAGE_BOOKMARKS)!!
        if (bookmarkList.isBlank())
            return emptyList()

        // Unlike getBookmarks, a token that is not a number throws NumberFormatException here.
        return bookmarkList
            .split(",")
            .map { it.toInt() }
    }

    @JvmStatic fun containPageBookmark(context: Context): Boolean {
        return Utils.containPrefs(context, KEY_PAGE_BOOKMARKS)
    }


    @JvmStatic fun isPageBookmarked(context: Context, pagePosition: Int): Boolean {
        return getPageBookmarks(context).contains(pagePosition)
    }


    @JvmStatic fun addPageBookmark(context: Context, pagePosition: Int) {
        val pages = getPageBookmarks(context).toMutableSet()

        pages.add(pagePosition)

        Utils.putString(context, KEY_PAGE_BOOKMARKS, pages.joinToString(","))
    }


    @JvmStatic fun removePageBookmark(context: Context, pagePosition: Int) {
        val pages = getPageBookmarks(context).toMutableSet()

        pages.remove(pagePosition)

        // Removing the last page writes "", which getPageBookmarks reads as empty. The key still
        // exists, so containPageBookmark keeps returning true.
        Utils.putString(context, KEY_PAGE_BOOKMARKS, pages.joinToString(","))
    }

    @JvmStatic
    fun Activity.addRemoveQuranBookmark(
        colorModel: ColorModel?,
        suraId: Int,
        verseID: Int,
        onBookmarkChanged: (isBookmarked: Boolean) -> Unit,
    ) {
        val searchKey = "$suraId:$verseID"

        // If no colorModel is passed, one is built from the activity's theme.
        BookmarkDialogHelper.showBookmarkDialog(this, colorModel ?: ColorUtils().initColorModel(this)!!, CategoryType.QURAN, searchKey) {
            // The state is read again after the dialog finishes, so the toast and the callback
            // show what BookmarkManager now holds.
            val isBookmarked = BookmarkManager.isValueBookmarked(this, CategoryType.QURAN, searchKey)
            val message = if (isBookmarked) {
                Constants.localizedString.addedToBookmark
            } else {
                Constants.localizedString.removedFromBookmark
            }
            showShortToast(message!!)
            onBookmarkChanged(isBookmarked)
        }
    }


    @JvmStatic fun Context.isQuranBookmarked(suraId: Int, verseID: Int): Boolean {
        val searchKey = "$suraId:$verseID"

        return BookmarkManager.isValueBookmarked(this, CategoryType.QURAN, searchKey)
    }


    @JvmStatic fun Context.getAllQuranBookmarks(): List<String> {
        return BookmarkManager.getValuesByCategory(this, CategoryType.QURAN)
    }
}
