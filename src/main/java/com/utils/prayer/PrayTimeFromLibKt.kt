/*
 * Turns a date and user settings into seven display strings of prayer times. Each public entry
 * point picks the madhab from the Hanafi flag and starts from regional base offsets. It folds in
 * the user's per-prayer changes through getPrayerAdjustments, builds a PrayerValue via
 * PrayTimeFromLib, and hands it to getPrayerTimes, which runs the Adhan calculation and formats
 * each instant. The with(prayTimes) blocks are needed because the getters and the Date formatting
 * helpers are members of PrayTimeFromLib. main prints a full-year Oman table from the same pieces.
 */
package com.utils.prayer

import android.content.Context
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerAdjustments
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.melvolio.salattime.adjustment.getPrayerAdjustmentFromDatabase
import com.utils.Utils
import com.utils.prayer.PrayTimeFromLib.PrayerValue
import java.util.Calendar
import java.util.TimeZone

fun Context.getAnyPrayerTimes(calendar: Calendar, isHanafi: Boolean,
                              timeZoneVal: String, lat: Double, lng: Double,
                              allAdjustments: Array<Int>):ArrayList<String>{
    val prayTimes = PrayTimeFromLib(calendar)
    with(prayTimes){
        val madhhab = if (isHanafi)Madhab.HANAFI else Madhab.SHAFI
        // TimeZone.getTimeZone falls back to GMT for an unrecognised ID rather than failing, so a
        // bad timeZoneVal silently shifts every time.
        val timeZoneAbuDhabi = TimeZone.getTimeZone(timeZoneVal)
        val prayerAdjusts = PrayerAdjustments(0,-3, 2, 1, 3, -1)
        val adjustments = getPrayerAdjustments(prayerAdjustments = prayerAdjusts,allAdjustments)
        val prayerValueDubaiOrAbuDhabi :PrayerValue = getDubaiOrAbuDhabiPrayerValue(madhhab, timeZoneAbuDhabi, lat, lng, adjustments)
        return getPrayerTimes(prayerValueDubaiOrAbuDhabi,calendar)
    }
}
fun Context.getDubaiOrAbuDhabiPrayerTimes(calendar: Calendar, isHanafi: Boolean,
                              timeZoneVal: Double, lat: Double, lng: Double,
                              allAdjustments: Array<Int>):ArrayList<String>{
    val prayTimes = PrayTimeFromLib(calendar)
    with(prayTimes){
        val madhhab = if (isHanafi)Madhab.HANAFI else Madhab.SHAFI
        // The zone is fixed to Asia/Dubai for both cities.
        val timeZoneAbuDhabi = TimeZone.getTimeZone("Asia/Dubai")
        val prayerAdjusts = PrayerAdjustments(0,-3, 2, 1, 3, -1)
        val adjustments = getPrayerAdjustments(prayerAdjustments = prayerAdjusts,allAdjustments)
        val prayerValueDubaiOrAbuDhabi :PrayerValue = getDubaiOrAbuDhabiPrayerValue(madhhab, timeZoneAbuDhabi, lat, lng, adjustments)
        return getPrayerTimes(prayerValueDubaiOrAbuDhabi,calendar)
    }
}

fun Context.getOmanPrayerTimes(calendar: Calendar, isHanafi: Boolean,allAdjustments: Array<Int>):ArrayList<String>{
    val prayTimes = PrayTimeFromLib(calendar)
    with(prayTimes){
        val madhhab = if (isHanafi)Madhab.HANAFI else Madhab.SHAFI
        val prayerAdjusts = PrayerAdjustments(1, 0, 5, 5, 5, 0)
        val adjustments = getPrayerAdjustments(prayerAdjustments = prayerAdjusts,allAdjustments)
        val prayerValueOman :PrayerValue = getOmanPrayerValue(madhhab, adjustments)
        return getPrayerTimes(prayerValueOman,calendar)
    }
}
/**
 * Mutates and returns the same PrayerAdjustments it receives, adding to each prayer the difference
 * between the caller's value and the stored database value. allAdjustments must hold at least
 * seven entries laid out like the getPrayerTimes output; index 4, the slot before maghrib, has no
 * library prayer and is skipped. Example: Oman fajr base 1, allAdjustments[0]=4 and stored
 * fajrPM=2 give fajr 1+2=3 minutes.
 */
