/*
 * Robolectric tests of the list of the 99 names. The first test builds the activity directly and
 * checks the row count and the first row's Bangla name and meaning. The second test starts a
 * backend, accepts the download offer and waits for the full player. It then plays the recitation
 * and checks that exactly one visible row is highlighted: the row that matches the seek bar's
 * position. After each test the helper is closed and the downloaded folder is deleted, so the next
 * test sees the download offer again.
 */
package com.melvolio.asma_ul_husna

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.tap
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hadith_module.openFromHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Home's names_99 entry: the 99 names with their meanings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllahNameListActivityTest {

    @After
    fun stop() {
        FromHome.close()
        // The downloaded folder lives on in the app's files between tests.
        java.io.File(com.utils.KotlinUtils.getAsmaRootFolder()).deleteRecursively()
    }

    @Test
    fun listsTheNinetyNineNames() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            AllahNameListActivity::class.java, Intent(app, AllahNameListActivity::class.java)
        ).setup().get()
        // Runs the work posted to the main looper, so the adapter is filled and the rows are bound
        // before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.name_recycle_view)
        assertEquals(99, list.adapter!!.itemCount)
        // A view holder exists only for a laid-out row; the !! fails the test if row 0 was never
        // bound.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("আর-রাহমান", first.findViewById<TextView>(R.id.allah_localized_name).text.toString())
        assertEquals("পরম দয়ালু", first.findViewById<TextView>(R.id.allah_name_details).text.toString())
    }

    /** The names pack comes from the stand-in's CDN once; then each name shows its image and the recited name is marked. */
    @Test
    fun namesPackIsDownloadedThenTheRecitedNameIsMarked() {
        FromHome.startBackend()
        // Robolectric's media player needs to be told the recitation's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }
        val screen = openFromHome("names_99")
        // With no names pack on disk yet, the latest dialog is expected to be the download offer,
        // which its title confirms.
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(localizedString.downloadAsmaTitle, offer.findViewById<TextView>(R.id.tvTitle).text.toString())
        tap(offer.findViewById(R.id.tvOk))
        assertTrue(FromHome.waitFor { screen.findViewById<android.view.View>(R.id.playerLayoutFull).isShown })

        val list = laidOut(screen.findViewById<RecyclerView>(R.id.name_recycle_view))
        // A non-null image on the first row shows that the pack's pictures were loaded.
        assertNotNull(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.allah_arabic_name).drawable)
        // Played for a while: name i is recited from 0.2*i s (time_span.json), and the seek bar shows where the recitation is.
        tap(screen.findViewById(R.id.play_pause_button_main))
        // Advances the clock by 1,100 ms, so the playback position should pass the 1,000 ms floor
        // that is asserted below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        laidOut(list)
        // A row counts as marked when the first layer of its side_color ripple is filled with the
        // theme's colourful title colour.
        val marked = ColorUtils().initColorModel(screen)!!.backgroundColorfulTitleColorInt
        val markedRows = (0 until list.childCount).map { list.getChildAt(it) }.filter { row ->
            val side = row.findViewById<android.view.View>(R.id.side_color).background as RippleDrawable
            (side.getDrawable(0) as GradientDrawable).color?.defaultColor == marked
        }.map { list.getChildAdapterPosition(it) }
        val position = screen.findViewById<SeekBar>(R.id.seekBar).progress
        assertTrue("position $position", position >= 1_000)
        // Each name has a 200 ms slot, so the position divided by 200 gives the recited name; for
        // example, 1,100 / 200 = 5, so only row 5 may be marked among the visible rows.
        assertEquals(listOf(position / 200), markedRows)
    }
}
