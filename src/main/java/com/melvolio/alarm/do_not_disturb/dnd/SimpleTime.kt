/*
 * Represents a time of day as hour, minute and second. It converts to and from seconds since
 * midnight (the time point) and to a Date on the current day. The before, after, toAfter and
 * toBefore methods all work on time points, and toAfter and toBefore turn the result back through
 * getSimpleDate, so any result that falls outside one day throws instead of wrapping past
 * midnight.
 */
package com.melvolio.alarm.do_not_disturb.dnd

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

data class SimpleTime(val hour: Int, val minute: Int, val second: Int = 0) {

    companion object {

        fun fromDate(date: Date): SimpleTime {
            val calender = Calendar.getInstance()
            calender.timeInMillis = date.time
            return SimpleTime(
                calender.get(Calendar.HOUR_OF_DAY),
                calender.get(Calendar.MINUTE),
                calender.get(Calendar.SECOND),
            )
        }

        fun getSimpleDate(timePoint: Int): SimpleTime {
            // Valid points are 0 to 86399. For example, 23:30 plus one hour gives 88200, which
            // throws here instead of becoming 00:30.
            if (timePoint < 0 || timePoint >= (24 * 60 * 60)) throw Exception("Can't cast $timePoint to SimpleTime.")

            // Example: 45296 gives 12 hours with a remainder of 2096, which is 34 minutes and 56
            // seconds.
            val hours = timePoint / 3600

            val secondRemaining: Int = timePoint % 3600
            val minute = secondRemaining / 60
            val second = secondRemaining % 60

            return SimpleTime(hours, minute, second)
        }


        fun currentTime(): SimpleTime {
            Calendar.getInstance().run {
                return SimpleTime(this[Calendar.HOUR_OF_DAY], this[Calendar.MINUTE], this[Calendar.SECOND])
            }
        }
    }

    /**
     * Builds a fresh Calendar on every access, so the Date is today's date in the default time
     * zone with this hour, minute and second and zero milliseconds.
     */
    val todayTime: Date
        get() {
            Calendar.getInstance().run {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, 0)
                return time
            }
        }

    fun toTimePoint() = hour * 3600 + minute * 60 + second

    fun before(time: SimpleTime) = this.toTimePoint() < time.toTimePoint()

    fun after(time: SimpleTime) = this.toTimePoint() > time.toTimePoint()

    fun toAfter(time: Int, unit: TimeUnit): SimpleTime {
        // Any unit other than hours, minutes or seconds gives a multiplier of 0, so the same time
        // comes back unchanged.
        val multiplier = when (unit) {
            TimeUnit.HOURS -> 60 * 60
            TimeUnit.MINUTES -> 60
            TimeUnit.SECONDS -> 1
            else -> 0
        }
        return getSimpleDate(toTimePoint() + time * multiplier)
    }

    fun toBefore(time: Int, unit: TimeUnit): SimpleTime {
        val multiplier = when (unit) {
            TimeUnit.HOURS -> 60 * 60
            TimeUnit.MINUTES -> 60
            TimeUnit.SECONDS -> 1
            else -> 0
        }
        return getSimpleDate(toTimePoint() - time * multiplier)
    }

    fun isPM() = hour >= 12
}
