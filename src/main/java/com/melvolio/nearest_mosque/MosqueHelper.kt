/*
 * Opens a search for nearby mosques in one of two ways. If the saved country code is in a fixed
 * list, it reads the device's last known location and opens a Bing Maps mosque search at those
 * coordinates. Otherwise it starts MosqueFinderActivity and then runs the optional callback.
 */
package com.melvolio.nearest_mosque

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.location.LocationServices
import com.utils.Utils

@JvmOverloads
fun Activity.startMosqueFinderActivity(afterOpenMosqueFinderActivity: (() -> Unit)? = null) {
    // country wise restriction for g map
    if (isWillShowBingMap()) {
        // The location arrives asynchronously, so the map opens later, and
        // afterOpenMosqueFinderActivity is not invoked on this path.
        afterLocationFound { lat, lng ->
            val url = "https://www.bing.com/maps/search/?cp=$lat%7E$lng&q=mosque&lvl=15.0"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    } else {
        val intent = Intent(this, MosqueFinderActivity::class.java)
        startActivity(intent)
        afterOpenMosqueFinderActivity?.invoke()
    }
}

@SuppressLint("MissingPermission")
private fun Activity.afterLocationFound(onLocationUpdate: (lat: Double, lng: Double) -> Unit) {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    // lastLocation can succeed with a null location, so null, failure and cancellation all fall
    // back to the saved coordinates, and the caller gets a position whichever way the task ends.
    val locationResult = fusedLocationProviderClient.lastLocation
        .addOnSuccessListener {
            it?.let {
                onLocationUpdate(
                    it.latitude,
                    it.longitude
                )
            } ?: whenLocationNotFound(onLocationUpdate)
        }
    locationResult.addOnFailureListener {
        whenLocationNotFound(onLocationUpdate)
    }
    locationResult.addOnCanceledListener {
        whenLocationNotFound(onLocationUpdate)
    }

}

private fun Activity.whenLocationNotFound(onLocationUpdate: (lat: Double, lng: Double) -> Unit) {
    // The fallback coordinates are read from the values stored under the "lat" and "lng" keys.
    val lat = Utils.getFloat(this, "lat").toDouble()
    val lng = Utils.getFloat(this, "lng").toDouble()
    onLocationUpdate(lat, lng)
}

private fun getGMapProhibitedCountries() = arrayOf("CU", "VN", "CN", "KP", "SD", "SS", "SY", "IR")
private fun Activity.isWillShowBingMap(): Boolean {
    val countryCode = Utils.getString(this, "country_code")
    getGMapProhibitedCountries().forEach {
        // The match ignores case, so a stored "cn" still matches "CN".
        if (it.equals(countryCode, true)) {
            return true
        }
    }
    return false
}
