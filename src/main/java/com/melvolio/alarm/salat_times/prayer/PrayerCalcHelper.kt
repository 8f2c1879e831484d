/*
 * Finds the clock time halfway between two "H:mm" strings. Each string is placed on today's date,
 * the epoch millis are averaged, and the hour and minute are read back.
 */
package com.melvolio.alarm.salat_times.prayer

import android.util.Log
import java.util.Calendar

fun calculateMiddleTime(timeStart: String, timeEnd: String): String {
    val calendar1 = getCalendar(timeStart)
    val millis1 = calendar1.timeInMillis

    val calendar2 = getCalendar(timeEnd)
    val millis2 = calendar2.timeInMillis

    // For example, "12:00" and "15:30" give 13:45. If the end is earlier on the clock than the
    // start, the result still falls between them on the same day and does not wrap past midnight.
    val middleTimeInMillis = (millis1 + millis2) / 2

    val middleCalendar = Calendar.getInstance().also {
        it.timeInMillis = middleTimeInMillis
    }

    val hour = middleCalendar.get(Calendar.HOUR_OF_DAY)
    val minute = middleCalendar.get(Calendar.MINUTE)

    // Neither field is zero-padded, so 13:05 comes back as "13:5".
    return "$hour:$minute"
}

private fun getCalendar(time: String): Calendar {
    Log.d("TIME", "time:$time")
    val hour = time.split(":")[0]
    val minute = time.split(":")[1]
    return Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour.toInt())
        set(Calendar.MINUTE, minute.toInt())
    }
}
