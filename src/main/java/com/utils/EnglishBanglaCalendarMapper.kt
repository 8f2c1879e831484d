/*
 * Converts a Gregorian date into a formatted Bangla date string giving the day, month name, Bangla
 * year and season, and can shorten the labels in that string. getBanglaDate counts the days passed
 * in the Gregorian year and shifts them by a fixed offset. It then looks up the month in one of
 * two cumulative month-length tables, chosen by the stored country code. isNotFull and
 * parseBanglaDate only post-process the finished string.
 */
package com.utils

import android.content.Context
import android.util.Log
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.floor

class EnglishBanglaCalendarMapper {

    /**
     * Subtracted from the Gregorian year, with one more year subtracted when the date falls on or
     * before the day offset below.
     */
    private val BanglaEnglishYearDifference = 593
    /**
     * Day-of-year offset where the Bangla year starts: a dayPassed of 104 maps to Bangla day 1.
     */
    private val BanglaEnglishDayDifference = 103

    private val BDBanglaMonths = arrayOf<Int?>(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 29, 30)
    /**
     * Fractional month lengths, read only by the zero-day fallback for Indian dates.
     */
    private val IndianBanglaMonths = arrayOf(30.95, 31.429, 31.638, 31.463, 31.012, 30.428, 29.879, 29.475, 29.31, 29.457, 29.841, 30.377)

    private val EnglishMonths = arrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    private val BanglaMonthNames =
        arrayOf("বৈশাখ", "জৈষ্ঠ্য", "আষা\u09dd", "শ্রাবণ", "ভাদ্র", "আশ্বিন", "কার্তিক", "অগ্রহা\u09dfণ", "পৌষ", "মাঘ", "ফাল্গুন", "চৈত্র")
    private val BanglaSeasonNames = arrayOf("গ্রীষ্ম", "বর্ষা", "শরৎ", "হেমন্ত", "শীত", "বসন্ত")

    /**
     * Cumulative day counts with a fixed 28-day February, so dayPassed never counts a February 29.
     */
    private val EnglishMonthsSums = arrayOf(31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365)
    /**
     * Cumulative Bangla day counts. Both tables end at 365 or more, so any banglaDayPassed from 1
     * to 365 finds a month.
     */
    private val IndianBanglaMonthsSums =
        arrayOf(30.95, 62.379, 94.017, 125.48, 156.492, 186.92, 216.799, 246.274, 275.584, 305.041, 334.882, 365.259)
    private val BDBanglaMonthsSums = arrayOf(31.0, 62.0, 93.0, 124.0, 155.0, 186.0, 216.0, 246.0, 276.0, 306.0, 335.0, 365.0)

