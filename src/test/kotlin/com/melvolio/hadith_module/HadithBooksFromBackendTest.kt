package com.melvolio.hadith_module

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.texts
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hadith_module.books.HadithBookListActivity
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.topicwise.books.HadithTopicBookListActivity
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/** The hadith screens with the setting backend.url on: books, topics and search come from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HadithBooksFromBackendTest {

    @After
    fun stopBackend() = FromHome.close()

    /** The screen's list once it holds [rows] rows (or after 20 s), laid out. */
    private fun rowsOf(activity: Activity, rows: Int = 1): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        FromHome.waitFor { (list.adapter?.itemCount ?: 0) >= rows }
        return laidOut(list, 2400)
    }

    @Test
    fun bookListShowsTheServedBooksInSequence() {
        FromHome.startBackend()
        val controller = Robolectric.buildActivity(HadithBookListActivity::class.java).setup()
        val list = rowsOf(controller.get(), 3)

        // The app asks for order=sequence&direction=asc: Bukhari (1), Muslim (2), Abu Dawud (3).
        val books = listOf("Sahih Bukhari", "Sahih Muslim", "Sunan Abu Dawud")
        assertEquals(books, texts(list).filter { it in books })
        // Closed as the user leaves it, which also takes its observer off the shared book-row LiveData.
        controller.pause().stop().destroy()
    }

    /** The colours of [list]'s fast scroller: its thumb (dragged and at rest) and its popup. */
    private fun scrollerColours(list: RecyclerView): List<Int> {
        fun field(owner: Any, name: String): Any =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
        val scroller = field(list, "mScrollbar")
        return listOf(field(scroller, "mThumbActiveColor") as Int,
            field(scroller, "mThumbInactiveColor") as Int,
            field(field(scroller, "mPopup"), "mBackgroundColor") as Int)
    }

    /** The scroller colours that [screen]'s theme gives. */
    private fun themeScrollerColours(screen: Activity): List<Int> =
        ColorUtils().initColorModel(screen)!!.let {
            listOf(it.backgroundColorfulTitleColorInt, it.backgroundTitleColorLightInt,
                it.toolbarColorInt)
        }.also { assertTrue(it.toString(), 0 !in it) }

    /** A section's hadiths from the backend: the list's fast scroller in the theme's colours. */
    @Test
    fun sectionHadithListScrollsWithTheThemesColours() {
        FromHome.startBackend()
        val books = openFromHome("hadith")
        composeTap({ listOf(books.window.decorView) }) { it == "সকল হাদীস" }
        // A book, its first chapter and that chapter's first section.
        var screen = books
        repeat(3) {
            FromHome.tap(hadithRows(screen).getChildAt(0))
            screen = next(screen)
        }
        assertEquals(HadithListActivity::class.java, screen.javaClass)
        assertEquals(themeScrollerColours(screen), scrollerColours(hadithRows(screen)))
    }

    @Test
    fun topicBookLeadsThroughCategoryAndSubCategoryToItsHadiths() {
        FromHome.startBackend()
        var screen: Activity = Robolectric.buildActivity(HadithTopicBookListActivity::class.java).setup().get()
        // A tap on the first row of the books, the categories and the sub-categories.
        repeat(3) {
            rowsOf(screen).getChildAt(0).performClick()
            screen = next(screen)
        }
        assertEquals(HadithTopicListActivity::class.java, screen.javaClass)
        // The sub-category's two hadiths, by their titles (the title screen is on by default).
        val shown = texts(rowsOf(screen, 2))
        assertTrue(shown.toString(), shown.containsAll(listOf("নিয়তের হাদীস", "জিবরীলের হাদীস")))
        // Its fast scroller in the theme's colours.
        assertEquals(themeScrollerColours(screen), scrollerColours(rowsOf(screen, 2)))
    }

    @Test
    fun searchFindsTheHadithByAWord() {
        FromHome.startBackend()
        val books = Robolectric.buildActivity(HadithBookListActivity::class.java).setup().get()
        rowsOf(books, 3)
        shadowOf(books).clickMenuItem(R.id.action_search)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etSearchQuery).setText("ঘণ্টাধ্বনি")
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        val results = rowsOf(next(books))
        val shown = texts(results)
        assertTrue(shown.toString(), shown.any { it.contains("কখনো ঘণ্টাধ্বনির মত ওহী আসত।") })
        assertTrue(shown.none { it.contains("সকল কাজ নিয়তের উপর নির্ভরশীল।") })
    }

    @Test
    fun infoListsTheQuestionsAndATapShowsTheAnswer() {
        FromHome.startBackend()
        val books = openFromHome("hadith")
        // The toolbar's ⓘ (a Bangla user's) opens the questions about the hadith section, answers hidden.
        FromHome.tap(books.findViewById(R.id.info))
        val info = FromHome.next(books)
        // Opened without can_skip: no empty skip strip.
        assertTrue(!info.findViewById<View>(R.id.tvSkip).isShown)
        val answer = "হাদীসের তালিকা থেকে একটি গ্রন্থ বেছে নিন, তারপর অধ্যায় খুলে হাদীস পড়ুন।"
        assertTrue(FromHome.texts(info.window.decorView).toString(), FromHome.shownText(info.window.decorView, answer) == null)
        FromHome.tap(FromHome.shownText(info.window.decorView, "হাদীস কীভাবে পড়ব?") ?: error(FromHome.texts(info.window.decorView).toString()))
        assertTrue(FromHome.shownText(info.window.decorView, answer) != null)
    }

    /** A book's ⓘ in the all-hadith list, the screen re-created: its description stays. */
    @Test
    fun bookInfoKeepsItsTextWhenRecreated() {
        FromHome.startBackend()
        val books = openFromHome("hadith")
        composeTap({ listOf(books.window.decorView) }) { it == "সকল হাদীস" }
        FromHome.tap(hadithRows(books).getChildAt(0).findViewById(R.id.ivHadithInfo))
        val info = FromHome.nextController(books).recreate().get()
        FromHome.idle()
        val shown = texts(info.window.decorView)
        val expected = listOf("সহীহ বুখারী", "ইমাম বুখারী সংকলিত গ্রন্থ।")
        assertTrue(shown.toString(), shown.containsAll(expected))
    }

    /**
     * A hadith with audio (Bukhari 1: the first 6 s of the stand-in's clip hadith-audio/bukhari/1.mp3), at a phone's
     * size: its audio button shows; a tap opens the player bar, which loads the clip from the stand-in, plays it and
     * hides at its end (under Robolectric the clip plays through at once).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aHadithsAudioButtonPlaysTheServedClip() {
        FromHome.startBackend()
        // The player asks to read the phone's state (calls pause it) before it plays: granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val played = AtomicInteger()
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.addAndGet(data.size) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            val details = openHadithDetails().second
            val button = hadithRows(details).getChildAt(0).findViewById<View>(R.id.ivHadithAudio)
            assertTrue(button.isShown && button.width > 0 && button.height > 0)
            // Tapped, and the bar read before the player's answers run on the main looper: it loads the clip (spinner).
            button.performClick()
            val bar = details.findViewById<View>(R.id.hadithAudioPlayer)
            assertEquals(listOf("হাদীস নং ১", "০:০০", "০:০৬"), texts(bar))
            assertTrue(bar.findViewById<View>(R.id.progressBar).isShown)
            // Played (its sound written to the audio track) to the clip's end, where the bar hides.
            assertTrue(texts(bar).toString(), FromHome.waitFor { !bar.isShown })
            assertTrue(played.get() > 0)
            assertTrue(BackendStandIn.asked.toString(), "/cdn.partner.example/hadith-audio/bukhari/1.mp3" in BackendStandIn.asked)
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker)
        }
    }

    /** The chapter screen's search, opened, closed and opened again: it still lists the books. */
    @Test
    fun chapterSearchListsTheBooksAgain() {
        FromHome.startBackend()
        val books = openFromHome("hadith")
        composeTap({ listOf(books.window.decorView) }) { it == "সকল হাদীস" }
        FromHome.tap(hadithRows(books).getChildAt(0))
        val chapters = next(books)
        repeat(2) {
            shadowOf(chapters).clickMenuItem(R.id.action_search)
            val dialog = ShadowDialog.getLatestDialog()
            val spinner = dialog.findViewById<PowerSpinnerView>(R.id.spHadithNames)
            FromHome.waitFor { spinner.width > 0 }
            FromHome.tap(spinner)
            val popup = spinner.spinnerWindow.contentView
            val muslim = FromHome.shownText(popup, "সহীহ মুসলিম")
            assertTrue("${it + 1}: ${texts(popup)}", muslim != null)
            spinner.dismiss()
            dialog.dismiss()
            FromHome.idle()
        }
    }

    /** Submits [query] in [screen]'s toolbar search. */
    private fun searchFor(screen: Activity, query: String) {
        FromHome.tap(screen.findViewById(R.id.search))
        fun find(view: View): SearchView? = view as? SearchView ?: (view as? android.view.ViewGroup)
            ?.let { (0 until it.childCount).firstNotNullOfOrNull { i -> find(it.getChildAt(i)) } }
        find(screen.window.decorView)!!.setQuery(query, true)
        FromHome.idle()
    }

    /** The topic search finds nothing, then a search on its results screen finds a category. */
    @Test
    fun topicSearchShowsTheFoundRowsAfterAnEmptySearch() {
        FromHome.startBackend()
        val books = openFromHome("hadith")
        // The menu's topic-wise hadith.
        val topics = "\u09ac\u09bf\u09b7\u09df\u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u0995 " +
            "\u09b9\u09be\u09a6\u09c0\u09b8"
        composeTap({ listOf(books.window.decorView) }) { it == topics }
        val topicBooks = next(books)
        rowsOf(topicBooks)
        searchFor(topicBooks, "কিছুনেই")
        val found = next(topicBooks)
        assertTrue(FromHome.waitFor { found.findViewById<View>(R.id.tvNotFound).isShown })
        searchFor(found, "নিয়ত")
        val list = found.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = FromHome.waitFor { list.isShown && list.childCount > 0 }
        assertTrue(texts(found.window.decorView).toString(), shown)
        assertTrue(texts(list).toString(), FromHome.shownText(list, "ইখলাস ও নিয়ত") != null)
    }
}
