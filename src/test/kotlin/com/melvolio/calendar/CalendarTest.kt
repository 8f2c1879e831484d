package com.melvolio.calendar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.box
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

    /** Each of [views] that is shown has a size and stands below the one before it. */
    private fun readDown(views: List<View>) = views.filter { it.isShown }.map { box(it) }.zipWithNext().forEach { (a, b) ->
        assertTrue("$a then $b", !a.isEmpty && !b.isEmpty && a.bottom <= b.top)
    }

    @Test
    fun dayCardAndScreenReadInOrder() {
        val calendar = FromHome.tapTile(FromHome.openHome(), "calendar") as CalendarActivity
        val list = calendar.findViewById<RecyclerView>(R.id.rvPrayerTimes)
        assertTrue(FromHome.waitFor { shownDates(list).isNotEmpty() })
        // the status bar's strip, then the place beside the month and the year, the notice, and the days
        fun screen(id: Int) = calendar.findViewById<View>(id)
        readDown(listOf(R.id.statusBarBackground, R.id.layoutHeader, R.id.layoutHomeInfo, R.id.rvPrayerTimes).map(::screen).filter { it.height > 0 })
        listOf(R.id.layoutCalendarCity, R.id.spMonths, R.id.spYears).map { box(screen(it)) }.zipWithNext().forEach { (a, b) ->
            assertTrue("$a then $b", !a.isEmpty && !b.isEmpty && a.right <= b.left && a.top < b.bottom && b.top < a.bottom)
        }

        // a day: its dates, Fajr to Isha each name beside its time, then the forbidden and the nafl times
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tvEnglishDate) != null }
        val lines = listOf(listOf(R.id.tvEnglishDate), listOf(R.id.tvArBnDate),
            listOf(R.id.tvFajarTitle, R.id.tvFajarTime), listOf(R.id.tvJuhrTitle, R.id.tvJuhrTime),
            listOf(R.id.tvAsrHanafiTitle, R.id.tvAsrHanafiTime), listOf(R.id.tvAsrShafiiTitle, R.id.tvAsrShafiiTime),
            listOf(R.id.tvMagribTitle, R.id.tvMagribTime), listOf(R.id.tvIshaTitle, R.id.tvIshaTime),
            listOf(R.id.tvNamajerNishiddhoSomoy), listOf(R.id.tvSunriseTitle, R.id.tvSunriseTime),
            listOf(R.id.tvDupurTitle, R.id.tvDupurTime), listOf(R.id.tvSunsetTitle, R.id.tvSunsetTime),
            listOf(R.id.tvNofolNamaj), listOf(R.id.tvTahajjudTitle, R.id.tvTahajjudTime),
            listOf(R.id.tvIshraqTitle, R.id.tvIshraqTime), listOf(R.id.tvChastTitle, R.id.tvChastTime)
        ).map { line -> line.map { card.findViewById<TextView>(it) } }
        lines.flatten().forEach { assertTrue(calendar.resources.getResourceEntryName(it.id), it.isShown && it.text.isNotBlank()) }
        for ((title, time) in lines.filter { it.size == 2 }.map { it.map(::box) })
            assertTrue("$title beside $time", !title.isEmpty && !time.isEmpty && title.right <= time.left && title.top < time.bottom && time.top < title.bottom)
        readDown(lines.map { it.first() })
    }
}
