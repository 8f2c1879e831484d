/*
 * Computes prayer times for every day of a year and writes them to a JSON file that is then
 * shared. getCalendarList lists each date, sized per month by getTotalDaysOfSelectedMonth, and
 * writePrayerTimesJson turns each date into a SalatTimeCalendar row via PrayerTime.
 */
package com.utils.test.prayer_time_test

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.utils.prayer.PrayerTime
import com.utils.shareFile
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar

fun Activity.savePrayerTimeToJsonTest() {
}

private fun writePrayerTimesJson(calendarList: java.util.ArrayList<Calendar>, activity: Activity, file: File) {

    val calendarTimes = ArrayList<SalatTimeCalendar>()

    calendarList.forEach {
        // Calendar.MONTH is zero-based, so one is added; the string is day-month-year with no zero
        // padding.
        val calendar =
                it[Calendar.DAY_OF_MONTH].toString() + "-" +
                        (it[Calendar.MONTH] + 1).toString() + "-" +
                        it[Calendar.YEAR].toString()

        Log.d("PRAYER_INSERT", "date: $calendar")

        val salatTime = PrayerTime(activity, null, it)
        val prayerTimeModel = salatTime.getPrayerTimes(true, true, true)

        calendarTimes.add(SalatTimeCalendar(calendar,
                prayerTimeModel.prayerModel.tahajjudEnd,
                prayerTimeModel.prayerModel.fajrStart,
                prayerTimeModel.prayerModel.sunriseStart,
                prayerTimeModel.prayerModel.dhuhrStart,
                prayerTimeModel.prayerModel.asarHanafiStart,
                prayerTimeModel.prayerModel.magribStart,
                prayerTimeModel.prayerModel.ishaStart))
    }

    Log.d("PRAYER_INSERT", "file")
    // Replaces the character ০ where it directly follows a double quote, which is where each JSON
    // string value starts; appendText adds to any existing file content rather than overwriting
    // it.
    Gson().toJson(calendarTimes).replace("\"০", "\" ").let {
        file.appendText(it)
    }
    Log.d("PRAYER_INSERT", "file end")
    activity.runOnUiThread {
        shareFile(activity, file)
    }
}


private fun getCalendarList(year: Int): ArrayList<Calendar> {
    val calendarList = ArrayList<Calendar>()

    for (i in 0..11)
        // getActualMaximum follows leap years, so the list holds 366 dates in a leap year and 365
        // otherwise.
        for (j in 1..getTotalDaysOfSelectedMonth(year, i))
            calendarList.add(GregorianCalendar(year, i, j))

    Log.d("CALENDAR", "calendarList.size: ${calendarList.size}")
    return calendarList
}

private fun getTotalDaysOfSelectedMonth(year: Int, monthPosition: Int): Int {
    val calendar = GregorianCalendar(year, monthPosition, 1)
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}
