/*
 * Converts one Gregorian date to an Umm al-Qura Hijri date at construction time. The date is
 * pinned to midnight in the time zone saved under the "timezone" preference, then read through an
 * IslamicCalendar. The resulting day, 1-based month and year are kept as read-only fields, which
 * the getters return or format.
 */
package com.melvolio.core_module.core.util.hijri_date

import android.content.Context
import android.icu.util.GregorianCalendar
import android.icu.util.IslamicCalendar
import android.icu.util.IslamicCalendar.CalculationType
import android.icu.util.TimeZone
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.getStringPrefValue

class HijriCalendar(context: Context,year: Int, month: Int,day: Int) {
    private val log=Logger("HijriCalendar")
    private val gregorianCal: GregorianCalendar
    private val hijriCal: IslamicCalendar
     val hijriDay: Int
     val hijriMonth: Int
     val hijriYear: Int

       init{
         val timeZoneStr = context.getStringPrefValue("timezone")

        val timeZone = TimeZone.getTimeZone(timeZoneStr)

        gregorianCal = GregorianCalendar(timeZone)
        // Input months are 1-based and Calendar months are 0-based, so month=3 is set as 2
        // (March). Setting the time to midnight keeps the current hour from affecting the instant
        // that is converted.
        gregorianCal.set(year, month - 1, day, 0, 0, 0) 

        hijriCal = IslamicCalendar(timeZone).apply {
            calculationType = CalculationType.ISLAMIC_UMALQURA
            // Copying the instant rather than the fields lets ICU work out the Hijri fields for
            // the same moment in the same zone.
            time = gregorianCal.time
        }

        hijriDay = hijriCal.get(IslamicCalendar.DAY_OF_MONTH)
        // IslamicCalendar.MONTH is 0-based, so a raw 8 is stored as 9, which is Ramadan.
        hijriMonth = hijriCal.get(IslamicCalendar.MONTH) + 1
        hijriYear = hijriCal.get(IslamicCalendar.YEAR)

        log.d("init: input -> year=$year, month=$month, day=$day")
        log.d("init: timeZoneStr=$timeZoneStr")
        log.d("init: timeZone=${timeZone.id}")
        log.d("init: gregorianCal.time=${gregorianCal.time}")
        log.d("init: hijriCal.time=${hijriCal.time}")
        log.d("init: output -> hijriDay=$hijriDay, hijriMonth=$hijriMonth, hijriYear=$hijriYear")
    }


    fun getHijriDayMonthYear(): Triple<Int, Int, Int> {
        return Triple(hijriDay, hijriMonth, hijriYear)
    }
     fun getHijriMonthName(): String {
        // The index is hijriMonth - 1, so 9 maps to "Ramadan", and the array must keep exactly
        // twelve names in order.
        return arabicMonthNames[hijriMonth - 1]
    }

     fun getHijriDateString(): String {
        // Produces text such as "5 Ramadan 1446".
        return "$hijriDay ${getHijriMonthName()} $hijriYear"
    }

     /**
      * Uses the passed day with this instance's month and year, without checking that the day
      * exists in that month.
      */
     fun getHijriDateString(hijriDay: Int): String {
        return "$hijriDay ${getHijriMonthName()} $hijriYear"
    }
    companion object{
        private val arabicMonthNames = arrayOf(
            "Muharram", "Safar", "Rabi-Al-Awwal", "Rabi-Al-Thani",
            "Jumada-Al-Awwal", "Jumada-Al-Thani", "Rajab", "Shaban",
            "Ramadan", "Shawwal", "Zul-Qaadah", "Zul-Hijjah"
        )
    }
}
