/*
 * Mutable holder of a place's coordinates, time zone name and calculation setting, plus one
 * integer adjustment per prayer that stays zero until set.
 */
package com.melvolio.model

class PrayerValues {
    var countryCode: String? = null
    var placeName: String? = null
    var latitude = 0.0
    var longitude = 0.0
    var timeZoneStr: String? = null
    var calculation: String? = null
    var fajr = 0
    var sunrise = 0
    var dhuhr = 0
    var asr = 0
    var magrib = 0
    var isha = 0

    /**
     * Overwrites all six adjustments in one call, copying each argument into the field of the same
     * name.
     */
    fun adjustmentValue(
        fajr: Int,
        sunrise: Int,
        dhuhr: Int,
        asr: Int,
        magrib: Int,
        isha: Int
    ) {
        this.fajr = fajr
        this.sunrise = sunrise
        this.dhuhr = dhuhr
        this.asr = asr
        this.magrib = magrib
        this.isha = isha
    }
}
