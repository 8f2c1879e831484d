/*
 * Finds the Gregorian dates of Islamic observances in one Gregorian year by converting days to
 * Hijri date strings and matching their day and month. getAllImportantDays walks every day of the
 * year against the database entries, fills in each matched entry's Arabic and English date text
 * and collects it. getHajjDate scans only a few months for Hijri day 8 of month 12. Both split
 * getHijriDate's result on spaces into day, month name and year, and turn the month name into a
 * one-based number by its position in arabicMonthNames.
 */
package com.melvolio.calendar

import android.app.Activity
import android.util.Log
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.databases.muslim_bangla.MuslimBanglaDbAccessor
import com.melvolio.importantdays.IslamicImportantDays
import com.utils.Utils.arabicMonthNames
import com.utils.Utils.getHijriDate
import com.utils.Utils.getLocalizedDate
import com.utils.Utils.getLocalizedNumber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The year given here decides which Gregorian days both public methods scan, whatever today's date
 * is.
 */
class ImportantIslamicDays(val activity: Activity, val year: Int) {

    private val logger: Logger by lazy { Logger("ImportantIslamicDays") }

    /**
     * Filled by getMuslimBanglaDbAccessor and null until getAllImportantDays first runs.
     */
    private var muslimBanglaDbAccessor: MuslimBanglaDbAccessor? = null

    /**
     * Returns the Hajj day formatted with sdf and then localized. It returns an empty string when
     * today is outside the pre-Hajj window or no scanned day matches.
     */
    fun getHajjDate(sdf: SimpleDateFormat): String {
        val cal = Calendar.getInstance()
        val hijriDate = getHijriDate(activity, cal)
        val splitHijriDate = hijriDate.split(" ")
        val hijriDay = splitHijriDate[0]
        // A month name missing from arabicMonthNames gives index -1, so the month becomes "0" and
        // matches nothing.
        val hijriMonth = (arabicMonthNames.indexOf(splitHijriDate[1]) + 1).toString()
        val hajjMonthDay = Integer.parseInt("8")
        val hajjMonth = Integer.parseInt("12")
        // monthMinus is 10, so the window covers Hijri months 10 and 11 (until excludes 12) plus
        // days 1 to 7 of month 12.
        val monthMinus = hajjMonth - 2

        val shouldCheckHajjDay = (("12" == hijriMonth && Integer.parseInt(hijriDay) < hajjMonthDay)
                || Integer.parseInt(hijriMonth) in monthMinus until hajjMonth)

        Log.d("HAJJ", "12 == $hijriMonth" + " || " + monthMinus + " <= " + hijriMonth)
        if (shouldCheckHajjDay) {
            val currentMonth = cal.get(Calendar.MONTH)
            // Scans the current month and the next three. The cap keeps the range inside December:
            // month index 10 gives 13, which is cut to 11.
            var currentMonthPlus = cal.get(Calendar.MONTH) + 3
            if (currentMonthPlus > 11){
                currentMonthPlus = 11
            }
            // The months come from today but the year comes from the constructor, so the days
            // checked belong to that year.
            val calendarList = getCalendarList(year, currentMonth..currentMonthPlus)
            for (item in calendarList) {
                val checkHijriDate = getHijriDate(activity, item)
                val checkSplitHijriDate = checkHijriDate.split(" ")
                val checkHijriDay = checkSplitHijriDate[0]
                val checkHijriMonth = (arabicMonthNames.indexOf(checkSplitHijriDate[1]) + 1).toString()
                Log.d(
                    "HAJJ_HIJRI_DATE",
                    item.get(Calendar.DAY_OF_MONTH).toString() + "-" + (item.get(Calendar.MONTH) + 1) + ", " + checkSplitHijriDate
                )
                // Both tests are exact string matches on the split Hijri date, and the first
                // matching day is returned.
                if ("8" == checkHijriDay && "12" == checkHijriMonth) {
                    return getLocalizedDate(sdf.format(item.time))
                }
            }

        }
        return ""
    }

