package com.melvolio.makhraj

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity
import com.melvolio.makhraj.makhraj_activity.firstPart.MakhrajPlayerActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** Home's learn_quran tile with the backend stand-in: the course list, and the chapters' download up to a letter that plays. */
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
        val rows = laidOut(course.findViewById<RecyclerView>(R.id.recyclerView))
        assertEquals(rows.adapter!!.itemCount, rows.childCount)
        assertTrue(texts(rows).all { it.isNotBlank() })
    }

    @Test
    fun chaptersDownloadAndTheMakhrajPlayerPlaysALetter() {
        File(Constants.ROOT_DIRECTORY_MAKHRAJ).deleteRecursively()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val hub = openHub()
        hub.findViewById<View>(R.id.cvLearnQuran).performClick()
        val chapters = next(hub)
        assertEquals(LearnQuranActivity::class.java, chapters.javaClass)
        // the letters' sounds and pictures are not on the phone: their download is offered
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue("the audio-image pack", waitFor { LearnQuranActivity.isMakhrajExists() })

        chapters.findViewById<View>(R.id.part11).performClick()
        val firstChapter = next(chapters)
        firstChapter.findViewById<View>(R.id.btnOkkhor).performClick()
        val letters = next(firstChapter)
        val grid = letters.findViewById<GridView>(R.id.gridView)
        assertTrue(waitFor { grid.adapter != null })
        laidOut(grid).performItemClick(grid.getChildAt(1), 1, 1)

        val player = next(letters)
        assertEquals(MakhrajPlayerActivity::class.java, player.javaClass)
        assertTrue(waitFor { player.findViewById<View>(R.id.popup_tv_title_arabic).background is BitmapDrawable })
        // the letter plays: a tap on play pauses it, another plays it again
        player.findViewById<View>(R.id.play).performClick()
        assertEquals("1", Utils.getString(player, "playpause"))
        player.findViewById<View>(R.id.play).performClick()
        assertEquals("", Utils.getString(player, "playpause"))
    }
}
