/*
 * Builds, for one calendar day, two string maps of prayer-period times that share the same
 * fourteen keys, one holding start times and one holding end times, from the model that PrayerTime
 * computes. getPrayerStartEnd runs the calculation, picks the Dhuhr end from the Asr method
 * setting, and fills both maps through one key builder. getActualPrayerStartEnd is the same call
 * with manual adjustment off.
 */
package com.utils.prayer

import android.content.Context
import com.melvolio.salattime.utils.AsrMethodSettings
import java.util.Calendar

class PrayerTimeHelper {

    /**
     * Passing false gives unadjusted times, whereas getPrayerStartEnd defaults to applying manual
     * adjustment.
     */
    fun getActualPrayerStartEnd(context: Context, calendar: Calendar): HashMapPrayerComponent {
        return getPrayerStartEnd(context, calendar, false)
    }

    fun getPrayerStartEnd(
        context: Context,
        calendar: Calendar,
        isManualAdjustmentEnabled: Boolean = true,
    ): HashMapPrayerComponent {
        val prayerComponent =
            PrayerTime(context, null, calendar).getPrayerTimes(false, false, isManualAdjustmentEnabled)
        val prayerModel = prayerComponent.prayerModel
        // The Dhuhr end follows the stored Asr method, so the "juhr" end value changes with that
        // setting.
        val juhrEnd =
            if (AsrMethodSettings.dhuhrEndsWithAsrHanafi(context)) prayerModel.dhuhrHanafiEnd else prayerModel.dhuhrShafiiEnd
        val map = getPrayerTimesHashMaps(
            prayerModel.tahajjudEnd,
            prayerModel.fajrStart,
            prayerModel.sunriseStart,
            prayerModel.ishraqStart,
            prayerModel.chashtStart,
            prayerModel.diprohorStart,
            prayerModel.jawwalStart,
            prayerModel.dhuhrStart,
            prayerModel.asarHanafiStart,
            prayerModel.asarShafiiStart,
            prayerModel.sunsetStart,
            prayerModel.magribStart,
            prayerModel.awwabinStart,
            prayerModel.ishaStart
        )
        // Arguments follow the start map's order, and both Asr keys receive the same asarEnd
        // value.
        val map2 = getPrayerTimesHashMaps(
            prayerModel.tahajjudEnd,
            prayerModel.fajrEnd,
            prayerModel.sunriseEnd,
            prayerModel.ishraqEnd,
            prayerModel.chashtEnd,
            prayerModel.diprohorEnd,
            prayerModel.jawwalStart,
            juhrEnd,
            prayerModel.asarEnd,
            prayerModel.asarEnd,
            prayerModel.sunsetEnd,
            prayerModel.magribEnd,
            prayerModel.awwabinEnd,
            prayerModel.ishaEnd
        )
        return HashMapPrayerComponent(map, map2, prayerComponent)
    }

    /**
     * Arguments are positional Strings, so swapping two at a call site mislabels times without a
     * compile error; diprohor is stored under "noon".
     */
    private fun getPrayerTimesHashMaps(
        tahajjud: String,
        fajr: String,
        sunrise: String,
        ishraq: String,
        chasht: String,
        diprohor: String,
        jawwal: String,
        juhr: String,
        asarHanafi: String,
        asarShafii: String,
        sunset: String,
        magrib: String,
        awwabin: String,
        isha: String
    ): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["tahajjud"] = tahajjud
        map["fajr"] = fajr
        map["sunrise"] = sunrise
        map["ishraq"] = ishraq
        map["chasht"] = chasht
        map["noon"] = diprohor
        map["jawwal"] = jawwal
        map["juhr"] = juhr
        map["asar_hanafi"] = asarHanafi
        map["asar_shafii"] = asarShafii
        map["sunset"] = sunset
        map["magrib"] = magrib
        map["awwabin"] = awwabin
        map["isha"] = isha
        return map
    }

    /**
     * Both maps use identical keys, so one name looked up in each gives that period's start and
     * end.
     */
    data class HashMapPrayerComponent(
        val prayerTimesHashMapStart: HashMap<String, String>,
        val prayerTimesHashMapEnd: HashMap<String, String>,
        val prayerComponent: PrayerTime.PrayerComponent
    )

}