fun Context.getPrayerAdjustments(
    prayerAdjustments: PrayerAdjustments,
    allAdjustments:Array<Int>): PrayerAdjustments {
    val updatePrayerAdjusts = getPrayerAdjustmentFromDatabase()
    val adjustmentFAJR_PM =allAdjustments[0]-updatePrayerAdjusts.fajrPM
    val adjustmentSUNRISE_PM =allAdjustments[1]-updatePrayerAdjusts.sunrisePM
    val adjustmentDHUHR_PM =allAdjustments[2]-updatePrayerAdjusts.dhuhrPM
    val adjustmentASR_PM =allAdjustments[3]-updatePrayerAdjusts.asrPM
    val adjustmentMAGRIB_PM =allAdjustments[5]-updatePrayerAdjusts.magribPM
    val adjustmentISHA_PM =allAdjustments[6]-updatePrayerAdjusts.ishaPM
    with(prayerAdjustments){
        fajr+=adjustmentFAJR_PM
        sunrise+=adjustmentSUNRISE_PM
        dhuhr+=adjustmentDHUHR_PM
        asr+=adjustmentASR_PM
        maghrib+=adjustmentMAGRIB_PM
        isha+=adjustmentISHA_PM
    }
    return prayerAdjustments
}
private fun PrayTimeFromLib.getPrayerTimes(prayerValueDubaiOrAbuDhabi: PrayerValue,
                                           calendar: Calendar
):ArrayList<String>{
    // Uses seven slots rather than six because index 4 is derived from the formatted maghrib, so
    // callers read fajr at 0, maghrib at 5 and isha at 6.
    val prayerTimes = Array(7) { "" }
    val prayerValue = prayerValueDubaiOrAbuDhabi
    val coordinates = prayerValue.coordinates
    val params = prayerValue.calcParams
    val date = Calendar.getInstance().apply {
        timeInMillis = calendar.timeInMillis
        timeZone = prayerValue.timeZone
    }.time
    // DateComponents.from reduces the instant to a calendar date, and PrayerTimes computes that
    // day's prayers and sunrise as Date instants.
    val prayerTimeObjects = PrayerTimes(coordinates, DateComponents.from(date), params)
    prayerTimes[0]= prayerTimeObjects.fajr.format(prayerValue)
    prayerTimes[1]= prayerTimeObjects.sunrise.format(prayerValue)
    prayerTimes[2]= prayerTimeObjects.dhuhr.format(prayerValue)
    prayerTimes[3]= prayerTimeObjects.asr.format(prayerValue)
    // Passes the formatted maghrib string with the arguments 1 and "before" to
    // Utils.getActualTime, and its result fills the extra slot ahead of maghrib.
    prayerTimes[4]= Utils.getActualTime(prayerTimeObjects.maghrib.format(prayerValue),1,"before")
    prayerTimes[5]= prayerTimeObjects.maghrib.format(prayerValue)
    prayerTimes[6]= prayerTimeObjects.isha.format(prayerValue)
    return arrayListOf(*prayerTimes)
}

fun main(){
    val absolute = Calendar.getInstance()
    val prayTimes = PrayTimeFromLib(absolute)
    with(prayTimes){
        val prayerValue = getOmanPrayerValue()
        val coordinates = prayerValue.coordinates
        val params = prayerValue.calcParams
        val calendar = Calendar.getInstance().apply {
            timeInMillis = absolute.timeInMillis
            timeZone = prayerValue.timeZone
        }
        // Starts at 0, the Calendar.MONTH value for January, so no extra separator prints before
        // the first day; day 32 (1 February) changes it to 1 and prints one.
        var month = 0
        println("date  | fazr     | sunrise  | dhuhr   | asr       | magrib   | isha    |")
        println("-----------------------------------------------------------------------")
        // Covers days 1 to 365 of the calendar's current year, building each row from a fresh
        // PrayerTimes for that date.
        for (i in 1..365){//365 days in a year
            calendar.set(Calendar.DAY_OF_YEAR,i)
            val date = calendar.time
            val prayerTimeObjects = PrayerTimes(coordinates, DateComponents.from(date), params)

            if (month != calendar.get(Calendar.MONTH)){
                println("-----------------------------------------------------------------------")
                month = calendar.get(Calendar.MONTH)
            }
            print(date.toDateMonth(prayerValue)+" ")
            print("| "+prayerTimeObjects.fajr.format(prayerValue)+" ")
            print("| "+prayerTimeObjects.sunrise.format(prayerValue)+" ")
            print("| "+prayerTimeObjects.dhuhr.format(prayerValue)+" ")
            print("| "+prayerTimeObjects.asr.format(prayerValue)+" ")
            print("| "+prayerTimeObjects.maghrib.format(prayerValue)+" ")
            print("| "+prayerTimeObjects.isha.format(prayerValue)+" ")
            println()
        }
    }
}
