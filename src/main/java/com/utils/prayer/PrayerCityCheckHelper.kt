/*
 * Decides whether a location gets city-specific prayer handling, using case-insensitive matches on
 * method name, country code or geocoded names, plus inclusive latitude/longitude boxes. London has
 * a synchronous check with a small fixed box and a callback-based check that asks a Geocoder first
 * and falls back to wider offline boxes. The checks keep no state; only the Oman check reads a
 * stored preference.
 */
package com.utils.prayer

import android.content.Context
import android.location.Geocoder
import com.melvolio.core_module.getAddress
import com.melvolio.core_module.getBooleanPrefValue
import java.util.Locale

/**
 * A "London" method name alone is enough; otherwise the country must be GB and the point inside
 * the central box, so 51.52, -0.12 in GB passes.
 */
fun isLondon(
    calculationMethod: String,
    countryCode: String,
    latitude: Double,
    longitude: Double
): Boolean = calculationMethod.equals("London", ignoreCase = true)
        || (countryCode.equals("GB", ignoreCase = true) && isLondonBoundary(latitude, longitude))

fun isLondonHybrid(
    context: Context,
    latitude: Double,
    longitude: Double,
    callback: (Boolean) -> Unit
) {
    val geocoder = Geocoder(context, Locale.getDefault())
    try {
        getAddress(geocoder, latitude, longitude, { address ->
            val city = address.locality ?: ""
            val country = address.countryName ?: ""

            // && binds tighter than ||, so a point inside an offline box counts even if the
            // geocoded city and country differ.
            val isLondon = city.equals(
                "London",
                ignoreCase = true
            ) && country.equals("United Kingdom", ignoreCase = true)
                    || isLondonBoundaryOffline(latitude, longitude)

            callback(isLondon)

        }, {
            // A failed lookup still answers through the callback, using only the offline boxes.
            callback(isLondonBoundaryOffline(latitude, longitude))
        }

        )

    } catch (e: Exception) {
        // Synchronous errors from creating the Geocoder or starting the lookup also end in one
        // offline answer.
        e.printStackTrace()
        callback(isLondonBoundaryOffline(latitude, longitude))
    }


}

private fun isLondonBoundaryOffline(latitude: Double, longitude: Double): Boolean {
    // Latitude/longitude boxes; a point inside any of them counts as London
    val boxes = listOf(
        51.28..51.70 to (-0.50..0.30),

        51.35..51.42 to (-0.20..0.05),

        51.55..51.57 to (-0.20..0.10),

        )

    return boxes.any { (latRange, lonRange) ->
        latitude in latRange && longitude in lonRange
    }
}

/**
 * Both cities need country code AE; their boxes do not overlap, so at most one matches.
 */
fun isDubaiOrAbuDhabi(countryCode: String, latitude: Double, longitude: Double): Boolean =
    isDubai(countryCode, latitude, longitude) || isAbuDhabi(countryCode, latitude, longitude)

private fun isDubai(countryCode: String, latitude: Double, longitude: Double): Boolean =
    countryCode.equals("AE", ignoreCase = true) && latitude in 24.90..25.40 && longitude in 55.00..55.40

private fun isAbuDhabi(countryCode: String, latitude: Double, longitude: Double): Boolean =
    countryCode.equals("AE", ignoreCase = true) && latitude in 24.20..24.60 && longitude in 54.10..54.50

/**
 * True only for OM with the named preference set.
 */
fun Context.isOman(countryCode: String): Boolean {
    return countryCode.equals("OM", ignoreCase = true) &&
            getBooleanPrefValue("will_show_default_oman_prayer")
}

/**
 * Like London, a matching method name skips the box check entirely.
 */
fun isBangkok(
    calculationMethod: String,
    countryCode: String,
    latitude: Double,
    longitude: Double
): Boolean = calculationMethod.equals("Bangkok", ignoreCase = true)
        || (countryCode.equals("TH", ignoreCase = true)
        && latitude in 13.723..13.763 && longitude in 100.476..100.520)

private fun isLondonBoundary(latitude: Double, longitude: Double): Boolean =
    latitude in 51.50..51.57 && longitude in -0.34..-0.09
