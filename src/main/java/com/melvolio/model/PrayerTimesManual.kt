/*
 * Mutable holder of prayer times kept as nullable strings, with separate Hanafi and Shafii asr
 * entries and a numeric timezone that defaults to 0.0.
 */
package com.melvolio.model

class PrayerTimesManual {
    var fajr: String? = null
    var sunrise: String? = null
    var dhuhr: String? = null
    var asrHanafi: String? = null
    var asrShafii: String? = null
    var sunset: String? = null
    var magrib: String? = null
    var isha: String? = null
    var timezone: Double = 0.0
}
