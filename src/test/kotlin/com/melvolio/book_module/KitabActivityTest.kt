/*
 * Tests KitabActivity in two ways: launched directly through open, and reached from home with the
 * FromHome helpers. They check the tabs against kitabTabs, the offline page chosen by the
 * "key_will_show_offline_kitab" extra, and a stored book opening PDFActivity with a PdfModel. They
 * also check the toolbar ⓘ and floating ⓘ dialogs, the info prompt on the fifth opening, the
 * delete prompt on a long press, and books stored without a cover. Book records and files are
 * always written before the list that reads them is shown. FromHome.close() runs after each test,
 * and the home-based tests fix a 360dp by 640dp xxhdpi screen.
 */
package com.melvolio.book_module

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melvolio.book_module.utility.Files
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView
import com.melvolio.FromHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KitabActivityTest {
    /**
     * This runs after every test, including the ones that never start the backend.
     */
    @After fun stop() = FromHome.close()

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity to resumed, and idling the main looper then runs posted work such
     * as fragment and pager setup before any assertion.
     */
    private fun open(intent: Intent): KitabActivity {
        val activity = Robolectric.buildActivity(KitabActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun opensWithItsTabs() {
        val activity = open(Intent(context, KitabActivity::class.java))

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val titles = context.kitabTabs
        // The tabs must match kitabTabs in both number and order.
        assertEquals(titles.size, tabs.tabCount)
        assertEquals(titles.toList(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The "all books" page is shown first.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun offlineListShowsAStoredBookAndOpensItInPdfActivity() {
        // A downloaded book: its record (as the download handler writes it) and its file.
        val url = "https://cdn.example/books/fiqh_primer.pdf"
        Utils.writeOfflineBookData(context, 42, "Author A", "Fiqh Primer", url, "")
        // The file name matches the last part of the URL, and the PdfModel checks below expect
        // that name and that the file exists.
        File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + "fiqh_primer.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }

        // The extra starts the pager on page 1, the offline page.
        val activity = open(Intent(context, KitabActivity::class.java).putExtra("key_will_show_offline_kitab", true))
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)

        // first throws if no KitabListFragmentOffline is attached, which fails the test.
        val fragment = activity.supportFragmentManager.fragments.first { it is KitabListFragmentOffline }
        val recyclerView = fragment.requireView()
            .findViewById<PullToRefreshRecyclerView>(R.id.book_pull_refresh_recyclerview).recyclerView
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)
        val row = recyclerView.getChildAt(0)
        assertEquals("Fiqh Primer", row.findViewById<TextView>(R.id.tvKitabName).text.toString())

        row.findViewById<View>(R.id.cardView).performClick()
        // Idling lets work posted by the click handler run, so the shadow sees the started Intent.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the earliest recorded started Intent, and the target is
        // checked by its class name string.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.melvolio.pdf.PDFActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        val model = started.extras!!.getSerializable(PdfViewer.KEY_PDF_INFOS) as PdfModel
        assertEquals("Fiqh Primer", model.toolbarTitle)
        // The folder and name come from the stored record and URL, and joining them must find the
        // file written above.
        assertEquals(Files.Dirs.STORAGE_DIRECTORY_BOOKS, model.pdfFolder)
        assertEquals("fiqh_primer.pdf", model.pdfName)
        assertTrue(File(model.pdfFolder, model.pdfName).exists())
    }

    /**
     * The books' toolbar reads its title, then the ⓘ, shown and sized; a tap opens the books' info.
     * So does the ⓘ button, its picture drawn, that floats at the bottom end of the pager.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun toolbarInfoOpensTheBooksInfo() {
        val kitab = FromHome.tapTile(FromHome.openHome(), "kitab")
        // Both views are looked up inside app_bar, so views with the same ids elsewhere on the
        // screen are not matched.
        val (title, info) = listOf(R.id.tvTitle, R.id.ivInfo).map { kitab.findViewById<View>(R.id.app_bar).findViewById<View>(it) }
        // title.right <= info.left means the title ends before the ⓘ starts, so the two never
        // overlap, and the message reports the ⓘ size on failure.
        assertTrue("ⓘ ${info.width}x${info.height}", info.isShown && info.width > 0 && info.height > 0 && title.right <= info.left)
        FromHome.tap(info)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && FromHome.texts(dialog.window!!.decorView).any { it.contains(context.getString(R.string.book_info_title)) })
        dialog.dismiss()

        val fab = kitab.findViewById<ImageView>(R.id.fabInfo)
        val (pager, at) = FromHome.box(kitab.findViewById(R.id.viewPager)) to FromHome.box(fab)
        // The button's box must lie inside the pager's box, with its centre right of and below the
        // pager's centre. For a pager 1080 px wide, the button's centre x must exceed 540.
        assertTrue("ⓘ button at $at, pager at $pager", pager.contains(at) &&
            at.centerX() > pager.centerX() && at.centerY() > pager.centerY())
        // The NATIVE graphics mode on this test makes drawing produce real pixels for
        // FromHome.inked to inspect.
        assertTrue("the ⓘ button draws no picture", FromHome.inked(fab))
        FromHome.tap(fab)
        val again = ShadowDialog.getLatestDialog()
        // again !== dialog proves that the button showed a new dialog rather than the first one
        // being found again.
        assertTrue(again !== dialog && again.isShowing && FromHome.texts(again.window!!.decorView)
            .any { it.contains(context.getString(R.string.book_info_title)) })
    }

    /** On every fifth opening of the books from the home, the info prompt: its "don't show again" row labelled, the row and OK on the screen, OK closing it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun infoPromptOnTheFifthOpeningClosesWithOk() {
        FromHome.startBackend()
        val home = FromHome.openHome()
        // Four openings must show no dialog with the don't-show row, and the fifth tap below must
        // show it.
        repeat(4) { FromHome.tapTile(home, "kitab") }
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.layoutDontShowView) != null })
        FromHome.tapTile(home, "kitab")

        val prompt = ShadowDialog.getLatestDialog()
        val row = prompt.findViewById<View>(R.id.layoutDontShowView)
        val ok = prompt.findViewById<TextView>(R.id.tvOk)
        assertEquals(context.getString(R.string.dont_show_again), prompt.findViewById<TextView>(R.id.tvChecked).text.toString())
        // a phone dialog's width (its plain Dialog window wraps the layout)
        assertTrue(prompt.window!!.decorView.width >= 280 * context.resources.displayMetrics.density)
        // A height above zero means the row and OK are laid out on screen, and the message gives
        // both heights in pixels.
        assertTrue("row ${row.height} px, OK ${ok.height} px", row.isShown && row.height > 0 && ok.height > 0)
        FromHome.tap(ok)
        assertFalse(prompt.isShowing)
    }

    /** A long press on a downloaded book asks to delete it; the finger lifted opens nothing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun longPressOnADownloadedBookAsksToDeleteItAndOpensNothing() {
        FromHome.startBackend()
        val url = "https://cdn.example/books/fiqh_primer.pdf"
        Utils.writeOfflineBookData(context, 42, "Author A", "Fiqh Primer", url, "")
        File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + "fiqh_primer.pdf")
            .apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        val kitab = FromHome.tapTile(FromHome.openHome(), "kitab")
        // Laying out before and after the tab tap gives the tab and the offline rows real sizes to
        // tap and search.
        FromHome.layOut(kitab.window.decorView)
        FromHome.tap(kitab.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        FromHome.layOut(kitab.window.decorView)
        val name = FromHome.shownText(kitab.window.decorView, "Fiqh Primer")!!
        // This walks up the parents from the title text to the enclosing cardView, and first
        // throws if there is none.
        val card = generateSequence(name as View) { it.parent as? View }
            .first { it.id == R.id.cardView }

        // A press at the card's centre, held on the main looper's clock for 200 ms past the
        // long-press timeout, then lifted with a matching event time. With a 500 ms timeout, held
        // is 700 ms.
        val down = SystemClock.uptimeMillis()
        val (x, y) = card.width / 2f to card.height / 2f
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        val held = ViewConfiguration.getLongPressTimeout() + 200L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held))
        card.dispatchTouchEvent(
            MotionEvent.obtain(down, down + held, MotionEvent.ACTION_UP, x, y, 0))
        FromHome.idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && "Fiqh Primer" in FromHome.texts(dialog.window!!.decorView))
        // No activity was started, so the lift after the long press did not count as a tap.
        assertNull(shadowOf(kitab).nextStartedActivity)
    }

    /** The downloaded tab, from home, lists every stored book, one saved without a cover too. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun downloadedTabListsABookSavedWithoutACover() {
        val home = FromHome.openHome()
        // Two books with ids 60 and 61 and files b0.pdf and b1.pdf: the first has a null cover,
        // the second an empty one. Each URL ends in its file's name.
        listOf("Sirah Notes" to null, "Fiqh Primer" to "").forEachIndexed { i, (title, cover) ->
            val name = "b$i.pdf"
            Utils.writeOfflineBookData(context, 60 + i, "", title, "https://x.example/$name", cover)
            val file = File(Files.Dirs.STORAGE_DIRECTORY_BOOKS, name)
            file.parentFile!!.mkdirs()
            file.writeText("%PDF")
        }
        val kitab = FromHome.tapTile(home, "kitab") as KitabActivity
        FromHome.tap(kitab.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val page = kitab.supportFragmentManager.fragments.first { it is KitabListFragmentOffline }
        val list = page.requireView().findViewById<PullToRefreshRecyclerView>(
            R.id.book_pull_refresh_recyclerview).recyclerView
        val stored = listOf("Sirah Notes", "Fiqh Primer")
        // Each call lays the list out again and keeps only the stored titles, as a set so that a
        // repeated row counts once.
        val titles = { FromHome.texts(FromHome.laidOut(list)).filter { it in stored }.toSet() }
        assertTrue(titles().toString(), FromHome.waitFor { titles().size == 2 })
    }
}
