/*
 * Works out which named prayer period the current clock time falls in, and turns an "H:mm" or
 * bare-minutes string into a Bangla or English "time left" phrase. getCurrentPrayerKey builds
 * today's PrayerTime from the context and tests its checkpoint fields in day order.
 * getLocalizedRemainingTime parses its receiver with getHourMinute and chooses singular or plural
 * unit words with getSingularPlural.
 */
package com.melvolio.salattime.prayer_progress

import android.content.Context
import android.util.Log
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.isCurrentTimeBeforeOrEqual
import com.utils.prayer.PrayerTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Context.getCurrentPrayerKey(): String? {
    val calendar = Calendar.getInstance()
    // If formatting throws, the time falls back to "0:00" so the comparisons below still run.
    val currentTime =
        runCatching {
            SimpleDateFormat("H:mm", Locale.getDefault()).format(calendar.time)
        }.getOrDefault("0:00")
    val prayerTimes = PrayerTime(this, null, calendar).getPrayerTimesChecking(true)
    Log.d("PRAYER_PROGRESS", "tahajjudChk: ${prayerTimes.tahajjudChk}")
    Log.d("PRAYER_PROGRESS", "fajrChk: ${prayerTimes.fajrChk}")
    Log.d("PRAYER_PROGRESS", "chashtChk: ${prayerTimes.chashtChk}")
    Log.d("PRAYER_PROGRESS", "dhuhrChk: ${prayerTimes.dhuhrChk}")
    Log.d("PRAYER_PROGRESS", "asarChk: ${prayerTimes.asarChk}")
    // Branches are tried top to bottom and the first true one wins, so reordering them changes
    // which key is returned.
    return when {
        isCurrentTimeBeforeOrEqual(prayerTimes.tahajjudChk, currentTime) -> "tahajjud"
        isCurrentTimeBeforeOrEqual(prayerTimes.fajrChk, currentTime) || isCurrentTimeBeforeOrEqual(
            prayerTimes.sunriseChk,
            currentTime
        ) -> "fajr"

        isCurrentTimeBeforeOrEqual(prayerTimes.ishraqChk, currentTime) -> "sunrise"
        isCurrentTimeBeforeOrEqual(prayerTimes.chashtChk, currentTime) -> "ishraq"
        isCurrentTimeBeforeOrEqual(prayerTimes.diprohorChk, currentTime) ->
            "chasht"

        isCurrentTimeBeforeOrEqual(prayerTimes.dhuhrChk, currentTime) -> "noon"
        isCurrentTimeBeforeOrEqual(prayerTimes.asarChk, currentTime) -> "juhr"
        isCurrentTimeBeforeOrEqual(prayerTimes.sunsetChk, currentTime) -> if (AsrMethodSettings.dhuhrEndsWithAsrHanafi(this))
            "asar_hanafi"
        else
            "asar_shafii"

        isCurrentTimeBeforeOrEqual(prayerTimes.magribChk, currentTime) ->
            "sunset"

        isCurrentTimeBeforeOrEqual(prayerTimes.ishaChk, currentTime) ->
            "magrib"

        // Only this branch passes currentTime first. If no branch matches, the result is null.
        isCurrentTimeBeforeOrEqual(currentTime, prayerTimes.tahajjudChk) -> "isha"
        else -> {
            null
        }
    }
}

fun String.getLocalizedRemainingTime(): String {
    val (h, m) = getHourMinute()

    // With hours but zero minutes, the minute part is dropped. With zero hours, only minutes are
    // shown, so "1:30" gives "1 hour 30 minutes left" and "0:00" gives "0 minute left".
    return if (h > 0) {
        if (m > 0) {
            if (isBanglaLanguage()) "$h ঘণ্টা $m মিনিট বাকি"
            else "$h hour${h.getSingularPlural()} $m minute${m.getSingularPlural()} left"
        } else {
            if (isBanglaLanguage()) "$h ঘণ্টা বাকি"
            else "$h hour${h.getSingularPlural()} left"
        }
    } else {
        if (isBanglaLanguage()) "$m মিনিট বাকি"
        else "$m minute${m.getSingularPlural()} left"
    }
}

/**
 * Parses "2:05" to (2, 5) and "45" to (0, 45). Any part that is missing or not a number becomes 0.
 */
fun String.getHourMinute(): Pair<Int, Int> {
    return if (contains(":")) {
        val parts = split(":")
        val h = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val m = parts.getOrNull(1)?.toIntOrNull() ?: 0
        h to m
    } else {
        0 to (toIntOrNull() ?: 0)
    }
}

private fun Int.getSingularPlural(): String = if (this > 1) "s" else ""
