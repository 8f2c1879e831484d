package com.melvolio.importantdays

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's important_days entry: the first tab lists this year's and next year's Islamic days from the app database. */
@RunWith(RobolectricTestRunner::class)
class ImportantDaysTest {
    @Test
    fun listsTheIslamicDaysOfTwoYears() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ImportantAndHolidaysActivity::class.java, Intent(app, ImportantAndHolidaysActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun list() = activity.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        // the days are worked out on a worker thread
        repeat(300) { if (list()?.adapter == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val rows = list()!!.adapter!!.itemCount
        // two year headers and the Islamic days of each year (ten a year in the app database)
        assertTrue("rows=$rows", rows >= 2 + 10)
    }
}
