package com.melvolio.calendar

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
import java.util.Calendar

/** Home's calendar entry: one prayer-time row per day of this month, then the year's Islamic days from the app database. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @Test
    fun monthRowsThenIslamicDays() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, Intent(app, CalendarActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPrayerTimes)
        // the rows are built on a worker thread
        repeat(250) { if (list.adapter == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        val rows = list.adapter!!.itemCount
        // the month's days, the "important days" header, and at least one Islamic day of the year
        assertTrue("rows=$rows", rows >= days + 2)
    }
}
