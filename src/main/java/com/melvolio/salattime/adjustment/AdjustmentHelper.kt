/*
 * Reads, edits and stores per-prayer minute adjustments, and decides whether manual adjustment
 * applies at all. afterClickAdjustment takes one entry by position, looks up the current actual
 * time for its key and opens AdjustmentDialog. On OK it updates that entry, saves the whole list
 * as JSON under "PRAYER_TIME_ADJUSTMENT" and passes the list back. getPrayerTimeAdjustmentList
 * reads that JSON and falls back to six zero entries. Separately, six per-prayer Int preferences
 * are read into DBPrayerAdjustment and written from PrayerValues.
 */
package com.melvolio.salattime.adjustment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.Utils
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.model.PrayerValues
import com.utils.prayer.PrayerTimeHelper
import com.utils.prayer.isLondon
import com.utils.setIntToPref
import java.util.Calendar

/**
 * pos must be a valid index into prayerTimeAdjustments, or the lookup below throws.
 */
fun Activity.afterClickAdjustment(
    pos: Int,
    prayerTimeAdjustments: ArrayList<PrayerTimeAdjustment>,
    onFinishAdjustment: ((prayerTimeAdjustments: ArrayList<PrayerTimeAdjustment>) -> Unit)
) {
    val prayerTimeAdjustment = prayerTimeAdjustments[pos]
    val namazKey = prayerTimeAdjustment.key

    // Start and end times are computed for now, and the first component is then looked up by
    // prayer key.
    val actualPrayerStartEnd = with(PrayerTimeHelper()) {
        val calendar = Calendar.getInstance()
        getActualPrayerStartEnd(this@afterClickAdjustment, calendar).component1()
    }

    val prayerTitle = Utils.getLocalizationOf(this, namazKey)
    // Null when there is no entry for the key; the dialog then shows the title without times.
    val prayerTime = actualPrayerStartEnd?.get(namazKey)

    // Mutates the same object already in the list, serializes the whole list, saves it, and only
    // then notifies the caller.
    val onAdjustmentValueSet: ((value: Int) -> Unit) = { value ->
        prayerTimeAdjustment.adjustmentValueInMinute = value
        prayerTimeAdjustments[pos] = prayerTimeAdjustment
        val toJson = Gson().toJson(prayerTimeAdjustments)
        com.utils.Utils.putString(this, "PRAYER_TIME_ADJUSTMENT", toJson)
        onFinishAdjustment(prayerTimeAdjustments)
    }

    AdjustmentDialog(
        this,
        prayerTimeAdjustment,
        prayerTitle!!,
        prayerTime,
        onAdjustmentValueSet
    )
}

fun Context.getPrayerTimeAdjustmentList(): ArrayList<PrayerTimeAdjustment> {
    val adjustmentList: ArrayList<PrayerTimeAdjustment> = ArrayList()
    val adjustmentListString = com.utils.Utils.getString(this, "PRAYER_TIME_ADJUSTMENT")

    // A missing or empty stored string skips parsing entirely.
    if (!TextUtils.isEmpty(adjustmentListString)) {
        val listType = object : TypeToken<List<PrayerTimeAdjustment>>() {}.type
        val namazAdjustmentList: List<PrayerTimeAdjustment> =
            Gson().fromJson(adjustmentListString, listType)
        adjustmentList.clear()
        adjustmentList.addAll(namazAdjustmentList)
    }

    // Reached both with nothing stored and with a stored empty JSON array; either way it yields
    // six zero-minute entries.
    if (adjustmentList.isEmpty()) {
        val namazKeys: ArrayList<String> = getAdjustedNamazKeys()
        adjustmentList.clear()
        for (namazKey in namazKeys) {
            adjustmentList.add(PrayerTimeAdjustment(namazKey, 0))
        }
    }
    return adjustmentList
}

/**
 * These keys are what afterClickAdjustment later uses for the time lookup, so their spelling
 * decides whether a time is found.
 */
private fun getAdjustedNamazKeys(): ArrayList<String> {
    val namazKeys = ArrayList<String>()
    namazKeys.add("fajr")
    namazKeys.add("sunrise")
    namazKeys.add("juhr")
    namazKeys.add("asar")
    namazKeys.add("magrib")
    namazKeys.add("isha")
    return namazKeys
}

fun Context.willApplyManualAdjustment(): Boolean {
    // Both the global switch and the location check must pass.
    return isManualAdjustmentSettingsEnabled() && isManualAdjustmentEnabledForThisPlace()
}

fun Context.isManualAdjustmentSettingsEnabled(): Boolean {
    // Defaults to off when the preference was never set.
    return com.utils.Utils.getBoolean(
        this,
        "KEY_PRAYER_TIME_MANUAL_ADJUSTMENT_SETTINGS_ON_OFF",
        false
    )
}

fun Context.isManualAdjustmentEnabledForThisPlace(): Boolean {
    val calcMethod = com.utils.Utils.getString(this, "calc_method")
    val countryCode = com.utils.Utils.getString(this, "country_code")
    val latitude = com.utils.Utils.getFloat(this, "lat").toDouble()
    val longitude = com.utils.Utils.getFloat(this, "lng").toDouble()

    // Throws if calc_method or country_code is not stored.
    val expectedByIsLondon = isLondon(calcMethod!!, countryCode!!, latitude, longitude)
    // True only when the country is not "BD" and isLondon returns false.
    return countryCode.willVisibleManualAdjustment && !expectedByIsLondon
}

val String.willVisibleManualAdjustment: Boolean
    get() = "BD".equals(this, ignoreCase = true).not()

val String.willVisibleCalcMethodSettings: Boolean
    get() = "BD".equals(this, ignoreCase = true).not()

/**
 * These keys use different spellings ("dhuhr", "asr") from the adjustment list keys ("juhr",
 * "asar").
 */
fun Context.getPrayerAdjustmentFromDatabase(): DBPrayerAdjustment {
    val fajrPlusMinus = getIntPrefValue("fajr_plus_minus")
    val sunrisePlusMinus = getIntPrefValue("sunrise_plus_minus")
    val dhuhrPlusMinus = getIntPrefValue("dhuhr_plus_minus")
    val asrPlusMinus = getIntPrefValue("asr_plus_minus")
    val magribPlusMinus = getIntPrefValue("magrib_plus_minus")
    val ishaPlusMinus = getIntPrefValue("isha_plus_minus")
    return DBPrayerAdjustment(
        fajrPM = fajrPlusMinus,
        sunrisePM = sunrisePlusMinus,
        dhuhrPM = dhuhrPlusMinus,
        asrPM = asrPlusMinus,
        magribPM = magribPlusMinus,
        ishaPM = ishaPlusMinus
    )
}

/**
 * Writes the same six keys that getPrayerAdjustmentFromDatabase reads, so a write followed by a
 * read returns these values.
 */
fun Context.setPrayerAdjustmentFromDatabase(prayerValues: PrayerValues) {
    setIntToPref("fajr_plus_minus", prayerValues.fajr)
    setIntToPref("sunrise_plus_minus", prayerValues.sunrise)
    setIntToPref("dhuhr_plus_minus", prayerValues.dhuhr)
    setIntToPref("asr_plus_minus", prayerValues.asr)
    setIntToPref("magrib_plus_minus", prayerValues.magrib)
    setIntToPref("isha_plus_minus", prayerValues.isha)
}
