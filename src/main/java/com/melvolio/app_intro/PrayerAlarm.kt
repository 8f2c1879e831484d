/*
 * Mutable record of one prayer alarm: key, on/off flag, tone, time adjustment.
 */
package com.melvolio.app_intro

data class PrayerAlarm(
    var key:String,
    var isAlarmOn:Boolean,
    var alarmTone:String="",
    var adjustTime:String=""
)
