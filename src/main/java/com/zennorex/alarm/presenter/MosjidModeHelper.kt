/*
 * Works out the do-not-disturb window for an alarm's prayer. getAdjustedTime picks a start offset
 * and a duration by namaz key, and startEndTime applies them to an "HH:mm" string through
 * SimpleTime.toAfter. isMosqueModeEnabled gates the feature on API level M or newer.
 */
package com.zennorex.alarm.presenter

import android.os.Build
import com.utils.do_not_disturb.dnd.SimpleTime
import java.util.concurrent.TimeUnit

fun isMosqueModeEnabled() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/**
 * Requires namazItem, and the endTime or startTime its branch reads, to be non-null, or !! throws.
 * Unmatched keys start 30 minutes after startTime and last 30 minutes.
 */
fun getAdjustedTime(alarmParams: AlarmParams): StartEndTime {
    val namazItem = alarmParams.namazItem!!
    return if ("fajr" == namazItem.key) {
        startEndTime(alarmParams.endTime!!, -30, 20)
    } else if ("juhr" == namazItem.key) {
        // Fixed window that ignores the alarm's times.
        return StartEndTime(SimpleTime(13, 20), SimpleTime(13, 50))
    } else if ("asar_hanafi" == namazItem.key || "asar_shafii" == namazItem.key) {
        startEndTime(alarmParams.startTime!!, 20, 15)
    } else if ("magrib" == namazItem.key) {
        startEndTime(alarmParams.startTime!!, 5, 15)
    } else if ("isha" == namazItem.key) {
        // Example: startTime "19:00" gives 19:45 to 20:05.
        startEndTime(alarmParams.startTime!!, 45, 20)
    } else startEndTime(alarmParams.startTime!!, 30, 30)
}


// Parses an "HH:mm" time, shifts it by adjustFromStart minutes and ends adjustToEnd minutes later.
private fun startEndTime(
    timeToAdjust: String,
    adjustFromStart: Int,
    adjustToEnd: Int
): StartEndTime {
    // A value without a colon throws IndexOutOfBoundsException, and non-digit parts throw
    // NumberFormatException.
    val startTime = timeToAdjust.split(":")
    val startTimeHour = startTime[0].toInt()
    val startTimeMinute = startTime[1].toInt()
    val adjustedStartTime =
        SimpleTime(startTimeHour, startTimeMinute).toAfter(adjustFromStart, TimeUnit.MINUTES)
    // The end is counted from the shifted start, so adjustToEnd is the window's length.
    val adjustedEndTime =
        adjustedStartTime.toAfter(
            adjustToEnd,
            TimeUnit.MINUTES
        )
    return StartEndTime(adjustedStartTime, adjustedEndTime)
}
