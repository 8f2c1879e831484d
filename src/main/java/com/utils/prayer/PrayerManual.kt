/*
 * Reads one day's manually stored prayer times from a database table and returns them as seven
 * strings in a fixed order. The database accessor is created on first use and reused for later
 * calls on the same instance.
 */
package com.utils.prayer

import android.content.Context
import android.util.Log
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import java.util.ArrayList

class PrayerManual(private val context: Context) {


    /**
     * Order is fajr, sunrise, dhuhr, asr, sunset, magrib, isha; any missing value becomes
     * InvalidTime.
     */
    fun datePrayerTimes(
        table: String,
        isHanafi: Boolean, day: Int, month: Int, timeZone: Double, InvalidTime: String
    ): ArrayList<String> {
        val datePrayerTimeList = ArrayList<String>()

        // Seven placeholders are returned unchanged when no record is found.
        for (i in 1..7)
            datePrayerTimeList.add(InvalidTime)

        Log.d("TIME1", "table: $table")
        Log.d("TIME1", "timeZone: $timeZone")


        prayerTimeDbAccessor(context)?.let {
            val prayerTimesManual = it.getAllPrayerTimesManual(
                table, day, month, timeZone
            )

            prayerTimesManual?.apply {
                val prayerList = ArrayList<String>()
                prayerList.add(fajr ?: InvalidTime)
                prayerList.add(sunrise ?: InvalidTime)
                prayerList.add(dhuhr ?: InvalidTime)
                // isHanafi picks the Hanafi or Shafii asr time; the other is dropped.
                prayerList.add(if (isHanafi) asrHanafi ?: InvalidTime
                else asrShafii ?: InvalidTime)
                prayerList.add(sunset ?: InvalidTime)
                prayerList.add(magrib ?: InvalidTime)
                prayerList.add(isha ?: InvalidTime)

                // Returning here skips the placeholder list.
                return prayerList
            }
        }

        return datePrayerTimeList
    }

    private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null

    /**
     * Lazily builds and caches the accessor.
     */
    private fun prayerTimeDbAccessor(context: Context): PrayerTimeDbAccessor? {
        if (prayerTimeDbAccessor == null) {
            prayerTimeDbAccessor = PrayerTimeDbAccessor(context)
        }
        return prayerTimeDbAccessor
    }
}
