/*
 * Works out a prayer's silent window. getAdjustedTime picks minute offsets from the prayer key,
 * and startEndTime parses an hour:minute string and applies them through SimpleTime.toAfter. juhr
 * uses fixed times instead.
 */
package com.melvolio.alarm.alarm.presenter

import com.melvolio.alarm.do_not_disturb.dnd.SimpleTime
import java.util.concurrent.TimeUnit

/**
 * TODO namaj mode adjusting options changes here
 */
fun getAdjustedTime(alarmParams: AlarmParams): StartEndTime {
    // A null namazItem, or a null time that the chosen branch reads, throws here.
    return when(alarmParams.namazItem!!.key) {
        "fajr" -> startEndTime(alarmParams.endTime!!, -30,20)
        "juhr" -> StartEndTime(SimpleTime(13,20), SimpleTime(13, 50))
        "asar_hanafi", "asar_shafii" -> startEndTime(alarmParams.startTime!!,20,15)
        "magrib" -> startEndTime(alarmParams.startTime!!,5,15)
        "isha" -> startEndTime(alarmParams.startTime!!,45,20)
        else -> startEndTime(alarmParams.startTime!!,30,30)
    }
}


private fun startEndTime(timeToAdjust: String, adjustFromStart: Int, adjustToEnd: Int): StartEndTime {
    val newTime = timeToAdjust.split(":")

    // Only the first two fields of the split are read. A missing colon or non-numeric text throws.
    var time = SimpleTime(newTime[0].toInt(),newTime[1].toInt()).toAfter(adjustFromStart, TimeUnit.MINUTES)

    // The end is offset from the adjusted start, not from the original time.
    val endTime = time.toAfter(adjustToEnd, TimeUnit.MINUTES)

    return StartEndTime(time, endTime)
}

fun isMosqueModeEnabled(): Boolean {
    return true
}
