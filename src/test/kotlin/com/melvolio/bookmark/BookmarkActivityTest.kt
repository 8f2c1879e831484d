package com.melvolio.bookmark

import com.melvolio.FromHome
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.composeTap
import com.melvolio.hadith_module.composeTexts
import com.melvolio.hadith_module.hadithRows
import com.melvolio.hadith_module.openHadithDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The hadith reader's bookmark entry (ModuleSetup): BookmarkActivity opens the hadith bookmark folders. */
@RunWith(RobolectricTestRunner::class)
class BookmarkActivityTest {

    @After
    fun stop() {
        FromHome.close()
    }

    /** A hadith kept in the default folder from its details is listed in that folder of the hadith bookmarks. */
    @Test
    fun hadithBookmarkedInItsDetailsIsListedInItsFolder() {
        FromHome.startBackend()
        val (books, details) = openHadithDetails()
        tap(hadithRows(details).getChildAt(0).findViewById(R.id.ivHadithBookmark))
        val dialogRoots = { listOfNotNull(details.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        composeTap(dialogRoots) { it == BookmarkManager.DEFAULT_TAG }
        composeTap(dialogRoots) { it == "সংরক্ষণ করুন" }

        // Back on the hadith screen: its "saved hadiths" tile opens the hadith bookmarks.
        details.finish()
        tap(shownText(books.window.decorView, "সংরক্ষিত হাদীসসমূহ")!!)
        val bookmarks = next(books)
        assertEquals(BookmarkActivity::class.java, bookmarks.javaClass)
        val root = bookmarks.window.decorView
        assertTrue(FromHome.waitFor { composeTexts(root).any { it == "হাদীস বুকমার্ক" || it == "Hadith Bookmark" } })
        composeTap({ listOf(root) }) { it == BookmarkManager.DEFAULT_TAG }
        assertTrue(FromHome.waitFor { "ওহীর সূচনা" in composeTexts(root) })
        assertTrue(composeTexts(root).toString(), "Sahih Bukhari" in composeTexts(root))
    }
}
