package com.melvolio.namaj_shikkha

import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melvolio.FromHome
import com.melvolio.FromHome.drawnDots
import com.melvolio.FromHome.inked
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.swipe
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.namaj_shikkha.taharat.TaharatActivity
import com.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Home's namaz_shikkha tile with the backend stand-in: its tiles list their rows, and its books and taharat PDFs download and show. */
@RunWith(RobolectricTestRunner::class)
class LearnSalatFromHomeTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    /** The learn-salat screen, opened from the home tile; its grid's tile [position] tapped. */
    private fun tapLearnSalatTile(position: Int) = FromHome.tapTile(FromHome.openHome(), "namaz_shikkha").let { learnSalat ->
        assertEquals(LearnSalatActivity::class.java, learnSalat.javaClass)
        laidOut(learnSalat.findViewById<RecyclerView>(R.id.recyclerView)).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        next(learnSalat)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun taharatListsItsLessonsAndOneDownloadsItsPdf() {
        File(com.dorrovia.tos.common.Constants.KITAB_PDF_FOLDER, "ozu.pdf").delete()
        val taharat = tapLearnSalatTile(0)
        assertEquals(TaharatActivity::class.java, taharat.javaClass)
        // the rows are handed to the list from a coroutine
        val list = taharat.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = { texts(laidOut(list)) }
        assertTrue(shown().toString(), waitFor { shown().containsAll(listOf("ইস্তিঞ্জা", "উযু", "গোসল", "তায়াম্মুম")) })

        val arrow = list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<ImageView>(R.id.ivRightArrow)
        assertTrue("the row's arrow draws nothing", inked(arrow))

        // a tap on উযু offers its PDF (title, message and two buttons, no "don't show again" row), which downloads and opens in the reader
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardView).performClick()
        val prompt = ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutDialogHeader).parent as View
        assertEquals(localizedString.run { listOf(download, download_message, cancel, ok) }, texts(prompt))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue(waitFor { shadowOf(taharat).peekNextStartedActivity() != null })
        val reader = next(taharat)
        assertEquals("com.melvolio.pdf.PDFActivity", reader.javaClass.name)
        assertEquals("উযু", reader.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun namajShikkhaDownloadsItsBookAndOpensALesson() {
        File(Constants.DB_FOLDER, "namaj_shikkha_munsurul.db").delete()
        val book = tapLearnSalatTile(1)
        // the book is not on the phone: its download is offered
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        val list = book.findViewById<ExpandableListView>(R.id.expListView)
        assertTrue("the book's categories", waitFor { list.expandableListAdapter?.groupCount == 2 })

        // a tap on the first category opens it, a tap on its second lesson opens the lesson
        laidOut(list).getChildAt(0).performClick()
        laidOut(list).performItemClick(list.getChildAt(2), 2, 0)
        val lesson = next(book)
        laidOut(lesson.window.decorView)
        val shown = texts(lesson.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("তাকবীরে তাহরীমা, কিয়াম, কিরাআত") })

        // the category's 2 lessons give 2 dots, the shown one's selected; a swipe to the first lesson selects its dot
        val dots = lesson.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        val drawn = { drawnDots(dots, dots.selectedColor) }
        assertEquals(listOf(false, true), drawn())
        swipe(lesson.findViewById<ViewPager>(R.id.pager_layout), toNext = false)
        assertEquals(listOf(true, false), drawn())
    }

    @Test
    fun hadithAndMasayelTilesShowTheirTopics() {
        val hadithTopics = tapLearnSalatTile(5)
        laidOut(hadithTopics.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0).performClick()
        val hadiths = next(hadithTopics)
        assertTrue(texts(hadiths.window.decorView).toString(), waitFor { texts(laidOut(hadiths.window.decorView)).any { it == "সালাতের গুরুত্ব" } })

        val masayel = tapLearnSalatTile(6)
        laidOut(masayel.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0).performClick()
        val questions = next(masayel)
        assertTrue(texts(questions.window.decorView).toString(), waitFor { texts(laidOut(questions.window.decorView)).any { it.contains("ইকামতের শব্দগুলো") } })
    }
}
