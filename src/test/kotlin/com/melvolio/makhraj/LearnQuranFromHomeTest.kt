package com.melvolio.makhraj

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.layOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.core_module.Utils as CoreUtils
import com.melvolio.core_module.localization.Constants as LocalizationConstants
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity
import com.melvolio.makhraj.makhraj_activity.PorichitiActivity
import com.melvolio.makhraj.makhraj_activity.bibidhPart.KaidaActivity
import com.melvolio.makhraj.makhraj_activity.firstPart.MakhrajPlayerActivity
import com.melvolio.makhraj.makhraj_activity.firstPart.PopupActivity
import com.melvolio.makhraj.pure_learn.PureLearnQuranActivity
import com.melvolio.makhraj.utils.Constants
import com.melvolio.makhraj.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/**
 * Home's learn_quran tile with the backend stand-in: the course list with its video class and
 * trainer, the chapters' download up to a letter that plays, the lessons' players, the trainers'
 * page and the Kaida pages' download.
 */
@RunWith(RobolectricTestRunner::class)
class LearnQuranFromHomeTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    private fun openHub() = FromHome.tapTile(FromHome.openHome(), "learn_quran")

    @Test
    fun pureLearnQuranListsItsCourse() {
        val hub = openHub()
        hub.findViewById<View>(R.id.cvPureLearnQuran).performClick()
        val course = next(hub)
        assertEquals(PureLearnQuranActivity::class.java, course.javaClass)
        val rows = course.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(rows.adapter!!.itemCount, rows.childCount)
        assertTrue(texts(rows).all { it.isNotBlank() })

        // the video class lists the teacher's lectures; the trainer row opens the teacher's page once the backend answers
        rows.getChildAt(0).performClick()
        val lectures = next(course).findViewById<RecyclerView>(R.id.rvLecture)
        assertTrue(waitFor { texts(lectures).containsAll(listOf("মাখরাজ পরিচিতি", "তাজবীদের নিয়ম")) })
        rows.getChildAt(2).performClick()
        assertTrue(waitFor { shadowOf(course).peekNextStartedActivity() != null })
        assertEquals("আবদুল করিম", next(course).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun chaptersDownloadAndTheMakhrajPlayerPlaysALetter() {
        val player = openLetter(1)
        assertEquals(MakhrajPlayerActivity::class.java, player.javaClass)
        // the letter plays: a tap on play pauses it, another plays it again
        player.findViewById<View>(R.id.play).performClick()
        assertEquals("1", Utils.getString(player, "playpause"))
        player.findViewById<View>(R.id.play).performClick()
        assertEquals("", Utils.getString(player, "playpause"))
    }

    /** The chapters' screen, once the letters' and lessons' sounds are downloaded. */
    private fun openChapters(): Activity {
        File(Constants.ROOT_DIRECTORY_MAKHRAJ).deleteRecursively()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val hub = openHub()
        hub.findViewById<View>(R.id.cvLearnQuran).performClick()
        val chapters = next(hub)
        assertEquals(LearnQuranActivity::class.java, chapters.javaClass)
        // the letters' sounds and pictures are not on the phone: their download is offered
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue("the audio-image pack", waitFor { LearnQuranActivity.isMakhrajExists() })
        return chapters
    }

    /** On [screen] laid out, each of [controls] has a size to tap and lies inside the player bar [bar]. */
    private fun assertInBar(screen: Activity, bar: Int, vararg controls: Int) {
        laidOut(screen.window.decorView)
        val barView = screen.findViewById<View>(bar)
        for (id in controls) screen.findViewById<View>(id).let { control ->
            assertTrue(control.width > 0 && control.height > 0)
            assertTrue(generateSequence(control.parent) { it.parent }.contains<Any>(barView))
        }
    }

    @Test
    fun letterLessonsPlayFromTheirPlayerBars() {
        val chapters = openChapters()
        chapters.findViewById<View>(R.id.part11).performClick()
        val letters = next(chapters)

        // the introduction plays as it opens; a tap on play pauses it
        letters.findViewById<View>(R.id.btnSuchona).performClick()
        val intro = next(letters)
        assertEquals(PopupActivity::class.java, intro.javaClass)
        assertTrue(File(Constants.DIRECTORY_MAKHRAJ_AUDIO + "introduction.mp3").exists())
        assertInBar(intro, R.id.root_layout, R.id.play, R.id.backward, R.id.forward, R.id.seekBar1)
        assertEquals("00:03", intro.findViewById<TextView>(R.id.tv_time).text.toString())
        intro.findViewById<View>(R.id.play).performClick()
        assertEquals("1", Utils.getString(intro, "playpause"))

        // a vowel lesson plays from the word tapped
        letters.findViewById<View>(R.id.btnJobor).performClick()
        val vowels = next(letters)
        val grid = vowels.findViewById<GridView>(R.id.gridView)
        assertTrue(waitFor { grid.adapter != null })
        laidOut(grid).getChildAt(1).performClick()
        assertEquals("00:03", vowels.findViewById<TextView>(R.id.tv_time).text.toString())
        assertInBar(vowels, R.id.player_layout, R.id.ivPlay, R.id.backward, R.id.forward, R.id.seekBar1)
    }

    /** The app in English: the introduction's player bar shows its time in the Bangla font. */
    @Test
    fun englishAppKeepsTheLessonsBanglaFont() {
        val app = RuntimeEnvironment.getApplication()
        val language = { code: String ->
            CoreUtils.putString(app, LocalizationConstants.PREFS_LANGUAGE_CODE, code)
            CoreUtils.initLocalizedString(app)
        }
        language("en")
        try {
            val chapters = openChapters()
            chapters.findViewById<View>(R.id.part11).performClick()
            val letters = next(chapters)
            letters.findViewById<View>(R.id.btnSuchona).performClick()
            val time = next(letters).findViewById<TextView>(R.id.tv_time)
            val font = shadowOf(time.typeface).fontDescription.familyName
            assertTrue(font, font.endsWith("Bangla.ttf"))
        } finally {
            language("bn")
        }
    }

    @Test
    fun ruleAndRecitationLessonsPlayFromTheirPlayerBars() {
        val chapters = openChapters()
        chapters.findViewById<View>(R.id.part33).performClick()
        val rules = next(chapters)
        rules.findViewById<View>(R.id.btnMadd).performClick()
        val madd = next(rules)
        assertTrue(waitFor { madd.findViewById<GridView>(R.id.gridView).adapter != null })
        assertInBar(madd, R.id.player_layout2, R.id.ivPlay, R.id.backward, R.id.forward, R.id.seekBar1)
        madd.findViewById<View>(R.id.ivPlay).performClick()
        assertEquals("00:03", madd.findViewById<TextView>(R.id.tv_time).text.toString())

        // Sura Fatiha and Ayatul Kursi: play, then pause
        chapters.findViewById<View>(R.id.part44).performClick()
        val practice = next(chapters)
        assertTrue(File(Constants.DIRECTORY_MAKHRAJ_AUDIO + "ayatul_kursi.mp3").exists())
        for ((row, bar) in listOf(R.id.part22 to R.id.playLayout, R.id.part33 to R.id.playerLayout)) {
            practice.findViewById<View>(row).performClick()
            val recitation = next(practice)
            assertInBar(recitation, bar, R.id.ivPlay)
            recitation.findViewById<View>(R.id.ivPlay).performClick()
            assertEquals("", Utils.getString(recitation, "playpause"))
            recitation.findViewById<View>(R.id.ivPlay).performClick()
            assertEquals("1", Utils.getString(recitation, "playpause"))
        }
    }

    /** The hub's card [card] tapped once the hub is laid out; returns the screen it opens. */
    private fun openCard(card: Int): Activity = openHub().also { hub ->
        layOut(hub.window.decorView)
        tap(hub.findViewById(card))
    }.let { next(it) }

    /**
     * "সহজ কুরআন ভিডিও" → "প্রশিক্ষক পরিচিতি": the page that the screen loads ships with the app
     * and shows the card's heading.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun trainersCardOpensItsPage() {
        val videoHome = openCard(R.id.cvEasyQuranVideo)
        layOut(videoHome.window.decorView)
        val heading = videoHome.findViewById<TextView>(R.id.tvProshikkhokPorichiti).text.toString()
        tap(videoHome.findViewById(R.id.cvProshikkhokPorichiti))
        val trainers = next(videoHome)
        assertEquals(PorichitiActivity::class.java, trainers.javaClass)
        val url = shadowOf(trainers.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        val page = trainers.assets.open(url.removePrefix("file:///android_asset/"))
            .reader().readText()
        assertTrue(page.contains("<h1>$heading</h1>"))
    }

    /** কায়দা card → কায়দা: the pages download from the stand-in, and the viewer shows page 01. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun kaidaDownloadsAndShowsItsFirstPage() {
        File(Constants.ROOT_DIRECTORY_MAKHRAJ).deleteRecursively()
        val menu = openCard(R.id.cvQaida)
        layOut(menu.window.decorView)
        tap(menu.findViewById(R.id.btnForKaida))
        assertTrue("the pages", waitFor { shadowOf(menu).peekNextStartedActivity() != null })
        val kaida = next(menu)
        assertEquals(KaidaActivity::class.java, kaida.javaClass)
        val pager = kaida.findViewById<ViewPager>(R.id.kaidaViewPager)
        // the pages stand right to left: the last position holds page 01
        assertEquals(pager.adapter!!.count - 1, pager.currentItem)
        val page = pager.findViewById<ImageView>(pager.currentItem)
        assertTrue(waitFor { page.drawable is BitmapDrawable })
        // a page of the archive (200x280), fitted to the screen
        val shown = (page.drawable as BitmapDrawable).bitmap
        assertEquals(200f / 280, shown.width.toFloat() / shown.height, 0.01f)
        layOut(kaida.window.decorView)
        assertTrue(page.isShown && page.width > 0 && page.height > 0)
    }

    /** The letters' screen tapped at letter [index] (the grid laid out tall enough to show it). */
    private fun openLetter(index: Int): Activity {
        val chapters = openChapters()
        chapters.findViewById<View>(R.id.part11).performClick()
        val firstChapter = next(chapters)
        firstChapter.findViewById<View>(R.id.btnOkkhor).performClick()
        val letters = next(firstChapter)
        val grid = letters.findViewById<GridView>(R.id.gridView)
        assertTrue(waitFor { grid.adapter != null })
        laidOut(grid, 6000).performItemClick(grid.getChildAt(index), index, index.toLong())
        val player = next(letters)
        val letter = player.findViewById<View>(R.id.popup_tv_title_arabic)
        assertTrue(waitFor { letter.background is BitmapDrawable })
        return player
    }

    /** The letter before the last (hamza) played to its end: the player moves on to ya. */
    @Test
    fun theLetterBeforeTheLastMovesOnToTheLast() {
        val player = openLetter(27)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(!player.isFinishing)
        val name = player.findViewById<TextView>(R.id.popup_tv_title_bangla)
        assertEquals("ইয়া", name.text.toString())
    }

    /** Where the words being recited stand in [subtitle] (its bold span's start), -1 for none. */
    private fun highlighted(subtitle: TextView) = (subtitle.text as? Spanned)?.let { text ->
        text.getSpans(0, text.length, StyleSpan::class.java).maxOfOrNull { text.getSpanStart(it) }
    } ?: -1

    /**
     * Sura Fatiha and Ayatul Kursi played, left for another app and come back to: play recites on
     * from there (the players keep to the states of a phone's).
     */
    @Test
    fun recitationsPlayOnAfterTheUserComesBack() {
        val chapters = openChapters()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player ->
            player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        }
        chapters.findViewById<View>(R.id.part44).performClick()
        val practice = next(chapters)
        for (row in listOf(R.id.part22, R.id.part33)) {
            practice.findViewById<View>(row).performClick()
            val screen = FromHome.nextController(practice)
            val subtitle = screen.get().findViewById<TextView>(R.id.tvSubtitle)
            screen.get().findViewById<View>(R.id.ivPlay).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
            val before = highlighted(subtitle)
            screen.pause().stop().restart().resume()
            screen.get().findViewById<View>(R.id.ivPlay).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            assertTrue("$before -> ${highlighted(subtitle)}", highlighted(subtitle) > before)
        }
    }
}
