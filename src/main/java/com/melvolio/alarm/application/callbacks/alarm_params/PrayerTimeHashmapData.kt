/*
 * Host callback that returns a string-to-string map, or null.
 */
package com.melvolio.alarm.application.callbacks.alarm_params

interface PrayerTimeHashmapData {
    fun getPrayerTimeHashmapData(): HashMap<String, String>?
}
