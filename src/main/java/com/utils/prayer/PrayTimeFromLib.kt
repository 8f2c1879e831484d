/*
 * Builds per-location prayer calculation settings and formats the computed times for display. Each
 * get...PrayerValue method bundles an Adhan calculation method, madhab and per-prayer minute
 * offsets with a time zone and coordinates into a PrayerValue. The fixed-location variants
 * hard-code all of these, while the parameterized ones take the madhab, offsets and, for
 * getDubaiOrAbuDhabiPrayerValue, the zone and coordinates from the caller. The Date extensions
 * then render a computed instant in that PrayerValue's zone, and as member extensions they can
 * only be called inside a PrayTimeFromLib scope.
 */
package com.utils.prayer

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerAdjustments
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The constructor calendar is read only by the two Date extensions, which copy its millis before
 * setting the date being formatted.
 */
class PrayTimeFromLib(private val calendar: Calendar) {

    /**
     * Holds everything one place needs: the parameters drive the calculation, the coordinates
     * locate the site, and the time zone decides which local clock the formatted times use.
     */
    data class PrayerValue(val calcParams: CalculationParameters,
                           val timeZone: TimeZone,
                           val coordinates: Coordinates)

    fun getLondonPrayerValue(): PrayerValue {
        /**
         * Offsets are minutes in Adhan's order fajr, sunrise, dhuhr, asr, maghrib, isha, so here
         * fajr moves 3 minutes earlier and isha 2 minutes later.
         */
        val calcParams = CalculationMethod.NORTH_AMERICA.getParams(
            Madhab.SHAFI,
            PrayerAdjustments(-3, -2, -3, 1, 4, 2))
        /**
         * The Europe/London region follows daylight saving, so summer times show in local clock
         * time.
         */
        val timeZone = TimeZone.getTimeZone("Europe/London")
        val coordinates = Coordinates(51.509865, -0.118092)
        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }

    fun getAbuDhabiPrayerValue(): PrayerValue {
        val calcParams = CalculationMethod.DUBAI.getParams(
            Madhab.SHAFI,
            PrayerAdjustments(0, -3, 2, 1, 3, -1)
        )
        // A fixed offset has no daylight saving, so these times stay at UTC+4 all year.
        val timeZone = TimeZone.getTimeZone("GMT+4:00")
        val coordinates = Coordinates(24.4539, 54.3773)
        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }

    fun getDubaiPrayerValue(): PrayerValue {
        val calcParams = CalculationMethod.DUBAI.getParams(
            Madhab.SHAFI,
            PrayerAdjustments(0, -3, 2, 1, 3, -1)
        )
        val timeZone = TimeZone.getTimeZone("GMT+4:00")
        val coordinates = Coordinates(25.2048, 55.2708)
        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }
    /**
     * Uses the same Dubai method as the fixed city variants, but every location-dependent input
     * comes from the caller, so one method serves any point given its zone and coordinates.
     */
    fun getDubaiOrAbuDhabiPrayerValue(madhab:Madhab,timeZone: TimeZone,lat:Double,lng:Double,prayerAdjustments: PrayerAdjustments): PrayerValue {
        val calcParams = CalculationMethod.DUBAI.getParams(
           madhab,
           prayerAdjustments
        )
        val coordinates = Coordinates(lat, lng)
        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }

    fun getOmanPrayerValue(): PrayerValue {
        val calcParams = CalculationMethod.DUBAI.getParams(
            Madhab.SHAFI,
            PrayerAdjustments(1, 0, 5, 5, 5, 0)
        )
        // Asia/Muscat is a region ID, unlike the fixed-offset zones used for the UAE cities.
        val timeZone = TimeZone.getTimeZone("Asia/Muscat")
        val coordinates = Coordinates(23.588, 58.3829)

        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }
    /**
     * This overload keeps Muscat's zone and coordinates but lets the caller choose the madhab and
     * offsets.
     */
    fun getOmanPrayerValue(madhab:Madhab,prayerAdjustments: PrayerAdjustments): PrayerValue {
        val calcParams = CalculationMethod.DUBAI.getParams(madhab, prayerAdjustments)
        val timeZone = TimeZone.getTimeZone("Asia/Muscat")
        val coordinates = Coordinates(23.588, 58.3829)

        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }

    fun getMasafiPrayerValue(): PrayerValue {
        val calcParams = CalculationMethod.DUBAI.getParams(
            Madhab.SHAFI,
            PrayerAdjustments(0, -3, 2, 1, 3, -1)
        )
        val timeZone = TimeZone.getTimeZone("GMT+4:00")
        val coordinates = Coordinates(25.3281, 56.168)
        return PrayerValue(calcParams = calcParams, timeZone = timeZone, coordinates = coordinates)
    }

    // Prayer Calculation Modules
    // Takes the method's parameters and applies the madhab and manual minute adjustments
    private fun CalculationMethod.getParams(madhab: Madhab,adjustments: PrayerAdjustments): CalculationParameters {
        val params =getParameters()
        params.madhab = madhab
        // Stores the offsets as method adjustments on params itself, so the returned value is not
        // needed.
        params.withMethodAdjustments(adjustments)
        return params
    }

    fun Date.toDateMonth(prayerValue: PrayerValue):String{
        val calendar= Calendar.getInstance().apply {
            timeInMillis = this@PrayTimeFromLib.calendar.timeInMillis
            timeZone = prayerValue.timeZone
            time = this@toDateMonth
        }
        // Calendar.MONTH is zero-based, hence the +1 on the next line; with zero padding, 5 March
        // gives "05/03".
        val day = String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH))
        val month =String.format("%02d",(calendar.get(Calendar.MONTH)+1))
        return "$day/$month"
    }

    fun Date.format(prayerValue: PrayerValue):String{
        val calendar= Calendar.getInstance().apply {
            timeInMillis = this@PrayTimeFromLib.calendar.timeInMillis
            timeZone = prayerValue.timeZone
            time = this@format
        }
        // HOUR_OF_DAY is a 24-hour clock, so an instant at 5:07 pm in the zone becomes "17:07".
        val hrs =String.format("%02d",calendar.get(Calendar.HOUR_OF_DAY))
        val mins = String.format("%02d",calendar.get(Calendar.MINUTE))
        return "$hrs:$mins"
    }


}
