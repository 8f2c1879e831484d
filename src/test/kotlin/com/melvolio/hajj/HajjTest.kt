package com.melvolio.hajj

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.hajj.kitab.KitabulHajjActivity
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.utils.KotlinUtils
import com.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Home's hajj tile: the hajj content downloads; the "কিতাবুল হজ্জ" tile opens the book on the hajj (not umrah) details of its first chapter, the pictures tile the hajj week. */
@RunWith(RobolectricTestRunner::class)
class HajjTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    /** The hajj screen from home's tile, once its content is downloaded; its tile [position] tapped. */
    private fun tapHajjTile(position: Int): Activity = hajjTileController(position).get()

    private fun hajjTileController(position: Int): ActivityController<out Activity> {
        File(Constants.HAJJ_FOLDER).deleteRecursively()
        val hajj = FromHome.tapTile(FromHome.openHome(), "hajj")
        // the hajj content is not on the phone: its download is offered
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue("the haz pack", waitFor { KotlinUtils.isHajjFoundInFile() })
        laidOut(hajj.findViewById<RecyclerView>(R.id.recyclerView)).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return FromHome.nextController(hajj)
    }

    @Test
    fun kitabulHajjShowsTheHajjDetailsOfTheFirstChapter() {
        val kitab = tapHajjTile(0)
        assertEquals(KitabulHajjActivity::class.java, kitab.javaClass)
        assertEquals("কিতাবুল হজ্জ", kitab.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, kitab.findViewById<GridView>(R.id.gridView).adapter.count)
    }

    @Test
    fun hajjWeekShowsItsDaysAndOneOpensFullScreen() {
        val pictures = tapHajjTile(1)
        pictures.findViewById<View>(R.id.layoutHajjWeek).performClick()
        val week = next(pictures)
        val days = listOf(R.id.zilhaz_7, R.id.zilhaz_8, R.id.zilhaz_9, R.id.zilhaz_10, R.id.zilhaz_11_12, R.id.zilhaz_13)
            .map { week.findViewById<ImageView>(it) }
        // each day shows its picture from the downloaded content
        assertTrue(days.all { File(Constants.HAJJ_FOLDER + "kitab_images/${it.contentDescription}.png").exists() })
        assertTrue(days.all { (it.drawable as? BitmapDrawable)?.bitmap != null })

        // a day tapped opens full screen; its close button closes it
        days[0].performClick()
        val photo = next(week)
        assertEquals(PhotoViewActivity::class.java, photo.javaClass)
        assertTrue(waitFor { photo.findViewById<ImageView>(R.id.image).drawable != null })
        photo.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(photo.isFinishing)
    }

    /**
     * The book opened again (its menu opened itself on the first visit) and left at once, before
     * its grid shows the menu (300 ms): nothing runs on the closed screen afterwards.
     */
    @Test
    fun kitabulHajjLeftAtOnceClosesCleanly() {
        Utils.putBoolean(RuntimeEnvironment.getApplication(), "kitabul_hajj", true)
        val controller = hajjTileController(0)
        val kitab = controller.get() as KitabulHajjActivity
        kitab.onBackPressedDispatcher.onBackPressed()
        assertTrue(kitab.isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
