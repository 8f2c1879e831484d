/*
 * Computes the current day's prayer time points and returns them as a map from fixed keys to time
 * strings. getPrayerTimeFromDB refreshes the salat adjustments, initializes salat state, builds a
 * PrayerTime for today and reads its prayer model. getPrayerTimesHashMaps then labels the fourteen
 * values.
 */
package com.melvolio.muslim_bangla.data.model.entity.prayer

import android.content.Context
import android.util.Log
import com.melvolio.salattime.utils.AdjustmentSettings
import com.utils.SalatUtils
import com.utils.Utils
import com.utils.prayer.PrayerTime

fun getPrayerTimeFromDB(
    context: Context,
): HashMap<String, String> {
    // Must not be null, because the !! below throws NullPointerException otherwise.
    val calendar = Utils.getCurrentDate()


    Log.d("asarShafii_start", "asarShafii_start")

    // Both of these run on every call, before PrayerTime is constructed.
    AdjustmentSettings.updateSalatAdjustment(context)
    SalatUtils.initSalat(context)
    val pt = PrayerTime(context, null, calendar!!)

    val mCal = pt.getPrayerTimes(false, false, true)
    val salatTimes = mCal.prayerModel

    Log.d("asarShafii_start_2", salatTimes.asarShafiiStart)

    // Arguments bind by position, so their order must match the helper's parameter list; for
    // example dhuhrStart lands in juhrStart under the key "juhr", and diprohorStart is stored
    // under "noon".
    return getPrayerTimesHashMaps(
        salatTimes.tahajjudEnd,
        salatTimes.fajrStart,
        salatTimes.sunriseStart,
        salatTimes.ishraqStart,
        salatTimes.chashtStart,
        salatTimes.diprohorStart,
        salatTimes.jawwalStart,
        salatTimes.dhuhrStart,
        salatTimes.asarHanafiStart,
        salatTimes.asarShafiiStart,
        salatTimes.sunsetStart,
        salatTimes.magribStart,
        salatTimes.awwabinStart,
        salatTimes.ishaStart
    )
}

/**
 * Returns the given prayer times keyed by prayer name.
 */
private fun getPrayerTimesHashMaps(
    tahajjudEnd: String,
    fajrStart: String,
    sunriseStart: String,

    ishraqStart: String,
    chashtStart: String,
    diprohorStart: String,
    jawwalStart: String,
    juhrStart: String,
    asarhanafiStart: String,
    asarShafiiStart: String,
    sunsetStart: String,
    magribStart: String,
    awwabinStart: String,
    ishaStart: String
): HashMap<String, String> {
    // A fresh map is built on each call, and the fourteen keys are distinct, so the result always
    // holds fourteen entries.
    val prayerTimesHashMap = HashMap<String, String>()
    prayerTimesHashMap["tahajjud"] = tahajjudEnd
    prayerTimesHashMap["fajr"] = fajrStart
    prayerTimesHashMap["sunrise"] = sunriseStart
    prayerTimesHashMap["ishraq"] = ishraqStart
    prayerTimesHashMap["chasht"] = chashtStart
    prayerTimesHashMap["noon"] = diprohorStart
    prayerTimesHashMap["jawwal"] = jawwalStart
    prayerTimesHashMap["juhr"] = juhrStart
    prayerTimesHashMap["asar_hanafi"] = asarhanafiStart
    prayerTimesHashMap["asar_shafii"] = asarShafiiStart
    prayerTimesHashMap["sunset"] = sunsetStart
    prayerTimesHashMap["magrib"] = magribStart
    prayerTimesHashMap["awwabin"] = awwabinStart
    prayerTimesHashMap["isha"] = ishaStart

    return prayerTimesHashMap
}
