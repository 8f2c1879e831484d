package com.utils

import android.app.Activity
import com.melvolio.app_intro.PrayerAlarm
import com.melvolio.muslim_bangla.data.model.entity.prayer.getPrayerTimeFromDB
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper

/**
 * Keeps the intro's prayer alarm choices: each prayer's "is_<key>_alarm_set" flag ("yes"/"no",
 * as home's prayer list reads it), its tone and adjustment when chosen, and the device alarm for
 * today's start time switched on or off through SalatAlarmHelper.
 */
fun Activity.saveAlarms(prayerAlarms: List<PrayerAlarm>) {
    val startTimes = getPrayerTimeFromDB(this)
    val salatAlarmHelper = SalatAlarmHelper(this)
    prayerAlarms.forEach { prayerAlarm ->
        val key = prayerAlarm.key
        Utils.putString(this, "is_${key}_alarm_set", if (prayerAlarm.isAlarmOn) "yes" else "no")
        if (prayerAlarm.alarmTone.isNotEmpty()) Utils.putString(this, "alarmtone_$key", prayerAlarm.alarmTone)
        if (prayerAlarm.adjustTime.isNotEmpty()) {
            Utils.putString(this, key + com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME, prayerAlarm.adjustTime)
        }
        salatAlarmHelper.enableDisableAlarm(key, startTimes[key], prayerAlarm.isAlarmOn, prayerAlarm.alarmTone)
    }
}
