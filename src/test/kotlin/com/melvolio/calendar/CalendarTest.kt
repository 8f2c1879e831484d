package com.melvolio.calendar

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.skydoves.powerspinner.PowerSpinnerView
import com.utils.Utils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** Home's calendar tile: one prayer-time row per day of this month, then the year's Islamic days; a month picked lists its days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CalendarTest {

    @After fun stop() = FromHome.close()

    /** The dates of the day rows that the list shows. */
    private fun shownDates(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvEnglishDate)?.takeIf { it.isShown }?.text?.toString() }

    private fun monthYear(day: Calendar) = Utils.getLocalizedDate(SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(day.time))

    @Test
    fun monthRowsThenIslamicDays() {
        val calendar = FromHome.tapTile(FromHome.openHome(), "calendar") as CalendarActivity
        val list = calendar.findViewById<RecyclerView>(R.id.rvPrayerTimes)
        val today = Calendar.getInstance()
        // the rows are built on a worker thread
        assertTrue(FromHome.waitFor { shownDates(list).isNotEmpty() })
        assertTrue(shownDates(list).toString(), shownDates(list).all { it.endsWith(monthYear(today)) })
        // the month's days, the "important days" header, and at least one Islamic day of the year
        val rows = list.adapter!!.itemCount
        assertTrue("rows=$rows", rows >= today.getActualMaximum(Calendar.DAY_OF_MONTH) + 2)

        val months = calendar.findViewById<PowerSpinnerView>(R.id.spMonths)
        FromHome.tap(months)
        val picked = GregorianCalendar(today.get(Calendar.YEAR), (today.get(Calendar.MONTH) + 1) % 12, 1)
        val name = calendar.resources.getStringArray(if (LANGUAGE_CODE == "bn") R.array.bangla_months else R.array.english_months)[picked.get(Calendar.MONTH)]
        FromHome.tap(FromHome.shownText(months.spinnerWindow.contentView, name)!!)
        val listed = FromHome.waitFor { shownDates(list).run { isNotEmpty() && all { it.endsWith(monthYear(picked)) } } }
        assertTrue(shownDates(list).toString(), listed)
    }
}
