package com.melvolio.core_module

import android.location.Address
import android.location.Geocoder
import android.os.Build

/**
 * Looks up the address at latitude/longitude: onAddress gets the first match, onError a message
 * when there is none or the lookup fails (asynchronously from API 33, where the blocking call is
 * deprecated).
 */
fun getAddress(
    geocoder: Geocoder,
    latitude: Double,
    longitude: Double,
    onAddress: (Address) -> Unit,
    onError: (String) -> Unit
) {
    val fail = onError
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                if (addresses.isEmpty()) fail("No address found") else onAddress(addresses[0])
            }

            override fun onError(errorMessage: String?) {
                fail(errorMessage ?: "Geocoder failed")
            }
        })
    } else {
        try {
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses.isNullOrEmpty()) onError("No address found") else onAddress(addresses[0])
        } catch (e: Exception) {
            onError(e.message ?: "Geocoder failed")
        }
    }
}
