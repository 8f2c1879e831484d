package com.melvolio.dua

import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import com.melvolio.R
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.hadith_module.composeTap
import com.melvolio.hadith_module.openFromHome
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The dua bookmarks as the user makes and reads them: the pager's bookmark button keeps a dua in a folder, and the
 * dua screen's bookmark tab opens it from that folder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuaBookmarkScreensTest {

    @After
    fun stop() {
        FromHome.close()
        // The app's preferences live on between tests: the bookmark made here goes.
        BookmarkManager.setOrMoveValueToTags(RuntimeEnvironment.getApplication(), listOf(BookmarkManager.DEFAULT_TAG), CategoryType.DUA, "1", ActionType.DELETE)
    }

    @Test
    fun bookmarkedDuaOpensFromItsFolder() {
        val duas = openFromHome("dua") as DuaActivity
        tap(shownText(duas.window.decorView, "ঘুম অধ্যায়")!!)
        tap(shownText(duas.window.decorView, "ঘুমানোর দু'আ")!!)
        val pager = next(duas)
        // The pager's bookmark button: the default folder, then save.
        tap(pager.findViewById(R.id.book_mark_btn))
        val roots = { listOf(pager.window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView } }
        composeTap(roots) { it == BookmarkManager.DEFAULT_TAG }
        composeTap(roots) { it == "সংরক্ষণ করুন" }
        pager.finish()
        idle()

        // Back on the dua screen: the bookmark tab, the folder, the dua.
        tap(duas.findViewById(R.id.layoutCategory))
        tap(shownText(duas.window.decorView, "বুকমার্ক")!!)
        composeTap({ listOf(duas.window.decorView) }) { it == BookmarkManager.DEFAULT_TAG }
        composeTap({ listOf(duas.window.decorView) }) { it == "ঘুমানোর দু'আ" }
        val shown = texts(next(duas).window.decorView)
        assertTrue(shown.toString(), "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا" in shown)
    }
}