    fun getBanglaDate(
        context: Context?,
        originalCalendar: Calendar,
        willShowBanglaDayName: Boolean,
        isFull: Boolean,
    ): String {
        var banglaMonth = ""
        // Copies the time into a fresh Calendar so the adjustment below leaves the caller's
        // calendar unchanged.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = originalCalendar.timeInMillis

        val banglaDayName = if (willShowBanglaDayName) {
            Utils.getBanglaDayName(calendar[Calendar.DAY_OF_WEEK].toString())
        } else ""
        var banglaDayDate = 0.0
        var banglaSeason = ""
        val countryCode = Utils.getString(context, "country_code")
        val isIndianDate = countryCode.equals("IN", ignoreCase = true)

        // Indian anomaly
        if (isIndianDate && Constants.INDIAN_BANGLA_DATE_ADJUSTMENT_VALUE != 0) {
            // Shifts the Gregorian date by the configured number of days before any mapping, for
            // Indian users only.
            calendar.add(Calendar.DAY_OF_MONTH, Constants.INDIAN_BANGLA_DATE_ADJUSTMENT_VALUE)
        }
        val calendar2 = calendar as GregorianCalendar

        val year = calendar2[Calendar.YEAR]
        val monthU = calendar2[Calendar.MONTH]
        val day = calendar2[Calendar.DAY_OF_MONTH]
        System.out.printf("English Date: %d-%d-%d%n", year, monthU, day)

        val isLeapYear = calendar2.isLeapYear(year)
        println("Leap Yera : $isLeapYear")
        // Calendar.MONTH is zero-based. For example, April 14 gives 90 + 14 = 104.
        val dayPassed = if (monthU > 0) EnglishMonthsSums[monthU - 1] + day else day
        System.out.printf("Day Passed (English) : %d%n", dayPassed)

        var banglaDayPassed = 0.0
        val banglaYear: Int

        // Dates up to the offset still belong to the previous Bangla year. For example, January 1
        // gives 365 - 103 + 1 = 263, with year - 594.
        if (dayPassed <= BanglaEnglishDayDifference) {
            banglaDayPassed = (365 - BanglaEnglishDayDifference + dayPassed).toDouble()
            banglaYear = year - BanglaEnglishYearDifference - 1
        } else {
            banglaDayPassed = (dayPassed - BanglaEnglishDayDifference).toDouble()
            banglaYear = year - BanglaEnglishYearDifference
        }

        Log.e("BANGLA_DATE", "banglaDayPassed: $banglaDayPassed")
        val intBanglaDayPassed = banglaDayPassed.toInt()
        Log.e("BANGLA_DATE", "banglaDayPassed: $intBanglaDayPassed")
        val BanglaMonths =
            if (isIndianDate) IndianBanglaMonthsSums else
                BDBanglaMonthsSums
        // Finds the first cumulative total that reaches banglaDayPassed. With the BD table, 263
        // stops at index 8 (276), giving day 263 - 246 = 17. A value of 1 stops at index 0, giving
        // day 1.
        for (i in BanglaMonths.indices) {
            if (BanglaMonths[i] >= banglaDayPassed) {
                System.out.printf("Index: %d%n", i)
                if (i != 0) {
                    banglaDayDate = banglaDayPassed - BanglaMonths[i - 1]
                } else {
                    banglaDayDate = banglaDayPassed
                }
                banglaMonth = BanglaMonthNames[i]
                // Two months per season, so month index 8 gives season index 4.
                val b = (i / 2).toDouble()
                val banglaSeasonIndex = floor(b).toInt()
                banglaSeason = BanglaSeasonNames[banglaSeasonIndex]
                break
            }
        }
        println("-------------------------")
        // A fractional Indian total can leave a day below 1. In that case the date becomes the
        // previous month's fractional length, truncated later, and takes that month's name.
        if (isIndianDate && banglaDayDate.toInt() == 0) {
            //  Indian formula does not work consistently,
            // when bangla day date is zero, we have to hard-code respective values
            var indexToMatch: Int = 0
            BanglaMonthNames.forEachIndexed { index, month ->
                // Use the previous month
                if (month == banglaMonth) {
                    indexToMatch = index - 1
                }
            }
            banglaDayDate = IndianBanglaMonths[indexToMatch]
            banglaMonth = BanglaMonthNames[indexToMatch]
        }
        //Leap year february correction
        if (isLeapYear && monthU == 2 && day <= 14) {
            banglaDayDate += 1
        }
        Log.e("BANGLA_DATE", "banglaDayDate: $banglaDayDate")
        // Truncates any fractional Indian day toward zero.
        val intBanglaDayDate = banglaDayDate.toInt()
        val banglaDate: StringBuilder
        if (willShowBanglaDayName) {
            val bd = String.format(
                "%s, %d %s %d বঙ্গাব্দ, %sকাল", banglaDayName, intBanglaDayDate, banglaMonth, banglaYear, banglaSeason
            )
            banglaDate = StringBuilder(isNotFull(isFull, bd))

        } else {
            val bd = String.format("%d %s %d বঙ্গাব্দ, %sকাল", intBanglaDayDate, banglaMonth, banglaYear, banglaSeason)
            banglaDate = StringBuilder(isNotFull(isFull, bd))
        }
        println(banglaDate.toString())
        return banglaDate.toString()
    }


    private fun isNotFull(isFull: Boolean, bd: String): String {
        // Short form removes the "বার" suffix, shortens "বঙ্গাব্দ" to "বং" and drops "কাল", all in
        // one step.
        return if (isFull) bd else bd.replace("বার", "", ignoreCase = false).replace("বঙ্গাব্দ", "বং", ignoreCase = false)
            .replace("কাল", "", ignoreCase = false)
    }

    /**
     * Same three replacements as isNotFull, but each one is controlled by its own flag. A false
     * flag shortens only that part.
     */
    fun parseBanglaDate(bngDate: String, isDayFull: Boolean, isBongabdoFull: Boolean, isSeasonFull: Boolean): String {
        val bd = if (!isDayFull) bngDate.replace("বার", "", ignoreCase = false) else bngDate
        val db = if (!isBongabdoFull) bd.replace("বঙ্গাব্দ", "বং", ignoreCase = false) else bd
        return if (!isSeasonFull) db.replace("কাল", "", ignoreCase = false) else db
    }
}
