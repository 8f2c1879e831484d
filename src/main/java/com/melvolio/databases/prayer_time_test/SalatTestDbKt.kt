/*
 * Builds a table of daily prayer times for one year with PrayerTime and serializes it to JSON in
 * the app cache directory. getCalendarList lists every day of the year. writeCalendarsToFile turns
 * each day into a SalatTimeCalendar row, writes the JSON and then shares the file on the UI
 * thread.
 */
@file:JvmName("SalatTestDbKt")

package com.melvolio.databases.prayer_time_test

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.utils.prayer.PrayerTime
import com.utils.shareFile
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar

fun Activity.saveTimeToDBTest() {
    return
    val file = File(this.cacheDir, "prayer_time_sql.json")

    if (file.exists()) {
        shareFile(this, file)
        return
    }
    val calList = getCalendarList(2024)
    Thread {
        writeCalendarsToFile(calList, file, this)
    }.start()
}

/**
 * Does blocking work and must run off the main thread, because it ends by posting to the
 * activity's UI thread.
 */
private fun writeCalendarsToFile(calList: ArrayList<Calendar>, file: File, activity: Activity) {

    val salatTimeCalendarList: ArrayList<SalatTimeCalendar> = ArrayList()
    for (calendar in calList) {
        // The day and month are not padded and the month gets +1 because Calendar.MONTH is
        // zero-based, so 5 March 2024 gives "5-3-2024".
        val dateStr = "${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.YEAR)}"
        Log.d("DREG_PRAYER_INSERT", "date: $dateStr")
        val prayerTime = PrayerTime(activity, null, calendar)
        val prayerTimes = prayerTime.getPrayerTimes(true, true, true)
        val prayerModel = prayerTimes.prayerModel

        // date, today's sehri (tahajjud end), fajr to sunrise, sunrise (30 minutes makruh), dhuhr,
        // asr to sunset, magrib, isha to midnight: the file's columns a1 to a8.
        val salatTimeCalendar = SalatTimeCalendar(
            dateStr,
            prayerModel.tahajjudEnd,
            prayerModel.fajrStart,
            prayerModel.sunriseStart,
            prayerModel.dhuhrStart,
            prayerModel.asarHanafiStart,
            prayerModel.magribStart,
            prayerModel.ishaStart,
        )

        salatTimeCalendarList.add(salatTimeCalendar)
    }

    Log.d("DREG_PRAYER_INSERT", "file")

    val gson = Gson()
    var calListJson = gson.toJson(salatTimeCalendarList)

    // Turns a quote followed by the Bengali digit zero into a quote and a space, so a leading ০ in
    // any string value becomes a space, e.g. "০৫:১০" becomes " ৫:১০".
    calListJson = calListJson.replace("\"০", "\" ")

    // appendText adds to any existing content of the file rather than replacing it.
    file.appendText(calListJson)
    Log.d("DREG_PRAYER_INSERT", "file end")

    // The file is shared from the UI thread only after the write has finished.
    activity.runOnUiThread { shareFile(activity, file) }

}

private fun getCalendarList(calYr: Int): ArrayList<Calendar> {

    val calendarList: ArrayList<Calendar> = ArrayList()
    // Produces every day of the year in order, 366 calendars for 2024.
    for (month in 0..11) {
        for (date in 1..getTotalDaysOfSelectedMonth(calYr, month)) {
            calendarList.add(GregorianCalendar(calYr, month, date))
        }
    }
    Log.d("DREG_CALENDAR", "calendarList.size: ${calendarList.size}")
    return calendarList
}

private fun getTotalDaysOfSelectedMonth(year: Int, monthPosition: Int): Int {
    // monthPosition is zero-based, as in Calendar.MONTH
    val calendar = GregorianCalendar(
        year,
        monthPosition,
        1
    )
    // getActualMaximum accounts for leap years, e.g. 29 for monthPosition 1 in 2024.
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}
