package com.melvolio.alarm.alarm.model

import java.util.Calendar

/**
 * The days an alarm repeats on as a bit set: bit 0 is Monday ... bit 6 is Sunday, so 127 is every
 * day and 0 rings once.
 */
data class DaysOfWeek(val coded: Int) {
    val isRepeatSet: Boolean
        get() = coded != 0

    private fun isSet(day: Int): Boolean = coded and (1 shl day) > 0

    /** Days from [c] until the next set day (0 when today is set); -1 when no day is set. */
    fun getNextAlarm(c: Calendar): Int {
        if (coded == 0) return -1
        // Calendar.MONDAY is 2, so this maps Monday to bit 0 and Sunday to bit 6.
        val today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7
        for (dayCount in 0..6) {
            if (isSet((today + dayCount) % 7)) return dayCount
        }
        return -1
    }
}
