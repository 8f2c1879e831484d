/*
 * Turns one day's raw prayer times into named start and end strings for a PrayerModel, and into
 * single threshold strings for a PrayerCheckingModel. Both public methods first call getPrayers,
 * which either uses the list passed to the constructor or computes one from stored location,
 * timezone, calculation method and adjustments, and caches it in the prayerTimes field. Each
 * boundary is then made by offsetting a raw time with getActualTime, an Adjustment constant and a
 * direction. Chasht comes from a middle point, and Isha can first be moved by a Ramadan shift. The
 * display path can then convert the strings to 12-hour form and localize their digits, in that
 * order.
 */
package com.utils.prayer

import android.content.Context
import android.util.Log
import com.melvolio.core_module.isSaudiArabia
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue
import com.melvolio.salattime.utils.Adjustment
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.Utils
import com.utils.get24To12HourFormatTime
import java.util.Calendar
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils

/**
 * Holds the context used for settings lookups, the date the times are for, and an optional
 * precomputed list. The list must have at least seven entries in the order Fajr, sunrise, Dhuhr,
 * Hanafi Asr, sunset, Maghrib, Isha. A null list is filled on first use and reused after that.
 */
class PrayerTime(
    private val context: Context, private var prayerTimes: ArrayList<String>?, private val calendar: Calendar
) {

    /**
     * Bundles the filled model with the raw seven-entry list it came from; the list is neither
     * converted to 12-hour form nor localized, even when the model is.
     */
    data class PrayerComponent(val prayerModel: PrayerModel, val prayerTimes: ArrayList<String>)

    /**
     * Builds display windows in which each start and end is a raw time offset by getActualTime, so
     * most ends sit one step from the next start. The two format flags touch only the model's
     * strings, and isManualAdjustmentEnabled matters only on the call that first fills the list.
     */
    fun getPrayerTimes(
        willShow12HourFormat: Boolean = false, willBeLocalized: Boolean = false, isManualAdjustmentEnabled: Boolean = true
    ): PrayerComponent {
        val prayerModel = PrayerModel()

        /**
         * calculatedAsrShafii is non-null only when this call computed the list itself; with a
         * constructor-supplied or cached list it is null, and the fallback below asks Utils for it
         * separately.
         */
        val (prayerTimes, calculatedAsrShafii) = getPrayers(isManualAdjustmentEnabled)

        val fajr = prayerTimes[0]
        val sunrise = prayerTimes[1]
        val dhuhr = prayerTimes[2]
        val asrHanafi = prayerTimes[3]
        val asrShafii = calculatedAsrShafii ?: Utils.getAsrTimeShafii(context, calendar, isManualAdjustmentEnabled)
        val sunset = prayerTimes[4]
        val magrib = prayerTimes[5]
        val isha = prayerTimes[6]

        val tahajjudStartString =
            Utils.getActualTime(fajr, Adjustment.TAHAJJUD, "before")
        val fajrStartString = Utils.getActualTime(fajr, Adjustment.FAJR, "after")
        val sunriseStartString = Utils.getActualTime(sunrise, Adjustment.SUNRISE, "before")
        val ishraqStartString = Utils.getActualTime(sunrise, Adjustment.ISHRAQ, "after")
        Utils.getActualTime(sunrise, Adjustment.CHAST, "after")
        val diprohorStartString = Utils.getActualTime(dhuhr, Adjustment.DIPROHOR, "before")
        val jawwalStartString = Utils.getActualTime(dhuhr, Adjustment.JAWWAL, "after")
        val dhuhrStartString = Utils.getActualTime(dhuhr, Adjustment.JUHR, "after")
        val asarHanafiStartString =
            Utils.getActualTime(asrHanafi, Adjustment.ASAR_HANAFI, "after")
        val asarShafiiStartString =
            Utils.getActualTime(asrShafii, Adjustment.ASAR_SHAFII, "after")
        val sunsetStartString = Utils.getActualTime(sunset, Adjustment.SUNSET, "before")
        val magribStartString = Utils.getActualTime(magrib, Adjustment.MAGRIB, "after")
        val awwabinStartString = Utils.getActualTime(magrib, Adjustment.AWWABIN, "after")
        /**
         * Isha start is offset from the possibly Ramadan-shifted Isha, while the Maghrib and
         * Awwabin ends below still use the unshifted Isha.
         */
        val ishaStartString = Utils.getActualTime(
            getIshaStartTime(isha), Adjustment.ISHA, "after"
        )

        /**
         * Ends are built one step past the neighbouring start offset: with an offset of 3 in
         * SUNRISE, sunriseStart is 3 before sunrise and fajrEnd is 4 before, so Fajr stops just
         * ahead of the sunrise window; sunriseEnd likewise sits one step before ishraqStart.
         */
        val fajrEndString = Utils.getActualTime(sunrise, Adjustment.SUNRISE + 1, "before")
        val sunriseEndString = Utils.getActualTime(sunrise, Adjustment.ISHRAQ - 1, "after")

        /**
         * Ishraq and chasht share this end, one step earlier than the point DIPROHOR before Dhuhr
         * where diprohorStart begins.
         */
        val ishraqEndString = Utils.getActualTime(dhuhr, Adjustment.DIPROHOR + 1, "before")
        val chashtEndString = Utils.getActualTime(dhuhr, Adjustment.DIPROHOR + 1, "before")

        /**
         * Offsets from the already adjusted Dhuhr start, not from the raw Dhuhr time, so diprohor
         * ends one step before dhuhrStart.
         */
        val diprohorEndString = Utils.getActualTime(dhuhrStartString, 1, "before")
        /**
         * Two Dhuhr ends are kept, one step before each raw Asr time; they use the raw Asr values,
         * not the adjusted Asr starts.
         */
        val dhuhrHanafiEndString = Utils.getActualTime(asrHanafi, 1, "before")
        val dhuhrShafiiEndString = Utils.getActualTime(asrShafii, 1, "before")

        /**
         * asrEnd equals sunsetStartString, which later becomes sunsetEnd, so the Asr and sunset
         * windows end together.
         */
        val asrEndString = Utils.getActualTime(sunset, Adjustment.SUNSET, "before")
        Utils.getActualTime(magrib, Adjustment.MAGRIB - 1, "after")

        /**
         * Maghrib and Awwabin both end one step before the raw Isha time.
         */
        val magribEndString = Utils.getActualTime(isha, 1, "before")
        val awwabinEndString = Utils.getActualTime(isha, 1, "before")
        /**
         * Isha ends at the same TAHAJJUD point before Fajr that is stored in tahajjudEnd, so the
         * two share a boundary.
         */
        val ishaEndString = Utils.getActualTime(fajr, Adjustment.TAHAJJUD, "before")
        /**
         * Chasht start comes from getChashtStartTime; the CHAST offset is used there only as a
         * fallback.
         */
        val chashtStartString = getChashtStartTime(prayerTimes)

        prayerModel.tahajjudEnd = tahajjudStartString
        prayerModel.fajrStart = fajrStartString
        prayerModel.fajrEnd = fajrEndString
        prayerModel.sunriseStart = sunriseStartString
        prayerModel.sunriseEnd = sunriseEndString
        prayerModel.ishraqStart = ishraqStartString
        prayerModel.ishraqEnd = ishraqEndString
        prayerModel.chashtStart = chashtStartString
        prayerModel.chashtEnd = chashtEndString
        prayerModel.diprohorStart = diprohorStartString
        prayerModel.diprohorEnd = diprohorEndString
        prayerModel.jawwalStart = jawwalStartString
        prayerModel.dhuhrStart = dhuhrStartString
        prayerModel.dhuhrHanafiEnd = dhuhrHanafiEndString
        prayerModel.dhuhrShafiiEnd = dhuhrShafiiEndString
        prayerModel.asarHanafiStart = asarHanafiStartString
        prayerModel.asarShafiiStart = asarShafiiStartString
        prayerModel.asarEnd = asrEndString
        /**
         * The sunset window starts 15 earlier than sunsetStartString and ends at
         * sunsetStartString. A value containing "--" is copied through without a second shift.
         */
        prayerModel.sunsetStart =
            if (!sunsetStartString.contains("--")) Utils.getActualTime(
                sunsetStartString, 15, "before"
            ) else sunsetStartString
        prayerModel.sunsetEnd = sunsetStartString
        prayerModel.magribStart = magribStartString
        prayerModel.magribEnd = magribEndString
        prayerModel.awwabinStart = awwabinStartString
        prayerModel.awwabinEnd = awwabinEndString
        prayerModel.ishaStart = ishaStartString
        prayerModel.ishaEnd = ishaEndString

        /**
         * Conversion happens only after every offset has been computed and stored, so all
         * getActualTime calls above work on unconverted strings.
         */
        if (willShow12HourFormat) {
            prayerModel.tahajjudEnd = prayerModel.tahajjudEnd.get24To12HourFormatTime()
            prayerModel.fajrStart = prayerModel.fajrStart.get24To12HourFormatTime()
            prayerModel.fajrEnd = prayerModel.fajrEnd.get24To12HourFormatTime()
            prayerModel.sunriseStart = prayerModel.sunriseStart.get24To12HourFormatTime()
            prayerModel.sunriseEnd = prayerModel.sunriseEnd.get24To12HourFormatTime()
            prayerModel.ishraqStart = prayerModel.ishraqStart.get24To12HourFormatTime()
            prayerModel.ishraqEnd = prayerModel.ishraqEnd.get24To12HourFormatTime()
            prayerModel.chashtStart = prayerModel.chashtStart.get24To12HourFormatTime()
            prayerModel.chashtEnd = prayerModel.chashtEnd.get24To12HourFormatTime()
            prayerModel.diprohorStart = prayerModel.diprohorStart.get24To12HourFormatTime()
            prayerModel.diprohorEnd = prayerModel.diprohorEnd.get24To12HourFormatTime()
            prayerModel.jawwalStart = prayerModel.jawwalStart.get24To12HourFormatTime()
            prayerModel.dhuhrStart = prayerModel.dhuhrStart.get24To12HourFormatTime()
            prayerModel.dhuhrHanafiEnd = prayerModel.dhuhrHanafiEnd.get24To12HourFormatTime()
            prayerModel.dhuhrShafiiEnd = prayerModel.dhuhrShafiiEnd.get24To12HourFormatTime()
            prayerModel.asarHanafiStart = prayerModel.asarHanafiStart.get24To12HourFormatTime()
            prayerModel.asarShafiiStart = prayerModel.asarShafiiStart.get24To12HourFormatTime()
            prayerModel.asarEnd = prayerModel.asarEnd.get24To12HourFormatTime()
            prayerModel.sunsetStart = prayerModel.sunsetStart.get24To12HourFormatTime()
            prayerModel.sunsetEnd = prayerModel.sunsetEnd.get24To12HourFormatTime()
            prayerModel.magribStart = prayerModel.magribStart.get24To12HourFormatTime()
            prayerModel.magribEnd = prayerModel.magribEnd.get24To12HourFormatTime()
            prayerModel.awwabinStart = prayerModel.awwabinStart.get24To12HourFormatTime()
            prayerModel.awwabinEnd = prayerModel.awwabinEnd.get24To12HourFormatTime()
            prayerModel.ishaStart = prayerModel.ishaStart.get24To12HourFormatTime()
            prayerModel.ishaEnd = prayerModel.ishaEnd.get24To12HourFormatTime()
        }
        /**
         * Localization runs last, after any 12-hour conversion, so that conversion sees the
         * strings in their unlocalized form.
         */
        if (willBeLocalized) {
            prayerModel.tahajjudEnd = QuranUtils.getLocalizedNumber(prayerModel.tahajjudEnd)
            prayerModel.fajrStart = QuranUtils.getLocalizedNumber(prayerModel.fajrStart)
            prayerModel.fajrEnd = QuranUtils.getLocalizedNumber(prayerModel.fajrEnd)
            prayerModel.sunriseStart = QuranUtils.getLocalizedNumber(prayerModel.sunriseStart)
            prayerModel.sunriseEnd = QuranUtils.getLocalizedNumber(prayerModel.sunriseEnd)
            prayerModel.ishraqStart = QuranUtils.getLocalizedNumber(prayerModel.ishraqStart)
            prayerModel.ishraqEnd = QuranUtils.getLocalizedNumber(prayerModel.ishraqEnd)
            prayerModel.chashtStart = QuranUtils.getLocalizedNumber(prayerModel.chashtStart)
            prayerModel.chashtEnd = QuranUtils.getLocalizedNumber(prayerModel.chashtEnd)
            prayerModel.diprohorStart = QuranUtils.getLocalizedNumber(prayerModel.diprohorStart)
            prayerModel.diprohorEnd = QuranUtils.getLocalizedNumber(prayerModel.diprohorEnd)
            prayerModel.jawwalStart = QuranUtils.getLocalizedNumber(prayerModel.jawwalStart)
            prayerModel.dhuhrStart = QuranUtils.getLocalizedNumber(prayerModel.dhuhrStart)
            prayerModel.dhuhrHanafiEnd = QuranUtils.getLocalizedNumber(prayerModel.dhuhrHanafiEnd)
            prayerModel.dhuhrShafiiEnd = QuranUtils.getLocalizedNumber(prayerModel.dhuhrShafiiEnd)
            prayerModel.asarHanafiStart = QuranUtils.getLocalizedNumber(prayerModel.asarHanafiStart)
            prayerModel.asarShafiiStart = QuranUtils.getLocalizedNumber(prayerModel.asarShafiiStart)
            prayerModel.asarEnd = QuranUtils.getLocalizedNumber(prayerModel.asarEnd)
            prayerModel.sunsetStart = QuranUtils.getLocalizedNumber(prayerModel.sunsetStart)
            prayerModel.sunsetEnd = QuranUtils.getLocalizedNumber(prayerModel.sunsetEnd)
            prayerModel.magribStart = QuranUtils.getLocalizedNumber(prayerModel.magribStart)
            prayerModel.magribEnd = QuranUtils.getLocalizedNumber(prayerModel.magribEnd)
            prayerModel.awwabinStart = QuranUtils.getLocalizedNumber(prayerModel.awwabinStart)
            prayerModel.awwabinEnd = QuranUtils.getLocalizedNumber(prayerModel.awwabinEnd)
            prayerModel.ishaStart = QuranUtils.getLocalizedNumber(prayerModel.ishaStart)
            prayerModel.ishaEnd = QuranUtils.getLocalizedNumber(prayerModel.ishaEnd)
        }

        /**
         * Returns the raw list from getPrayers, not the offset times.
         */
        return PrayerComponent(prayerModel, prayerTimes)
    }

    /**
     * Produces one threshold per period, most of them one step inside the start that
     * getPrayerTimes uses, such as FAJR - 1 against FAJR. Some equal display ends instead: the
     * sunrise check matches fajrEnd, ishraq matches sunriseEnd, and diprohor matches ishraqEnd.
     */
    fun getPrayerTimesChecking(isManualTimeEnabled: Boolean = true): PrayerCheckingModel {
        val prayerCheckingModel = PrayerCheckingModel()

        val (prayerTimes, calculatedAsrShafii) = getPrayers(isManualTimeEnabled)

        val fajr = prayerTimes[0]
        val sunrise = prayerTimes[1]
        val dhuhr = prayerTimes[2]
        Log.d("PRAYER", "dhuhr: $dhuhr")
        val asrHanafi = prayerTimes[3]
        // Uses the same fallback as getPrayerTimes when this call did not compute the list.
        val asrShafii = calculatedAsrShafii ?: Utils.getAsrTimeShafii(context, calendar, isManualTimeEnabled)
        val sunset = prayerTimes[4]
        val magrib = prayerTimes[5]
        val isha = prayerTimes[6]

        val tahajjudTimeChecking = Utils.getActualTime(fajr, Adjustment.TAHAJJUD, "before")
        // With an offset of 2 in FAJR, the display start is 2 after Fajr and this check is 1
        // after, one step earlier.
        val fajrTimeChecking = Utils.getActualTime(fajr, Adjustment.FAJR - 1, "after")
        val sunriseTimeChecking =
            Utils.getActualTime(sunrise, Adjustment.SUNRISE + 1, "before")
        val ishraqTimeChecking = Utils.getActualTime(sunrise, Adjustment.ISHRAQ - 1, "after")
        val chashtStartString = getChashtStartTime(prayerTimes)
        // The chasht check sits one step before whatever getChashtStartTime returned, including
        // its fallback value.
        val chashtTimeChecking = Utils.getActualTime(chashtStartString, 1, "before")
        val diprohorTimeChecking =
            Utils.getActualTime(dhuhr, Adjustment.DIPROHOR + 1, "before")
        val dhuhrTimeChecking = Utils.getActualTime(dhuhr, Adjustment.JUHR - 1, "after")
        // Only one Asr threshold is kept, chosen by the stored Asr method setting: Hanafi when
        // dhuhrEndsWithAsrHanafi is true, otherwise Shafii.
        val asarTimeChecking = if (AsrMethodSettings.dhuhrEndsWithAsrHanafi(context))
            Utils.getActualTime(asrHanafi, Adjustment.ASAR_HANAFI - 1, "after")
        else Utils.getActualTime(asrShafii, Adjustment.ASAR_SHAFII - 1, "after")
        // The sunset check uses the sunsetStartString point directly, without the 15-step shift
        // that the display model applies.
        val sunsetTimeChecking =
            Utils.getActualTime(sunset, Adjustment.SUNSET, "before")
        val magribTimeChecking = Utils.getActualTime(magrib, Adjustment.MAGRIB - 1, "after")
        // The Isha check offsets the raw Isha and skips getIshaStartTime, so the Saudi Ramadan
        // shift does not apply here.
        val ishaTimeChecking = Utils.getActualTime(isha, Adjustment.ISHA - 1, "after")

        Log.d("PRAYER", "tahajjud_checking: $tahajjudTimeChecking")
        Log.d("PRAYER", "fajr_checking: $fajrTimeChecking")
        Log.d("PRAYER", "sunrise_checking: $sunriseTimeChecking")
        Log.d("PRAYER", "ishraq_checking: $ishraqTimeChecking")
        Log.d("PRAYER", "chasht_checking: $chashtTimeChecking")
        Log.d("PRAYER", "diprohor_checking: $diprohorTimeChecking")
        Log.d("PRAYER", "dhuhr_checking: $dhuhrTimeChecking")
        Log.d("PRAYER", "asr_checking: $asarTimeChecking")
        Log.d("PRAYER", "sunset_checking: $sunsetTimeChecking")
        Log.d("PRAYER", "magrib_checking: $magribTimeChecking")
        Log.d("PRAYER", "isha_checking: $ishaTimeChecking")

        prayerCheckingModel.tahajjudChk = tahajjudTimeChecking
        prayerCheckingModel.fajrChk = fajrTimeChecking
        prayerCheckingModel.sunriseChk = sunriseTimeChecking
        prayerCheckingModel.ishraqChk = ishraqTimeChecking
        prayerCheckingModel.chashtChk = chashtTimeChecking
        prayerCheckingModel.diprohorChk = diprohorTimeChecking
        prayerCheckingModel.dhuhrChk = dhuhrTimeChecking
        prayerCheckingModel.asarChk = asarTimeChecking
        prayerCheckingModel.sunsetChk = sunsetTimeChecking
        prayerCheckingModel.magribChk = magribTimeChecking
        prayerCheckingModel.ishaChk = ishaTimeChecking

        return prayerCheckingModel
    }

    /**
     * If both the ishraq start and the point DIPROHOR + 1 before Dhuhr contain "--", the CHAST
     * offset from sunrise is returned. Otherwise both go to calculateMiddleTime, even when only
     * one of them contains "--". The Dhuhr point here matches ishraqEnd in getPrayerTimes.
     */
    private fun getChashtStartTime(prayerTimes: ArrayList<String>): String {
        val sunrise = prayerTimes[1]
        val dhuhr = prayerTimes[2]


        val sunRiseAfterDate = Utils.getActualTime(sunrise, Adjustment.ISHRAQ, "after")
        val dhuhrTimeBeforeDate = Utils.getActualTime(dhuhr, Adjustment.DIPROHOR + 1, "before")
        // Computed on every call but returned only on the fallback path.
        val chashtDafaultTime = Utils.getActualTime(sunrise, Adjustment.CHAST, "after")

        if (sunRiseAfterDate.contains("--") && dhuhrTimeBeforeDate.contains("--")) {
            return chashtDafaultTime
        }

        val middleTime = calculateMiddleTime(sunRiseAfterDate, dhuhrTimeBeforeDate)
        Log.d("TIME", "chasht_start: $middleTime")
        return middleTime
    }


    /**
     * Isha is moved 30 later only when context.isSaudiArabia is true and Utils reports a Ramadan
     * month for calendar. The caller then applies the ISHA offset on top of the result.
     */
    private fun getIshaStartTime(isha: String): String {
        var ishaTime = isha
        val isRamadanMonth = Utils.isRamadanMonth(context, calendar)
        Log.d("PRAYER_ADJUSTMENT", "isRamadan: $isRamadanMonth")
        if (context.isSaudiArabia && isRamadanMonth) {
            ishaTime = Utils.getActualTime(isha, 30, "after")
        }

        return ishaTime
    }


    /**
     * Computes the list only while the field is null and stores it, so later calls on this
     * instance reuse it whatever flag they pass. The Shafii Asr is computed only in that same call
     * and is null otherwise.
     */
    private fun getPrayers(isManualAdjustmentEnabled: Boolean): Pair<ArrayList<String>, String?> {
        var asrShafii: String? = null
        if (prayerTimes == null) {
            val calcMethod = Utils.getString(context, "calc_method")
            // The manual flag decides which per-prayer adjustments PrayerTimeAdjustmentValue
            // returns; the six values feed both calculations below.
            var adjustments = PrayerTimeAdjustmentValue(context).getAllAdjustment(isManualAdjustmentEnabled)

            val fajrAdjustment = adjustments.fajr
            val sunriseAdjustment = adjustments.sunrise
            val dhuhrAdjustment = adjustments.dhuhr
            val asrAdjustment = adjustments.asr
            val magribAdjustment = adjustments.magrib
            val ishaAdjustment = adjustments.isha

            val latitude = Utils.getFloat(context, "lat")
            val longitude = Utils.getFloat(context, "lng")
            // The stored zone is turned into the effective offset for this calendar date by
            // getTimezoneValue before use.
            val timezone = Utils.getFloat(context, "zone").toDouble()
            val finalTimeZone = Utils.getTimezoneValue(context, timezone, calendar)

            prayerTimes = Utils.getPrayerTimes(
                context,
                calcMethod,
                fajrAdjustment,
                sunriseAdjustment,
                dhuhrAdjustment,
                asrAdjustment,
                magribAdjustment,
                ishaAdjustment,
                calendar,
                latitude.toDouble(),
                longitude.toDouble(),
                finalTimeZone
            )

            // Receives the same method, adjustments, coordinates and zone as the main list, so its
            // Shafii Asr belongs to the same day and settings.
            asrShafii = Utils.getAsrTimeShafii(
                context,
                calcMethod,
                fajrAdjustment,
                sunriseAdjustment,
                dhuhrAdjustment,
                asrAdjustment,
                magribAdjustment,
                ishaAdjustment,
                calendar,
                latitude.toDouble(),
                longitude.toDouble(),
                finalTimeZone
            )
        }

        // The non-null assertion relies on the branch above having filled the field when it was
        // null.
        return Pair(prayerTimes!!, asrShafii)
    }
}
