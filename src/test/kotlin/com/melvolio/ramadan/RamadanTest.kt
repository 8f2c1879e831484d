package com.melvolio.ramadan

import android.content.ClipboardManager
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melvolio.FromHome
import com.melvolio.FromHome.box
import com.melvolio.FromHome.drawnDots
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.swipe
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Home's ramadan tile: the header shows the day's times that home passes, and the fazayel tile
 * downloads the book and lists its sections; a section's pages fill the screen below the bar, their
 * dots in the band above them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class RamadanTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    @Test
    fun headerAndFazayelSections() {
        File(Constants.RAMADAN_FOLDER).deleteRecursively()
        val ramadan = FromHome.tapTile(FromHome.openHome(), "ramadan")
        assertTrue(ramadan.findViewById<TextView>(R.id.tvFirstPrayer).text.isNotBlank())
        laidOut(ramadan.findViewById<RecyclerView>(R.id.recyclerView)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val fazayel = next(ramadan)
        assertEquals(RamadanFazayelActivity::class.java, fazayel.javaClass)

        // the book is not on the phone: its download is offered
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        val list = { fazayel.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue("the sections", waitFor { list().adapter?.itemCount == 2 })
        assertEquals(listOf("রোযার ফযীলত", "সাহরির ফযীলত"), texts(laidOut(list())).filter { it.isNotBlank() })

        laidOut(list()).getChildAt(1).performClick()
        val details = next(fazayel)
        assertTrue(waitFor { texts(laidOut(details.window.decorView)).any { it.contains("সাহরিতে বরকত") } })

        // the pages fill the screen below the bar and the band, which holds the dots and has the
        // bar's colour
        val bar = details.findViewById<View>(R.id.app_bar)
        val band = details.findViewById<View>(R.id.pageIndicatorView_layout)
        val dots = details.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        val pager = details.findViewById<ViewPager>(R.id.pager_layout)
        val content = box(details.findViewById(android.R.id.content))
        assertEquals(Rect(0, box(band).bottom, 1080, content.bottom), box(pager))
        assertTrue(box(band).top >= box(bar).bottom && dots.height > 0 &&
            box(band).contains(box(dots)))
        assertEquals((bar.background as ColorDrawable).color,
            (band.background as ColorDrawable).color)

        // the section's 3 pages give 3 dots, the shown one's in the title's colour; a swipe to the
        // next page moves it
        val drawn = { drawnDots(dots, bar.findViewById<TextView>(R.id.tvTitle).currentTextColor) }
        assertEquals(listOf(true, false, false), drawn())
        swipe(pager)
        assertEquals(listOf(false, true, false), drawn())

        // a tap on a page's text shares it: the copy holds the text alone (these pages have no
        // title)
        val text = pager.findViewById<TextView>(R.id.tvDetails)
        text.performClick()
        val clipboard = details.getSystemService(ClipboardManager::class.java)
        assertEquals(text.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
