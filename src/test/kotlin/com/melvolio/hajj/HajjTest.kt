package com.melvolio.hajj

import android.view.View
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
import com.utils.KotlinUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Home's hajj tile: the hajj content downloads, and the "কিতাবুল হজ্জ" tile opens the book on the hajj (not umrah) details of its first chapter. */
@RunWith(RobolectricTestRunner::class)
class HajjTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    @Test
    fun kitabulHajjShowsTheHajjDetailsOfTheFirstChapter() {
        File(Constants.HAJJ_FOLDER).deleteRecursively()
        val hajj = FromHome.tapTile(FromHome.openHome(), "hajj")
        // the hajj content is not on the phone: its download is offered
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue("the haz pack", waitFor { KotlinUtils.isHajjFoundInFile() })

        laidOut(hajj.findViewById<RecyclerView>(R.id.recyclerView)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val kitab = next(hajj)
        assertEquals(KitabulHajjActivity::class.java, kitab.javaClass)
        assertEquals("কিতাবুল হজ্জ", kitab.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, kitab.findViewById<GridView>(R.id.gridView).adapter.count)
    }
}
