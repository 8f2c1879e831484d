package com.melvolio.dua

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import com.melvolio.R
import com.melvolio.hadith_module.openFromHome
import com.utils.audio_player.AudioPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The dua pager as home's dua tile and learn-salat's dua tile reach it: its bottom menu's audio and share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuaPagerTest {

    @After
    fun stop() = FromHome.close()

    /** Home's dua tile, the sleep category, its first dua: the pager. */
    private fun openSleepDua(): Pair<DuaActivity, Activity> {
        val duas = openFromHome("dua") as DuaActivity
        tap(shownText(duas.window.decorView, "ঘুম অধ্যায়")!!)
        tap(shownText(duas.window.decorView, "ঘুমানোর দু'আ")!!)
        return duas to next(duas)
    }

    @Test
    fun audioPlaysPausesAndTheNextDuaPlaysItsOwn() {
        // As on a device, a file that is kept plays and a missing one fails to open.
        val folder = com.melvolio.core_module.Constants.DUA_FOLDER
        val kept = listOf(File(folder, "1.mp3"), File(folder, "2.mp3")).onEach { it.delete() }
        ShadowMediaPlayer.setMediaInfoProvider { source -> kept.firstOrNull { it.exists() && DataSource.toDataSource(it.path) == source }?.let { ShadowMediaPlayer.MediaInfo(60_000, 0) } }
        AudioPlayer.mPlayer = null
        val (_, pager) = openSleepDua()
        FromHome.startBackend()
        // As on a device, a download outlasts the tap that starts it (the stand-in answers at once): its task starts
        // once the tap is handled.
        ShadowPausedAsyncTask.overrideExecutor { task -> Handler(Looper.getMainLooper()).post { Thread(task).start() } }
        val pages = pager.findViewById<ViewPager>(R.id.pager_layout)
        val playButton = { page: Int -> pages.findViewWithTag<View>("ivDownload$page").parent as View }

        // The first tap downloads https://files.example/dua/1.mp3 and plays it; the second pauses it; the third plays it again.
        tap(playButton(0))
        assertTrue(FromHome.waitFor { AudioPlayer.mPlayer?.isPlaying == true })
        assertTrue(kept[0].length() > 0)
        val first = AudioPlayer.mPlayer!!
        assertEquals(DataSource.toDataSource(kept[0].path), shadowOf(first).dataSource)
        tap(playButton(0))
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(first).state)
        tap(playButton(0))
        val again = AudioPlayer.mPlayer!!
        assertTrue(again.isPlaying)
        assertEquals(DataSource.toDataSource(kept[0].path), shadowOf(again).dataSource)

        // The next dua: its button stops the first and plays its own, once downloaded.
        pages.currentItem = 1
        idle()
        tap(playButton(1))
        assertTrue(FromHome.waitFor { AudioPlayer.mPlayer !== again && AudioPlayer.mPlayer?.isPlaying == true })
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).state)
        assertEquals(DataSource.toDataSource(kept[1].path), shadowOf(AudioPlayer.mPlayer).dataSource)
    }

    @Test
    fun shareOpensWithItsOkAndSharesTheDuaText() {
        val (_, pager) = openSleepDua()
        tap(pager.findViewById(R.id.share_btn))
        val ok = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtOK)
        assertEquals("ঠিক আছে", ok.text.toString())
        tap(ok)
        val shared = shadowOf(pager).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا"))
    }

    @Test
    fun salatDuaCategoriesShowTheirDuas() {
        val salat = openFromHome("namaz_shikkha")
        // Learn-salat's dua tile, then its rows: after the prayer, special prayers, suras.
        tap(laidOut(salat.findViewById<RecyclerView>(R.id.recyclerView)).findViewHolderForAdapterPosition(4)!!.itemView)
        val categories = next(salat)
        for ((row, dua) in listOf("নামাযের শেষে" to "সালাম ফেরানোর পর", "বিশেষ নামায" to "বিতর নামাযের দু'আ কুনূত", "সূরা" to "সূরা ফাতিহা")) {
            tap(shownText(categories.window.decorView, row)!!)
            val shown = texts(next(categories).window.decorView)
            assertTrue(shown.toString(), shown.contains(dua))
        }
    }
}
