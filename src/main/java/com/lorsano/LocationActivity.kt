/*
 * Finds the device's location in three steps: check the permission, make sure the location service
 * is on, then ask the fused provider for a fix. Either of the first two steps may need a system
 * dialog. While that dialog is open, the rest of the chain waits in the single pendingRequest
 * slot, and onRequestPermissionsResult or onActivityResult hands the answer to resumePending.
 * There is only one slot, so a second request made while one is waiting replaces the first. The
 * progress bar is hidden only when the chain stops early or fails; on success it is left to the
 * listener.
 */
package com.lorsano

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.permissions.isAllPermissionsGranted
import com.utils.Constants
import com.utils.listeners.LocationListener

/**
 * Base of the screens that find the user's place (home, the intro, settings): asks for the
 * location permission, has the location service switched on, and hands the current fix to a
 * [LocationListener]. "gps" asks for a precise fix; "network" and "automatic" for a coarse one.
 */
open class LocationActivity : AppCompatActivityOrientation() {

    /** The request waiting for the permission or the location-settings answer. */
    private var pendingRequest: (() -> Unit)? = null
    /**
     * The bar to hide if the waiting request is refused. It is null for requestForEnableLocation
     * and locationEnableCallbacks, which show no bar.
     */
    private var pendingProgressBar: ProgressBar? = null

    /** The user's choice in settings (Constants.KEY_AUTO_LOCATION); off until turned on. */
    val isAutoLocationEnabled: Boolean
        get() = getBooleanPrefValue(Constants.KEY_AUTO_LOCATION)

    /**
     * The listener is called only on success. If the permission is missing and willAskPermission
     * is false, the bar is hidden and nothing else happens.
     */
    fun getCurrentLocation(
        locationType: String,
        progressBar: ProgressBar,
        locationListener: LocationListener,
        willAskPermission: Boolean
    ) {
        // Wrapped in a lambda so the same fetch can run later, after the permission or settings
        // answer arrives.
        val fetch = { fetchLocation(locationType, progressBar, locationListener) }
        if (!isAllPermissionsGranted(Constants.LOCATION_PERMISSIONS.toList())) {
            if (willAskPermission) {
                // The waiting chain starts at ensureLocationOn, so a granted permission still
                // leads to the location-on check before fetching.
                pendingRequest = { ensureLocationOn(progressBar, fetch) }
                pendingProgressBar = progressBar
                ActivityCompat.requestPermissions(
                    this, Constants.LOCATION_PERMISSIONS,
                    Constants.HOME_LOCATION_PERMISSION_REQUEST_CODE
                )
            } else progressBar.visibility = View.GONE
            // Nothing more happens here; the chain resumes in onRequestPermissionsResult.
            return
        }
        ensureLocationOn(progressBar, fetch)
    }

    /** Runs [onEnabled] once the permission is granted and the location service is on. */
    fun requestForEnableLocation(onEnabled: Runnable) {
        // Passes no progress bar, so a refusal shows nothing, and a settings failure shows only
        // the toast.
        val enable = { ensureLocationOn(null) { onEnabled.run() } }
        if (isAllPermissionsGranted(Constants.LOCATION_PERMISSIONS.toList())) {
            enable()
        } else {
            pendingRequest = enable
            pendingProgressBar = null
            ActivityCompat.requestPermissions(
                this, Constants.LOCATION_PERMISSIONS,
                Constants.HOME_LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    /** Runs [onEnabled] once the location service is on (the permission is the caller's to ask). */
    fun locationEnableCallbacks(onEnabled: Runnable) = ensureLocationOn(null) { onEnabled.run() }

    /** With the location already on nothing is asked; else Play services' settings check offers to switch it on. */
    private fun ensureLocationOn(progressBar: ProgressBar?, onReady: () -> Unit) {
        // onReady returns Unit, so this line runs it and leaves without the Play services check.
        if (LocationManagerCompat.isLocationEnabled(getSystemService(LocationManager::class.java))) return onReady()
        // This request is only used to check the settings; no location updates are asked for. The
        // interval is 10 000 ms at balanced accuracy.
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
            ).build()
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
            .addOnSuccessListener { onReady() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    // The system dialog asks to switch the location on; the answer comes back in
                    // onActivityResult.
                    try {
                        // The slot is filled before the dialog opens so that onActivityResult
                        // finds it. Anything that was waiting before is overwritten.
                        pendingRequest = onReady
                        pendingProgressBar = progressBar
                        e.startResolutionForResult(this, REQUEST_CHECK_LOCATION_SETTINGS)
                    } catch (ex: IntentSender.SendIntentException) {
                        ex.printStackTrace()
                        // If the dialog cannot be opened, the result is the same as a failed fix:
                        // the bar is hidden and the toast is shown.
                        onLocationFailed(progressBar)
                    }
                } else onLocationFailed(progressBar)
            }
    }

    /**
     * The lint check is silenced because this method is reached only after the permission check in
     * getCurrentLocation or through resumePending.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLocation(
        locationType: String,
        progressBar: ProgressBar,
        locationListener: LocationListener
    ) {
        // Only the exact string "gps" asks for high accuracy; any other value, including "network"
        // and "automatic", uses balanced accuracy.
        val priority = if (locationType == "gps") Priority.PRIORITY_HIGH_ACCURACY
        else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        val client = LocationServices.getFusedLocationProviderClient(this)
        // The token source is never cancelled. A null current fix falls back to the last known
        // fix, and if both are null the failure path runs.
        client.getCurrentLocation(priority, CancellationTokenSource().token)
            .addOnSuccessListener { location: Location? ->
                if (location != null) locationListener.onLocationReady(location)
                else client.lastLocation.addOnSuccessListener { last: Location? ->
                    if (last != null) locationListener.onLocationReady(last)
                    else onLocationFailed(progressBar)
                }.addOnFailureListener { onLocationFailed(progressBar) }
            }
            .addOnFailureListener { onLocationFailed(progressBar) }
    }

    private fun onLocationFailed(progressBar: ProgressBar?) {
        // Both the view change and the toast must run on the UI thread. runOnUiThread runs them at
        // once if the caller is already on that thread.
        runOnUiThread {
            progressBar?.visibility = View.GONE
            Toast.makeText(this, localizedString.location_failed_to_set, Toast.LENGTH_LONG).show()
        }
    }

    private fun resumePending(granted: Boolean) {
        // Both slots are read and cleared before the request runs. A request that parks itself
        // again, such as the settings dialog after a granted permission, therefore keeps its new
        // entry.
        val request = pendingRequest
        val progressBar = pendingProgressBar
        pendingRequest = null
        pendingProgressBar = null
        // A result that arrives with nothing waiting is ignored.
        if (request == null) return
        if (granted) request() else progressBar?.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.HOME_LOCATION_PERMISSION_REQUEST_CODE) {
            // One granted permission in the set is enough to resume. An empty grantResults, as
            // after a cancelled dialog, counts as refused.
            resumePending(grantResults.any { it == android.content.pm.PackageManager.PERMISSION_GRANTED })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_LOCATION_SETTINGS) {
            // RESULT_OK means the user let the location service be switched on. Any other result
            // hides the waiting bar.
            resumePending(resultCode == Activity.RESULT_OK)
        }
    }

    companion object {
        /**
         * Tells the settings dialog's result apart from other results this activity receives.
         */
        private const val REQUEST_CHECK_LOCATION_SETTINGS = 1901
    }
}
