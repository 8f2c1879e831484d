/*
 * Converts between Hijri and Gregorian dates and exports a Gregorian year's Hijri equivalents.
 * generateHijriCSV runs every day of a year through HijriCalendar and writes the rows to a CSV
 * file. shareHijriDateFile builds that file in the app's external files directory and passes it to
 * shareFile on the main thread.
 */
package com.melvolio.core_module.core.util.hijri_date

import android.content.Context
import android.icu.util.IslamicCalendar
import android.icu.util.TimeZone
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.core.util.share.shareFile
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HijriDateUtils {
    private val log=Logger("HijriDateUtils")
    /**
     * Returns the configured calendar itself, and callers read its time to get the Gregorian
     * instant. The month is 1-based input. The zone is fixed to Asia/Dhaka rather than the saved
     * preference, and fields not set here, such as the hour, keep their values from the moment of
     * construction.
     */
    fun getEnglishDateFromHijriDate(year: Int, month: Int, day: Int): IslamicCalendar{

        log.d("getEnglishDateFromHijriDate: input -> year=$year, month=$month, day=$day")

        val timeZone = TimeZone.getTimeZone("Asia/Dhaka")

        val hCal = IslamicCalendar(timeZone).apply {
            calculationType = IslamicCalendar.CalculationType.ISLAMIC_UMALQURA
            set(IslamicCalendar.YEAR, year)
            set(IslamicCalendar.MONTH, month - 1)
            set(IslamicCalendar.DATE, day)
        }
        log.d("getEnglishDateFromHijriDate: output -> time=${hCal.time}")
        return hCal
    }

    fun Context.generateHijriCSV(outputPath: String, yearToConvert: Int) {
        log.d("generateHijriCSV: start -> outputPath=$outputPath, yearToConvert=$yearToConvert")

        val sb = StringBuilder()
        sb.append("gregorian_date,hijri_day,hijri_month,hijri_year\n")

        val cal = Calendar.getInstance()
        // The current time of day is kept, which does not matter, because HijriCalendar rebuilds
        // midnight from the year, month and day alone.
        cal.set(yearToConvert, Calendar.JANUARY, 1)

        val endCal = Calendar.getInstance()
        endCal.set(yearToConvert, Calendar.DECEMBER, 31)

        log.d("generateHijriCSV: range -> ${cal.time} to ${endCal.time}")

        var count = 0
        // The range includes December 31, so a non-leap year gives 365 rows plus the header and a
        // leap year gives 366.
        while (!cal.after(endCal)) {
            val gYear = cal.get(Calendar.YEAR)
            val gMonth = cal.get(Calendar.MONTH) + 1
            val gDay = cal.get(Calendar.DAY_OF_MONTH)
            // Each day builds a new HijriCalendar, which reads the timezone preference again every
            // time.
            val (hDay, hMonth, hYear) = HijriCalendar(this,gYear, gMonth, gDay).getHijriDayMonthYear()

            // Writes the zero-padded Gregorian date, for example 2025-03-05, followed by the Hijri
            // day, month (1 to 12) and year.
            sb.append("%04d-%02d-%02d,$hDay,$hMonth,$hYear\n".format(gYear, gMonth, gDay))

            count++
            cal.add(Calendar.DATE, 1)
        }

        log.d("generateHijriCSV: total rows=$count")

        val file = File(outputPath)
        // The whole CSV is built in memory first, and writeText replaces any existing file
        // content.
        file.writeText(sb.toString())

        log.d("generateHijriCSV: file written -> $outputPath")
    }

    fun Context.shareHijriDate(yearToConvert: Int=2025){
    }
/**
 * CSV generation and file writing run on the caller's dispatcher, and only shareFile is switched
 * to the main thread.
 */
private suspend fun Context.shareHijriDateFile(yearToConvert: Int){
    log.d("shareHijriDate: start -> yearToConvert=$yearToConvert")
    // The file is named after the year, for example hijri_2025.csv, in the app's external files
    // directory.
    val outputPath = File(getExternalFilesDir(null), "hijri_$yearToConvert.csv")
    log.d("shareHijriDate: file path=${outputPath.absolutePath}")

    generateHijriCSV(outputPath.absolutePath, yearToConvert)

    log.d("shareHijriDate: CSV generated, file size=${outputPath.length()} bytes")

    withContext(Dispatchers.Main) {
        shareFile(outputPath)
        log.d("shareHijriDate: shareFile called")
    }
}

}
