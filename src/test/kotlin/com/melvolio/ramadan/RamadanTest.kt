package com.melvolio.ramadan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.core_module.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Home's ramadan tile: the header shows the day's times that home passes, and the fazayel tile downloads the book and lists its sections. */
@RunWith(RobolectricTestRunner::class)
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
    }
}
