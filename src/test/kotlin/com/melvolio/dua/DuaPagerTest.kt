package com.melvolio.dua

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melvolio.R
import com.melvolio.core_module.network.BackendHost
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.hadith_module.composeTap
import com.melvolio.hadith_module.composeTexts
import com.melvolio.hadith_module.idle
import com.melvolio.hadith_module.layOut
import com.melvolio.hadith_module.next
import com.melvolio.hadith_module.openFromHome
import com.melvolio.hadith_module.shownTexts
import com.melvolio.hadith_module.tap
import com.melvolio.hadith_module.tapText
import com.melvolio.hadith_module.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The dua pager as home's dua tile and learn-salat's dua tile reach it: its bottom menu's bookmark and audio. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuaPagerTest {

    @After
    fun stopBackend() {
        com.melvolio.FromHome.close()
        // The app's preferences live on between tests: the bookmark made here goes.
        BookmarkManager.setOrMoveValueToTags(RuntimeEnvironment.getApplication(), listOf(BookmarkManager.DEFAULT_TAG), CategoryType.DUA, "1", ActionType.DELETE)
    }

    /** Home's dua tile, the sleep category, its first dua: the pager. */
    private fun openSleepDua(): Pair<DuaActivity, Activity> {
        val duas = openFromHome("dua") as DuaActivity
        tapText(duas.window.decorView, "ঘুম অধ্যায়")
        tapText(duas.window.decorView, "ঘুমানোর দু'আ")
        return duas to next(duas)
    }

    @Test
    fun bookmarkButtonKeepsTheDuaInItsFolder() {
        val (duas, pager) = openSleepDua()
        tap(pager.findViewById(R.id.book_mark_btn))
        // The bookmark dialog: the default folder, then save.
        val roots = { listOf(pager.window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView } }
        composeTap(roots) { it == BookmarkManager.DEFAULT_TAG }
        composeTap(roots) { it == "সংরক্ষণ করুন" }
        pager.finish()
        idle()

        // Back from the category to the dua screen's tabs; the bookmark tab's folder lists the dua.
        tap(duas.findViewById(R.id.layoutCategory))
        tapText(duas.window.decorView, "বুকমার্ক")
        composeTap({ listOf(duas.window.decorView) }) { it == BookmarkManager.DEFAULT_TAG }
        assertTrue(composeTexts(duas.window.decorView).toString(), "ঘুমানোর দু'আ" in composeTexts(duas.window.decorView))
    }

    @Test
    fun audioIsDownloadedAndPlayed() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val (_, pager) = openSleepDua()
        System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        tap(pager.findViewById(R.id.download_btn))
        // The pager asks for https://files.example/dua/1.mp3 and plays it once it is kept.
        val kept = File(com.melvolio.core_module.Constants.DUA_FOLDER, "1.mp3")
        waitUntil { com.utils.AudioPlayer.AudioPlayer.mPlayer?.isPlaying == true }
        assertTrue(kept.length() > 0)
        assertEquals(DataSource.toDataSource(kept.path), shadowOf(com.utils.AudioPlayer.AudioPlayer.mPlayer).dataSource)
    }

    @Test
    fun salatDuaCategoriesShowTheirDuas() {
        val salat = openFromHome("namaz_shikkha")
        // Learn-salat's dua tile, then the category "after the prayer".
        tap(layOut(salat.findViewById<RecyclerView>(R.id.recyclerView)).findViewHolderForAdapterPosition(4)!!.itemView)
        val categories = next(salat)
        tapText(categories.window.decorView, "নামাযের শেষে")
        val pager = next(categories)
        val shown = shownTexts(pager.window.decorView)
        assertTrue(shown.toString(), shown.contains("সালাম ফেরানোর পর"))
    }
}
