package com.dorrovia.tos.hafizi_quran

import com.melvolio.quranproject.R

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorrovia.tos.RoutedController
import com.dorrovia.tos.RoutedSession
import com.dorrovia.tos.RoutedTransportControls
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.freshAudioServiceConnection
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.library.pageView.view.ClickHighlightPageView
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranActivityLandscape
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranPageActivity
import com.dorrovia.tos.hafizi_quran.ui.dialog.AyahRangeSelectorDialog
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentBottomBar
import com.melvolio.FromHome
import com.melvolio.core_module.media_player.Server
import com.utils.Utils
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/** The printed Quran as a user reaches it: app start, the home's "printed_quran" tile, the edition's row. */
@RunWith(RobolectricTestRunner::class)
// The player's commands reach the audio service and its metadata comes back through the media session routing.
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class PrintedQuranTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * As on a fresh install: no pack or recitation downloaded by an earlier test (the folders are the process's), and no
     * page kept by an earlier test's landscape screen (a static of the page screen).
     */
    @Before
    fun freshInstall() {
        File(Constants.QURAN_PAGES_ROOT_DIR).deleteRecursively()
        File(RecitationManager().getSelectedReciter(app).getPathFor(1)).delete()
        QuranPageActivity.lastReadPagePosition = -1
    }

    @After
    fun stopBackend() = FromHome.close()

    /** Runs the main looper (a frame's millisecond at a time) until [done] holds or ~20 s pass, as background work finishes. */
    private fun <T : Any> waitFor(done: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            runCatching(done).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        return done()!!
    }

    /** App start (Dhaka chosen) → home → the "printed_quran" tile → the edition's row → its page screen. */
    private fun openPrintedQuran(): QuranPageActivity {
        freshAudioServiceConnection()
        // The system binds the reader's audio service when its player connects.
        val server = Robolectric.buildService(Server::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, Server::class.java), server.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE))
        )
        val list = FromHome.tapTile(FromHome.openHome(), "printed_quran") as QuranListActivity
        waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return FromHome.next(list) as QuranPageActivity
    }

    /** The bottom bar's drawer button; Robolectric draws no frames, so the window's are drawn while the drawer slides in. */
    private fun openDrawer(pages: QuranPageActivity): DrawerLayout {
        pages.findViewById<View>(R.id.ivLeftDrawer).performClick()
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(25) {
            pages.window.decorView.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return pages.findViewById(R.id.drawerLayout)
    }

    private val QuranPageActivity.pageShown get() = findViewById<ViewPager>(R.id.viewPager).let { it.adapter!!.count - it.currentItem }

    /** The drawer's sura list: the user scrolls to [sura] and taps its row. */
    private fun tapSuraInDrawer(pages: QuranPageActivity, sura: Int) {
        openDrawer(pages)
        val position = HafiziQuranRepository(app).getAllSuraRow().indexOfFirst { it.suraNo == sura }
        val suras = pages.findViewById<RecyclerView>(R.id.navSuraList)
        suras.scrollToPosition(position)
        val row = waitFor { suras.findViewHolderForAdapterPosition(position) }.itemView
        assertTrue(row.findViewById<TextView>(R.id.text1).text.contains(HafiziQuranRepository(app).getSura(sura)!!.nameLocal))
        row.performClick()
    }

    /** Play without the pack asks to download it; "high" fetches it from the stand-in and the page screen reopens with it. */
    private fun downloadPack(pages: QuranPageActivity): QuranPageActivity {
        FromHome.startBackend()
        pages.findViewById<View>(R.id.playButtonLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.melvolio.core_module.R.id.tvHigh).performClick()
        waitFor { shadowOf(pages).nextStartedActivity?.takeIf { it.component?.className == QuranPageActivity::class.java.name } }
            .let { return Robolectric.buildActivity(QuranPageActivity::class.java, it).setup().get() }
    }

    /**
     * Play on the page shown: the play sheet offers the page's [sura] whole, and its play fetches that sura's recitation
     * from the stand-in (which Robolectric's player plays as an 8 s one). Returns the player once it names a verse.
     */
    private fun playThePage(pages: QuranPageActivity, sura: Int): View {
        val reciter = RecitationManager().getSelectedReciter(app)
        File(reciter.getPathFor(sura)).delete()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(reciter.getPathFor(sura)), ShadowMediaPlayer.MediaInfo(8000, 0))
        pages.findViewById<View>(R.id.playButtonLayout).let { assertTrue(it.isShown); it.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = waitFor { pages.supportFragmentManager.fragments.filterIsInstance<FragmentBottomBar>().single()
            .childFragmentManager.fragments.filterIsInstance<AyahRangeSelectorDialog>().firstOrNull()?.view
            ?.takeIf { it.findViewById<TextView>(R.id.startRangeTextView).text.isNotBlank() } }
        val name = HafiziQuranRepository(app).getSura(sura)!!
        assertEquals(listOf("${name.nameLocal} $sura : 1", "${name.nameLocal} $sura : ${name.totalAyah}").map { com.dorrovia.utils.Utils.getLocalizedNumber(it) },
            listOf(R.id.startRangeTextView, R.id.endRangeTextView).map { sheet.findViewById<TextView>(it).text.toString() })
        sheet.findViewById<View>(R.id.playButton).performClick()
        val player = pages.findViewById<View>(R.id.media_player_layout)
        waitFor { player.takeIf { it.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.tvTitle).text.isNotBlank() } }
        assertTrue(File(reciter.getPathFor(sura)).length() > 0)
        return player
    }

    private val View.title get() = findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun bottomBarButtonsShowAndRespond() {
        val pages = openPrintedQuran()
        // The page shown is the 240-pixel-wide placeholder page under images/quran_pages/hafizi_emdadia.
        assertEquals(240, waitFor { (pages.findViewById<ClickHighlightPageView>(R.id.image).drawable as? BitmapDrawable)?.bitmap?.width })
        for (id in listOf(R.id.ivLeftDrawer, R.id.ivBookmark, R.id.layoutQari, R.id.ivPlay, R.id.ivHighlight, R.id.ivLandscape)) {
            val button = pages.findViewById<View>(id)
            val shows = { button.isShown && button.width > 0 && button.height > 0 }
            // The bars hide by themselves 2 s after the page opens; a user taps the page to bring them back.
            if (!pages.findViewById<View>(R.id.toolbar).isShown) pages.findViewById<View>(R.id.image).performClick()
            // The bar is laid out on a frame after it shows.
            runCatching { waitFor { true.takeIf { shows() } } }
            assertTrue("${button.resources.getResourceEntryName(id)} shows", shows())
        }
        assertTrue(openDrawer(pages).isDrawerOpen(Gravity.LEFT))
        pages.findViewById<View>(R.id.ivBookmark).performClick()
        assertTrue(QuranBookmarkUtil.isPageBookmarked(app, pages.pageShown))
    }

    @Test
    fun drawerTurnsToTheTappedSuraAndPara() {
        val pages = openPrintedQuran()
        // Al-Ikhlas (sura 112) is on page 4.
        tapSuraInDrawer(pages, 112)
        assertEquals(4, waitFor { pages.pageShown.takeIf { it == 4 } })

        // The para tab shows the page's para (30); the user scrolls up to para 1 and taps it.
        pages.findViewById<View>(R.id.paraListText).performClick()
        val paras = pages.findViewById<RecyclerView>(R.id.paraRecyclerView)
        waitFor { paras.findViewHolderForAdapterPosition(29)?.takeIf { paras.isShown } }
        paras.scrollToPosition(0)
        waitFor { paras.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals(1, waitFor { pages.pageShown.takeIf { it == 1 } })
    }

    @Test
    fun thePackDownloadsThenPlayRecitesAndLandscapeOpens() {
        val pages = downloadPack(openPrintedQuran())
        assertTrue(File(Constants.QURAN_PAGES_ROOT_DIR, "hafizi_emdadia_1152/db/ayahinfo.db").exists())
        // The reopened page screen hides its bars (the player with them) 2 s after it opens; the user taps the page to
        // bring them back, then plays Al-Fatiha on its page (3) and stops it with the player's stop button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        pages.findViewById<View>(R.id.image).performClick()
        playThePage(pages, 1).let {
            assertEquals("১. আল ফাতিহা, আয়াত ১", it.title)
            it.findViewById<View>(R.id.stopButton).performClick()
        }
        // The user turns to Al-Ikhlas's page (4, from the pack).
        tapSuraInDrawer(pages, 112)
        waitFor { pages.pageShown.takeIf { it == 4 } }
        val ikhlas = HafiziQuranRepository(app).getSura(112)!!.nameLocal
        // The page's bookmark (bottom bar) is listed in the open drawer's page bookmarks by the page's sura.
        pages.findViewById<View>(R.id.ivBookmark).performClick()
        pages.findViewById<View>(R.id.bookmarkListText).performClick()
        pages.findViewById<View>(R.id.bookmarkTabPage).performClick()
        val bookmarks = pages.findViewById<RecyclerView>(R.id.rvBookmark)
        assertTrue(waitFor { bookmarks.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.suraTextView).text.contains(ikhlas))
        val player = playThePage(pages, 112)
        assertEquals("১১২. $ikhlas, আয়াত ১", player.title)

        // The toolbar's translation opens the reader at the page's first ayah.
        pages.findViewById<View>(R.id.translation).performClick()
        val reader = shadowOf(pages).nextStartedActivity
        assertEquals("112" to 1, reader.getStringExtra("key_sura_id") to reader.getIntExtra("key_verses_id", 0))

        // Stopped there, the next pages' suras recite in turn, each turned to from the drawer's sura tab (pages 5 and 6).
        pages.findViewById<View>(R.id.suraListText).performClick()
        for ((sura, verse) in listOf(113 to "১১৩. আল ফালাক, আয়াত ১", 114 to "১১৪. আন নাস, আয়াত ১")) {
            player.findViewById<View>(R.id.stopButton).performClick()
            tapSuraInDrawer(pages, sura)
            waitFor { pages.pageShown.takeIf { it == sura - 108 } }
            assertEquals(verse, playThePage(pages, sura).title)
        }

        pages.findViewById<View>(R.id.ivLandscape).performClick()
        val landscape = FromHome.next(pages) as QuranActivityLandscape
        assertTrue(waitFor { landscape.findViewById<RecyclerView>(R.id.recyclerView).childCount.takeIf { it > 0 } } > 0)
        // The user scrolls up to page 1, then down to the last (6): a new toast names its ayahs.
        val leaves = landscape.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = ShadowToast.getLatestToast()
        leaves.scrollBy(0, -100000)
        leaves.scrollBy(0, 100000)
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast()?.takeIf { it !== shown }?.view
            ?.findViewById<TextView>(com.melvolio.core_module.R.id.tvMessage)?.text.toString()
        val nas = HafiziQuranRepository(app).getSura(114)!!.nameLocal
        assertTrue(toast, toast.endsWith(com.dorrovia.utils.Utils.getLocalizedNumber("$nas 1 - 6")))
    }

    @Test
    fun aTappedAyahIsHighlightedWithItsMenu() {
        val pages = downloadPack(openPrintedQuran())
        // Page 3 (Al-Fatiha): its second ayah fills the page image's second text row (y 49-97). The user taps once the page
        // shows with its ayahs' places (from the pack's coordinates).
        val page = waitFor { pages.findViewById<ViewPager>(R.id.viewPager).let { pager ->
            (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.findViewById<ClickHighlightPageView>(R.id.image)
        }.takeIf { it.drawable != null && it.width > 0 && ReflectionHelpers.getField<Set<*>>(it, "ayahBounds").isNotEmpty() } }
        val point = floatArrayOf(120f, 73f).also { page.imageMatrix.mapPoints(it) }
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the ayah is highlighted (page ${pages.pageShown}, taps locked: ${page.onHighlightedListener?.isHighlightLocked()})",
            ReflectionHelpers.getField<Set<*>>(page, "currentSelectionBounds").isNotEmpty())
        // The ayah's menu shows over the page; its translation opens that ayah in the reader.
        val menu = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .last { it.findViewById<View>(R.id.translationButton) != null }
        menu.findViewById<View>(R.id.translationButton).performClick()
        val reader = shadowOf(pages).nextStartedActivity
        assertEquals("1" to 2, reader.getStringExtra("key_sura_id") to reader.getIntExtra("key_verses_id", 0))
    }

    @Test
    fun theReciterListReadsAndAChoiceIsShown() {
        val pages = openPrintedQuran()
        pages.findViewById<View>(R.id.layoutQari).performClick()
        val rows = waitFor { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMasayelHintItem).takeIf { it.childCount > 1 } }
        val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvReciterItem) }
        assertTrue(texts.all { it.isShown && it.text.isNotBlank() && it.height > 0 })
        val other = texts.last { it.text.toString() != pages.findViewById<TextView>(R.id.tvQari).text.toString() }
        (other.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(other.text.toString(), pages.findViewById<TextView>(R.id.tvQari).text.toString())
    }

    @Test
    fun aLongPressOnAnEditionRowOpensNoReaderWhenReleased() {
        val list = FromHome.tapTile(FromHome.openHome(), "printed_quran") as QuranListActivity
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
        // The finger stays down past the long-press timeout, then lifts.
        val (x, y) = row.width / 2f to row.height / 2f
        val down = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val up = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(list).nextStartedActivity)
    }
}
