/*
 * Checks Google Play for a newer version of the app and runs a flexible in-app update through
 * AppUpdateManager. loadInAppUpdate creates the manager, registers a state listener and queries
 * the update info. It then starts the update flow, or installs an update that is already
 * downloaded. The listener installs the update once the download finishes and unregisters itself
 * after installation. The host activity has to forward its results to onActivityResult.
 */
package com.melvolio.salattime.dialog

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(val activity: Activity) {


    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult.
     */
    private val RC_APP_UPDATE = 143

    fun loadInAppUpdate() {
        try {
            // The listener is registered before the update info is requested, so DOWNLOADED and
            // INSTALLED states reported during the download reach installStateUpdatedListener.
            appUpdateManager = AppUpdateManagerFactory.create(activity)


            // Listener for app update state change
            appUpdateManager?.registerListener(installStateUpdatedListener)


            if (appUpdateManager != null) {
                val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
                appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                    try {
                        // A flexible update downloads while the app stays usable. The DOWNLOADED
                        // branch covers an update fetched earlier but not yet installed, which is
                        // installed at once.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            try {
                                appUpdateManager?.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    activity,
                                    RC_APP_UPDATE
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                            }
                        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            popupSnackBarForCompleteUpdate()
                        } else {
                            Log.d(
                                "APP_UPDATE",
                                "checkForAppUpdateAvailability: something else"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Must be called from the host activity's onActivityResult. Any result other than RESULT_OK is
     * only logged, and no retry follows.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("APP_UPDATE", "onActivityResult: app download failed")
            }
        }
    }


    // Completes the downloaded update.
    private fun popupSnackBarForCompleteUpdate() {
        // Calls completeUpdate directly, which installs the downloaded update and restarts the
        // app. No snackbar is shown.
        appUpdateManager?.completeUpdate()
    }

    /**
     * This property is initialized when the object is constructed, before loadInAppUpdate can run,
     * so the registration call always receives it.
     */
    var installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) popupSnackBarForCompleteUpdate() else if (state.installStatus() == InstallStatus.INSTALLED) {
            unRegisterListener()
        } else {
            Log.d(
                "APP_UPDATE",
                "InstallStateUpdatedListener: state: " + state.installStatus()
            )
        }
    }

    fun unRegisterListener() {
        // Does nothing when loadInAppUpdate has not created the manager yet.
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

}
