/*
 * Computes prayer times with the adhan library for one fixed coordinate pair on the same calendar
 * day in each of three years, and logs them. Each pass of the loop builds a calendar and turns it
 * into date components. It then sets Karachi parameters with the Hanafi madhab and zero
 * adjustments, and formats all six times against that calendar. The Date extension prints an
 * instant as zero-padded HH:mm in the time zone of a given calendar.
 */
@file:JvmName("PrayerTimeTestKt")

package com.melvolio.databases.prayer_time_test

import android.util.Log
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerAdjustments
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.Date
import java.util.TimeZone

fun getNetrokonaPrayerTime() {
    val coords = Coordinates(24.881691, 90.727148)
    val years = arrayOf(2023, 2024, 2025)
    for (year in years) {
        val calYr = getInstance()
        // Month is zero-based, so 2 means March; the hour and minute fields keep the current clock
        // time.
        calYr.set(year, 2, 1)
        // format later reuses this zone, so the logged times are local clock times for Asia/Dhaka.
        calYr.timeZone = TimeZone.getTimeZone("Asia/Dhaka")
        val dateComponent = DateComponents.from(calYr.time)

        // calculation method and madhab
        val params: CalculationParameters = CalculationMethod.KARACHI.parameters
        // The Hanafi madhab makes Asr start later than the standard shadow rule.
        params.madhab = Madhab.HANAFI
        params.methodAdjustments = PrayerAdjustments(0, 0,
            0,
            0, 0, 0)

        val prayerTimes = PrayerTimes(coords, dateComponent, params)
        var fajr = prayerTimes.fajr.format(calYr)
        var sunrise = prayerTimes.sunrise.format(calYr)
        var dhuhr = prayerTimes.dhuhr.format(calYr)
        var asr = prayerTimes.asr.format(calYr)
        var maghrib = prayerTimes.maghrib.format(calYr)
        var isha = prayerTimes.isha.format(calYr)

        Log.d("BATOUL_PRAYER_TIME",
            "fajr: $fajr, sunrise: $sunrise, dhuhr: $dhuhr, " +
                "asr: $asr, maghrib: $maghrib, isha: $isha")
    }
}

fun Date.format(cal: Calendar): String {
    val zonedCalendar = getInstance()
    zonedCalendar.timeInMillis = cal.timeInMillis
    zonedCalendar.timeZone = cal.timeZone
    // Assigning time last overrides the copied millis, so only the zone comes from cal. For
    // example, an instant at 23:45 UTC in Asia/Dhaka (UTC+6) prints as 05:45.
    zonedCalendar.time = this

    val h = String.format("%02d", zonedCalendar.get(Calendar.HOUR_OF_DAY))
    val m = String.format("%02d", zonedCalendar.get(Calendar.MINUTE))
    return "$h:$m"
}