    /**
     * Each returned entry is the database object itself, with its date text updated in place.
     */
    fun getAllImportantDays(): ArrayList<IslamicImportantDays> {
        val importantDaysList = ArrayList<IslamicImportantDays>()
        val muslimBanglaDbAccessor = getMuslimBanglaDbAccessor()
        val allImportantDates = muslimBanglaDbAccessor.getAllIslamicImportantDays()
        val calendarList = getCalendarList(year)
        for (item in calendarList) {
            // Once every database entry has been added, the remaining days skip the Hijri
            // conversion. With a null list, every day is converted but nothing is added.
            if (allImportantDates == null || importantDaysList.size != allImportantDates.size) {
                val hijriDate = getHijriDate(activity, item)
                val splitHijriDate = hijriDate.split(" ")
                logger.d("hijriDate: $splitHijriDate")
                val hijriDay = splitHijriDate[0]
                val hijriMonth = (arabicMonthNames.indexOf(splitHijriDate[1]) + 1).toString()
                val hijriYear = splitHijriDate[2]
                logger.d("hijriDay: $hijriDay, hijriMonth: $hijriMonth, hijriYear: $hijriYear")
                allImportantDates?.let { list ->
                    list.forEach {
                        // The identity check adds each object once, even when another entry holds
                        // equal values; null entries are skipped.
                        if (it != null && importantDaysList.none { added -> added === it }) {
                            // A day without a dash is a single-day observance, completed and added
                            // on that one Hijri day.
                            if (!it.day.contains("-")) {
                                if (it.day.equals(hijriDay) && it.month.equals(
                                        hijriMonth
                                    )
                                ) {
                                    // Appends the localized Hijri year to the entry's Arabic date
                                    // text.
                                    val dateAr = StringBuilder(it.dateAr).append(" ").append(
                                        getLocalizedNumber(hijriYear)
                                    ).toString()
                                    it.dateAr = dateAr
                                    val formatToSuppliedTimeZone =
                                        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                                            item.time
                                        )
                                    val dateEn =
                                        getLocalizedDate(formatToSuppliedTimeZone)
                                    it.dateEn = dateEn
                                    importantDaysList.add(it)
                                }
                            } else {
                                // A dash marks a range such as "10-12": the first part is the
                                // start day and the second is the end day.
                                val dayArray = it.day.split("-")
                                val dayFirst = dayArray[0]
                                val dayLast = dayArray[1]
                                if (dayFirst == hijriDay && it.month.equals(
                                        hijriMonth
                                    )
                                ) {
                                    // On the start day only the Gregorian day number, such as
                                    // "05", is stored, and the entry is not added yet.
                                    val formatToSuppliedTimeZone =
                                        SimpleDateFormat("dd", Locale.ENGLISH).format(
                                            item.time
                                        )
                                    val localizedDate =
                                        getLocalizedDate(formatToSuppliedTimeZone)
                                    it.dateEn = localizedDate
                                } else if (dayLast == hijriDay && it.month.equals(
                                        hijriMonth
                                    )
                                ) {
                                    // On the end day the year is appended to the Arabic text, and
                                    // "-dd MMM yyyy" is appended to the stored start, giving the
                                    // form "dd-dd MMM yyyy". Only then is the entry added.
                                    val dateAr = StringBuilder(it.dateAr).append(" ").append(
                                        getLocalizedNumber(
                                            hijriYear
                                        )
                                    ).toString()
                                    it.dateAr = dateAr
                                    val formatToSuppliedTimeZone =
                                        SimpleDateFormat("-dd MMM yyyy", Locale.ENGLISH).format(
                                            item.time
                                        )
                                    val localizedDate =
                                        getLocalizedDate(formatToSuppliedTimeZone)
                                    val dateEn = StringBuilder(it.dateEn).append(localizedDate)
                                        .toString()
                                    it.dateEn = dateEn
                                    importantDaysList.add(it)
                                }
                            }
                        }
                    }
                }

                Log.d(
                    "HIJRI_DATE",
                    item.get(Calendar.DAY_OF_MONTH).toString() + "-" + (item.get(Calendar.MONTH) + 1) + ", " + splitHijriDate
                )
            }
        }
        return importantDaysList
    }

    /**
     * Builds one calendar for each day of the year in order, months 0 to 11, giving 365 or 366
     * entries.
     */
    private fun getCalendarList(year: Int): ArrayList<Calendar> {
        val calendarList = ArrayList<Calendar>()
        for (i in 0..11) {
            logger.d("month: ${i + 1}, totalDays: ${getTotalDaysOfSelectedMonth(year, i)}")
            for (k in 1..getTotalDaysOfSelectedMonth(year, i)) {
                calendarList.add(GregorianCalendar(year, i, k))
            }
        }
        logger.d("calendarList.size: ${calendarList.size}")
        return calendarList
    }

    /**
     * Like the one-argument version, but limited to the given zero-based month range.
     */
    private fun getCalendarList(year: Int, monthRange: IntRange): ArrayList<Calendar> {
        val calendarList = ArrayList<Calendar>()
        for (i in monthRange) {
            for (k in 1..getTotalDaysOfSelectedMonth(year, i)) {
                calendarList.add(GregorianCalendar(year, i, k))
            }
        }
        Log.d("CALENDAR", "calendarList.size: ${calendarList.size}")
        return calendarList
    }

    private fun getTotalDaysOfSelectedMonth(year: Int, month: Int): Int {
        // The actual maximum counts leap years: month 1 gives 29 in a leap year and 28 otherwise.
        return GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Creates the accessor with the activity on the first call and reuses it afterwards.
     */
    private fun getMuslimBanglaDbAccessor(): MuslimBanglaDbAccessor {
        if (muslimBanglaDbAccessor == null) {
            muslimBanglaDbAccessor = MuslimBanglaDbAccessor(activity)
        }
        return muslimBanglaDbAccessor as MuslimBanglaDbAccessor
    }
}
