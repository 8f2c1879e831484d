/*
 * Decides whether a location counts as London, Dubai or Abu Dhabi, Oman, or Bangkok. It combines a
 * calculation-method name, a country code and fixed latitude and longitude boxes. London has two
 * checks: a synchronous one using a narrow box, and a callback-based one that reverse-geocodes
 * through getAddress and falls back to wider offline boxes. Oman also depends on a stored boolean
 * preference. All ranges are closed, so points on a boundary count as inside.
 */
package com.melvolio.alarm.salat_times.prayer

import android.content.Context
import android.location.Geocoder
import com.melvolio.core_module.getAddress
import com.melvolio.core_module.getBooleanPrefValue
import java.util.Locale

fun isLondon(
    calculationMethod: String,
    countryCode: String,
    latitude: Double,
    longitude: Double
): Boolean {
    // A method name of "London" is enough regardless of location. Otherwise the country must be GB
    // and the point must be inside the inner box; for example, 51.51, -0.12 passes.
    return calculationMethod.equals("London", true) ||
            (countryCode.equals("GB", true) && isLondonBoundary(latitude, longitude))
}

fun isLondonHybrid(
    context: Context,
    latitude: Double,
    longitude: Double,
    callback: (Boolean) -> Unit
) {
    val geocoder = Geocoder(context, Locale.getDefault())
    try {
        getAddress(
            geocoder, latitude, longitude, { address ->
                val city = address.locality ?: ""
                val country = address.countryName ?: ""

                // Because && binds tighter than ||, this is true when the city and country both
                // match, or when the coordinates fall in any offline box, whatever the geocoded
                // city is.
                val isCityCheck =
                    city.equals("London", ignoreCase = true) && country.equals(
                        "United Kingdom", ignoreCase = true
                    ) || isLondonBoundaryOffline(latitude, longitude) // Check with offline fallback

                callback(isCityCheck)
            },
            { st ->
                val isCityCheck = isLondonBoundaryOffline(latitude, longitude) // Offline fallback

                callback(isCityCheck)
            })

    } catch (e: Exception) {
        // If getAddress throws, the callback still receives the offline answer.
        e.printStackTrace()
        // Offline fallback if Geocoder fails
        callback(isLondonBoundaryOffline(latitude, longitude))
    }
}

/**
 * Returns true when the point lies in any of the three boxes; for example, 51.5, -0.1 falls in the
 * first.
 */
private fun isLondonBoundaryOffline(lat: Double, lng: Double): Boolean {
    return listOf(
        51.28..51.7 to -0.50..0.30,
        51.35..51.42 to -0.2..0.05,
        51.55..51.57 to -0.2..0.10
    ).any { (latRange, lngRange) ->
        latRange.contains(lat) && lngRange.contains(lng)
    }
}

/**
 * Both cities require the AE code, and their latitude bands (24.9–25.4 and 24.2–24.6) do not
 * overlap.
 */
fun isDubaiOrAbuDhabi(countryCode: String, latitude: Double, longitude: Double): Boolean {
    return isDubai(countryCode, latitude, longitude) || isAbuDhabi(
        countryCode,
        latitude,
        longitude
    )
}

private fun isDubai(countryCode: String, latitude: Double, longitude: Double): Boolean {
    return countryCode.equals("AE", true) &&
            latitude in 24.9..25.4 &&
            longitude in 55.0..55.4
}

private fun isAbuDhabi(countryCode: String, latitude: Double, longitude: Double): Boolean {
    return countryCode.equals("AE", true) &&
            latitude in 24.2..24.6 &&
            longitude in 54.1..54.5
}

/**
 * Needs both country OM and the "will_show_default_oman_prayer" preference set to true, which is
 * read through the receiving Context.
 */
fun Context.isOman(countryCode: String) =
    countryCode.equals(
        "OM", true
    ) && getBooleanPrefValue("will_show_default_oman_prayer")

fun isBangkok(
    calculationMethod: String,
    countryCode: String,
    latitude: Double,
    longitude: Double
): Boolean {
    // Follows the same rule as London: the method name alone is enough, otherwise TH plus a small
    // box around the city.
    return calculationMethod.equals("Bangkok", true) ||
            (countryCode.equals("TH", true) &&
                    latitude in 13.723..13.763 &&
                    longitude in 100.476..100.520)
}

/**
 * This box is narrower than the first offline box used by the hybrid check.
 */
private fun isLondonBoundary(lat: Double, lng: Double): Boolean {
    return lat in 51.5..51.57 && lng in -0.34..-0.09
}
