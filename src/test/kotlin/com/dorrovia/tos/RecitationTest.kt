package com.dorrovia.tos

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.quran.DialogAyahRangeSelector
import com.dorrovia.tos.quran.VersesListActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.FromHome
import com.melvolio.FromHome.tap
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
// The player's commands reach the audio service and its metadata comes back through the media session routing.
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class RecitationTest {

    @After fun stop() = FromHome.close()

    private val app = startQuranApp()
    private val reciter = RecitationManager().getSelectedReciter(app)
    private val audio = File(reciter.audioFolder, "112.mp3")

    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }

    /** Sura 112 opened from the Quran home's row, then its bottom bar's play and the range dialog's confirm (the whole sura). */
    private fun playSura112(): VersesListActivity {
        // Robolectric's player plays this file as an 8 s recitation.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(8000, 0))
        val reader = openReader(112, VersesListActivity::class.java)
        shownTexts(reader, "الصَّمَدُ")
        // The first start's translator chooser, closed.
        ShadowDialog.getLatestDialog()?.dismiss()
        tap(reader.findViewById(R.id.layoutPlay))
        tap(reader.supportFragmentManager.fragments.filterIsInstance<DialogAyahRangeSelector>().single()
            .requireView().findViewById(R.id.confirmButton))
        return reader
    }

    /** Sura 1 opened from the Quran home's row (the first start's translator chooser closed), then its bottom bar's play: the range dialog. */
    private fun openSura1RangeDialog(): Pair<VersesListActivity, View> {
        val reader = openReader(1, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog()?.dismiss()
        tap(reader.findViewById(R.id.layoutPlay))
        return reader to reader.supportFragmentManager.fragments.filterIsInstance<DialogAyahRangeSelector>().single().requireView()
    }

    /** This app's range dialog offers playing with the Bangla translation, ticked at first; sura 1 plays with it ticked and unticked. */
    @Test
    fun theRangeDialogOffersTheBanglaTranslationAndSura1PlaysEitherWay() {
        FromHome.startBackend()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(reciter.audioFolder, "001.mp3").path), ShadowMediaPlayer.MediaInfo(8000, 0))
        for (ticked in listOf(true, false)) {
            val (reader, dialog) = openSura1RangeDialog()
            val box = dialog.findViewById<CheckBox>(R.id.banglaTranslationCheckbox)
            assertTrue(box.isShown && box.isChecked)
            if (!ticked) tap(dialog.findViewById(R.id.checkboxBanglaTranslationLayout))
            assertEquals(ticked, box.isChecked)
            tap(dialog.findViewById(R.id.confirmButton))
            val player = reader.findViewById<View>(R.id.player_layout_without_translation)
            FromHome.waitFor { player.visibility == View.VISIBLE }
            assertEquals("ticked: $ticked", View.VISIBLE, player.visibility)
            reader.finish()
        }
    }

    @Test
    fun aSuraNotYetDownloadedIsFetchedWithItsTimingsPlayedAndItsVersesHighlighted() {
        FromHome.startBackend()
        audio.delete()
        File(reciter.timingDatabaseFile).delete()
        val reader = playSura112()
        val player = reader.findViewById<View>(R.id.player_layout_without_translation)
        for (i in 0 until 200) {
            if (player.visibility == View.VISIBLE && File(reciter.timingDatabaseFile).exists()) break
            idle(100)
            Thread.sleep(50)
        }
        // The reciter's files as the stand-in serves them (stubs/backend/data/files/quran-audio).
        assertEquals(32044L, audio.length())
        assertTrue(File(reciter.timingDatabaseFile).exists())
        assertEquals(View.VISIBLE, player.visibility)

        // 5 s into the recitation (the player's seek bar counts seconds): verse 3 is playing (the stand-in's timings:
        // verses 1-4 at 0, 2, 4 and 6 s).
        val seconds = player.findViewById<android.widget.SeekBar>(R.id.seekBar3)
        for (i in 0 until 100) {
            if (seconds.progress >= 5) break
            idle(100)
        }
        assertEquals(5, seconds.progress)
        idle(300)
        val list = reader.findViewById<RecyclerView>(R.id.rvSura)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        val selected = ColorUtils().initColorModel(reader)!!.backgroundColorSelectedInt
        val highlighted = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<CardView>(R.id.verseCardView).cardBackgroundColor.defaultColor == selected }
            .map { list.getChildAdapterPosition(it) }
        assertEquals(listOf(2), highlighted)
    }

    /** Verses 2 to 5 of sura 1 with repeat 2: each verse highlighted as it plays, pass after pass, then the recitation stops. */
    @Test
    fun aVerseRangeWithRepeatsHighlightsEachVerseAsItPlaysAndStopsAfterItsPasses() {
        FromHome.startBackend()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(reciter.audioFolder, "001.mp3").path), ShadowMediaPlayer.MediaInfo(8000, 0))
        // A first play, stopped, brings the sura and the reciter's timings to the device (the range is set from the timings on
        // it); the range plays next in the same reader, from its bottom bar.
        val (reader, first) = openSura1RangeDialog()
        for (range in listOf(false, true)) {
            val dialog = if (!range) first else reader.also { tap(it.findViewById(R.id.layoutPlay)) }.supportFragmentManager.fragments
                .filterIsInstance<DialogAyahRangeSelector>().last().requireView()
            if (range) {
                for ((list, verse) in listOf(R.id.startingRecyclerView to 2, R.id.endingRecyclerView to 5))
                    tap(dialog.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(verse - 1)!!.itemView)
                repeat(2) { tap(dialog.findViewById(R.id.repeatUp)) }
            }
            // While the sura plays, Robolectric's clock moves only as the test waits: by default
            // each frame that the screen's animations ask for moves it on at once (15 ms), by
            // seconds on a busy machine, which can end the play, or a pass, between two looks.
            ShadowChoreographer.setPaused(true)
            tap(dialog.findViewById(R.id.confirmButton))
            val player = reader.findViewById<View>(R.id.player_layout_without_translation)
            assertTrue(FromHome.waitFor { player.visibility == View.VISIBLE && File(reciter.timingDatabaseFile).exists() })
            if (!range) {
                idle(100) // the frame that lays the shown player out
                tap(player.findViewById(R.id.stop))
                ShadowChoreographer.setPaused(false)
                idle(100) // the frame still due, which lays the bottom bar out again
                continue
            }
            // The stand-in's timings of sura 1: verse n at n - 1 s. Each change of the highlighted verse, 100 ms at a time
            // on the player's clock, until the bar hides.
            val list = reader.findViewById<RecyclerView>(R.id.rvSura)
            val selected = ColorUtils().initColorModel(reader)!!.backgroundColorSelectedInt
            val verses = mutableListOf<Int>()
            for (step in 0 until 250) {
                if (player.visibility != View.VISIBLE) break
                idle(100)
                FromHome.laidOut(list, 4000)
                (0 until list.childCount).map { list.getChildAt(it) }
                    .filter { it.findViewById<CardView>(R.id.verseCardView).cardBackgroundColor.defaultColor == selected }
                    .map { list.getChildAdapterPosition(it) + 1 }.forEach { if (verses.lastOrNull() != it) verses += it }
            }
            assertTrue("the recitation stops after its passes", player.visibility != View.VISIBLE)
            // The audio starts at the sura's start until the range's seek (150 ms later, MediaPlayerUtils.setRepeatInformation).
            // The player's rule (MediaPlayerUtils.onDurationUpdated) seeks back while
            // repeated < repeat: three passes for repeat 2. Each pass runs to verse 6's start, the
            // range's end, whose verse shows until the seek back; the last one stops there.
            assertEquals(List(3) { listOf(2, 3, 4, 5, 6) }.flatten().dropLast(1),
                verses.dropWhile { it == 1 })
        }
    }

    /**
     * Sura 1, verse 2's "শুনুন" (its card's options): the verse's file comes from the stand-in and
     * plays. The second time the verse player shows whole over the bottom bar (which the sura
     * player's stop shows again a moment later) and takes its own taps.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aVersesListenFetchesAndPlaysItThenItsPlayerShowsWholeOverTheBottomBar() {
        FromHome.startBackend()
        val verse = File(reciter.audioFolder.replace("sura", "ayat"), "001002.mp3").apply { delete() }
        // Robolectric's player plays the stand-in's verse as 30 s long, so it still plays when the
        // screen has settled (each frame of an animation moves Robolectric's clock on), and 20 s
        // more for each FromHome.waitFor that a play goes through (two at most), as each can move
        // that clock so far.
        val clip = 30_000 + 2 * 20_000
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(verse.path),
            ShadowMediaPlayer.MediaInfo(clip, 0))
        val reader = openReader(1, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog()?.dismiss()
        val list = reader.findViewById<RecyclerView>(R.id.rvSura)
        fun listen() {
            // Verse 2's card, scrolled back to where the playing sura's highlight has moved the
            // list on, as a user would.
            assertTrue(FromHome.waitFor {
                list.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true ||
                    list.scrollToPosition(1).let { false }
            })
            tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.verseCardView))
            tap(reader.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().single().requireView().findViewById(R.id.layoutPlay))
        }
        listen()
        val suraPlayer = reader.findViewById<View>(R.id.player_layout_without_translation)
        assertTrue(FromHome.waitFor { suraPlayer.isShown })
        assertEquals(4044L, verse.length())

        listen()
        val popup = reader.findViewById<View>(R.id.popup)
        val bar = reader.findViewById<View>(R.id.quranBottomBar)
        assertTrue(FromHome.waitFor { popup.isShown && bar.isShown })
        // Seen whole: on the screen at its full height, and where the bottom bar overlaps it, the bar is drawn first
        // (the coordinator draws its children by Z, then in order).
        val shown = Rect().also { assertTrue(popup.getGlobalVisibleRect(it)) }
        val under = Rect().also { if (!bar.getGlobalVisibleRect(it)) it.setEmpty() }
        val (holder, sheet) = popup.parent as View to bar.parent.parent as View
        val coordinator = holder.parent as ViewGroup
        assertTrue("$shown $under", !Rect.intersects(shown, under) || holder.z > sheet.z ||
            holder.z == sheet.z && coordinator.indexOfChild(holder) > coordinator.indexOfChild(sheet))
        assertEquals(popup.height, shown.height())
        // Titled with the sura's name, its time row and controls shown.
        assertEquals(reader.getSurahName(), popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(reader.getSurahName().isNotBlank() && popup.findViewById<TextView>(R.id.tv_time).isShown)
        val seek = popup.findViewById<SeekBar>(R.id.seekBar2)
        assertTrue(seek.isShown && seek.max == clip)
        fun moves(): Boolean = seek.progress.let { at -> idle(200); seek.progress > at }
        // A touch anywhere on the player is its own: left of ◀◀ and right of ▶▶ (over the bottom
        // bar's play and details) and on its title strip (over a verse card) open nothing beneath,
        // and the verse plays on.
        fun inWindow(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
            .let { (x, y) -> Rect(x, y, x + view.width, y + view.height) }
        val (backward, forward, title) = listOf(R.id.backwardButton, R.id.forwardButton,
            R.id.tvTitle).map { inWindow(popup.findViewById(it)) }
        val player = inWindow(popup)
        val points = listOf(backward.left / 2 to backward.centerY(),
            (forward.right + player.right) / 2 to forward.centerY(),
            title.centerX() to title.centerY())
        // On the player, the first two over the bar as well, so a touch that falls through reaches
        // the bar.
        assertTrue(points.all { (x, y) -> player.contains(x, y) } &&
            points.take(2).all { (x, y) -> inWindow(bar).contains(x, y) })
        val fragments = reader.supportFragmentManager.fragments.toList()
        for ((x, y) in points) {
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                reader.dispatchTouchEvent(
                    MotionEvent.obtain(t, t, action, x.toFloat(), y.toFloat(), 0))
            FromHome.idle()
        }
        assertEquals(fragments, reader.supportFragmentManager.fragments)
        assertTrue(popup.isShown && moves())
        // The seek bar follows the player: still while paused, moving while playing; stop gives the
        // bottom bar back.
        tap(popup.findViewById(R.id.pauseButton))
        idle(200) // the seek bar's 100 ms poll takes the paused position first
        assertTrue(popup.findViewById<View>(R.id.playButton).isShown && !moves())
        tap(popup.findViewById(R.id.playButton))
        assertTrue(popup.findViewById<View>(R.id.pauseButton).isShown && moves())
        tap(popup.findViewById(R.id.stopButton))
        assertTrue(!popup.isShown && bar.isShown)
    }

    /**
     * Sura 1 played whole and paused: each tap on its player's ▶▶ moves the highlight one verse
     * on, the second one too, from the verse's start where the first tap left the recitation.
     */
    @Test
    fun theSuraPlayersForwardMovesOneVerseOnPerTapWhilePaused() {
        FromHome.startBackend()
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(reciter.audioFolder, "001.mp3").path),
            ShadowMediaPlayer.MediaInfo(8000, 0))
        val (reader, first) = openSura1RangeDialog()
        val player = reader.findViewById<View>(R.id.player_layout_without_translation)
        // A first play, stopped, brings the reciter's timings (▶▶ steps by them) to the device.
        for (again in listOf(false, true)) {
            if (again) tap(reader.findViewById(R.id.layoutPlay))
            val dialog = if (!again) first else reader.supportFragmentManager.fragments
                .filterIsInstance<DialogAyahRangeSelector>().last().requireView()
            ShadowChoreographer.setPaused(true)
            tap(dialog.findViewById(R.id.confirmButton))
            assertTrue(FromHome.waitFor {
                player.visibility == View.VISIBLE && File(reciter.timingDatabaseFile).exists()
            })
            idle(100)
            if (!again) {
                tap(player.findViewById(R.id.stop))
                ShadowChoreographer.setPaused(false)
                idle(100)
            }
        }
        val list = reader.findViewById<RecyclerView>(R.id.rvSura)
        val selected = ColorUtils().initColorModel(reader)!!.backgroundColorSelectedInt
        fun highlighted() = FromHome.laidOut(list, 4000).let { (0 until it.childCount) }
            .map { list.getChildAt(it) }
            .filter {
                it.findViewById<CardView>(R.id.verseCardView).cardBackgroundColor.defaultColor ==
                    selected
            }
            .map { list.getChildAdapterPosition(it) + 1 }
        tap(player.findViewById(R.id.play))
        idle(300)
        val paused = highlighted().single()
        repeat(2) {
            tap(player.findViewById(R.id.forward))
            idle(500)
        }
        assertEquals(listOf(paused + 2), highlighted())
    }
}
