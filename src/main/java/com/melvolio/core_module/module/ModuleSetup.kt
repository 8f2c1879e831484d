/*
 * Installs a Play Feature Delivery module on demand and reports its progress to the caller and,
 * optionally, to a Snackbar and toasts. If the module is already installed, the install callback
 * runs at once. Otherwise the Play availability check runs first, and only when it succeeds and
 * the activity's content view exists is a state listener registered and the install request
 * started. The listener turns each session status into a message, using the localized no-internet
 * text instead while offline. Terminal statuses and a failed start both unregister the listener
 * and dismiss the Snackbar, and error codes go through getModuleErrorMessage.
 */
package com.melvolio.core_module.module

import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.melvolio.core_module.isNetworkConnected
import com.melvolio.core_module.whenPlayConsoleAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.toast.CustomToast.showCustomToast
import com.melvolio.core_module.utils.CustomSnackbar
import java.text.DecimalFormat

/**
 * Downloads and installs a dynamic feature module on demand.
 *
 * Checks whether the module is already installed before starting a download.
 * Shows a Snackbar with status updates during download/install, and calls
 * [onModuleInstalled] once the module is ready for use.
 *
 * @param moduleName The name of the Play Feature Delivery module to install.
 * @param willShowDefaultDownloadProgress If true, shows the progress Snackbar and status toasts.
 * @param onMessageChanged Called whenever the status message changes (e.g. Snackbar text).
 * @param onProgressUpdated Called with the integer download progress percentage (0–100).
 * @param onModuleInstalled Called once the module has been installed successfully.
 */
fun ComponentActivity.moduleSetup(
    moduleName: String,
    willShowDefaultDownloadProgress: Boolean = false,
    onMessageChanged: (String) -> Unit = {},
    onProgressUpdated: (Int) -> Unit = {},
    onModuleInstalled: () -> Unit = {}
) {
    // This one manager instance answers the installed check and runs the install, and the listener
    // is later unregistered from this same instance.
    val splitInstallManager = SplitInstallManagerFactory.create(this)

    // If already installed, run the callback immediately
    if (splitInstallManager.installedModules.contains(moduleName)) {
        // This callback runs synchronously, with no Snackbar, no network check and no listener.
        onModuleInstalled()
        return
    }

    // The local function only wraps the availability check and is called once at the end, so the
    // whole install flow runs inside onResult.
    fun checkPlayConsoleAvailability() = whenPlayConsoleAvailable(
        context = this,
        onResult = { isAvailable, message ->
            if (isAvailable) {
                // Play Console is available, handle the success case or prepare to show snackbar if needed
                findViewById<View>(android.R.id.content)?.let { rootView ->
                    CustomSnackbar.willShowSnackbar(willShowDefaultDownloadProgress)
                    // Falls back to fixed English text when there are no localized strings; every
                    // status branch below shows this text instead of its own whenever the device
                    // is offline.
                    val checkInternetConnection = Constants.localizedString?.checkInternet ?: "Please check your internet connection."
                    // Being offline only changes the message; the listener and install request
                    // below are still set up.
                    if (!isNetworkConnected(this)) {
                        CustomSnackbar.updateSnackbar(rootView = rootView, message = checkInternetConnection)
                        onMessageChanged(checkInternetConnection)
                    }

                    // Set up listener for updates
                    val listener = object : SplitInstallStateUpdatedListener {

                        override fun onStateUpdate(state: SplitInstallSessionState) {
                            // A SplitInstallManager listener gets updates for every session, so
                            // updates for other modules are ignored.
                            if (!state.moduleNames().contains(moduleName)) return

                            val totalBytes = state.totalBytesToDownload()
                            val downloadedBytes = state.bytesDownloaded()
                            // Long times Float gives a Float percentage, truncated by toInt; for
                            // example 3,000,000 of 10,485,760 bytes gives 28. The divisor is at
                            // least 1, so a total of 0 cannot divide by zero.
                            val progress =
                                (downloadedBytes * 100f / totalBytes.coerceAtLeast(1)).toInt()

                            when (state.status()) {
                                SplitInstallSessionStatus.PENDING -> {
                                    val downloadPendingText = if (isNetworkConnected(this@moduleSetup)) "Pending…" else checkInternetConnection
                                    CustomSnackbar.updateSnackbar(rootView, downloadPendingText)
                                    onMessageChanged(downloadPendingText)
                                }

                                SplitInstallSessionStatus.DOWNLOADING -> {
                                    logModuleEvent("$moduleName module downloading…")
                                    val downloadingText = if (isNetworkConnected(this@moduleSetup)) "Downloading…" else checkInternetConnection
                                    CustomSnackbar.updateSnackbar(rootView, downloadingText)
                                    onMessageChanged(downloadingText)
                                    // While the total size is still unknown (0), only the plain
                                    // downloading text is sent and onProgressUpdated is not
                                    // called.
                                    if (totalBytes > 0) {
                                        // Bytes become mebibytes, so 3,000,000 bytes is about
                                        // 2.861, which the "0.##" pattern prints as 2.86;
                                        // DecimalFormat uses the default locale's decimal
                                        // separator.
                                        val totalMB = totalBytes / (1024f * 1024f)
                                        val downloadedMB = downloadedBytes / (1024f * 1024f)

                                        try {
                                            val df = DecimalFormat("0.##")
                                            val downloadedFormatted = df.format(downloadedMB)
                                            val totalFormatted = df.format(totalMB)

                                            // With the numbers above and a 10,485,760-byte total,
                                            // this reads "2.86 MB out of 10 MB - 28%".
                                            val progressMsg =
                                                "$downloadedFormatted MB out of $totalFormatted MB - $progress%"
                                            val showProgressText = if (isNetworkConnected(this@moduleSetup)) progressMsg else checkInternetConnection
                                            CustomSnackbar.updateSnackbar(rootView, showProgressText)
                                            onMessageChanged(showProgressText)
                                            onProgressUpdated(progress)

                                        } catch (e: Exception) {
                                        }
                                    }
                                }

                                // DOWNLOADED is not terminal: the listener stays registered for
                                // INSTALLING and INSTALLED.
                                SplitInstallSessionStatus.DOWNLOADED -> {
                                    val downloadedText = if (isNetworkConnected(this@moduleSetup)) "Download completed." else checkInternetConnection
                                    CustomSnackbar.updateSnackbar(rootView, downloadedText)
                                    onMessageChanged(downloadedText)
                                }

                                SplitInstallSessionStatus.INSTALLING -> {
                                    val pdfInstallingText = if (isNetworkConnected(this@moduleSetup)) "Installing…" else checkInternetConnection
                                    CustomSnackbar.updateSnackbar(rootView, pdfInstallingText)
                                    onMessageChanged(pdfInstallingText)
                                }

                                SplitInstallSessionStatus.INSTALLED -> {
                                    logModuleEvent("PDF module installed!")
                                    // Inside the object, this is the listener, while
                                    // this@moduleSetup is the activity; the listener is removed
                                    // before the callback runs, so later updates cannot trigger it
                                    // again.
                                    splitInstallManager.unregisterListener(this)
                                    // The Snackbar is dismissed even when
                                    // willShowDefaultDownloadProgress is false.
                                    CustomSnackbar.dismissSnackbar()
                                    onModuleInstalled()
                                }

                                SplitInstallSessionStatus.FAILED -> {
                                    splitInstallManager.unregisterListener(this)
                                    CustomSnackbar.dismissSnackbar()
                                    // No exception is passed here, so an unmatched code produces
                                    // the message that ends with "Code:" and the number.
                                    val failedMessage = getModuleErrorMessage(state.errorCode())
                                    // The toast depends on the flag, but onMessageChanged is
                                    // always called with the failure text.
                                    if (willShowDefaultDownloadProgress) showCustomToast(this@moduleSetup, failedMessage)
                                    onMessageChanged(failedMessage)
                                }

                                // CANCELING is treated as final, so the listener is removed before
                                // a later CANCELED update could reach it.
                                SplitInstallSessionStatus.CANCELED, SplitInstallSessionStatus.CANCELING -> {
                                    splitInstallManager.unregisterListener(this)
                                    CustomSnackbar.dismissSnackbar()
                                    val cancelledText = if (isNetworkConnected(this@moduleSetup)) "Canceled." else checkInternetConnection
                                    if (willShowDefaultDownloadProgress) showCustomToast(this@moduleSetup, cancelledText)
                                    onMessageChanged(cancelledText)
                                }

                                // The listener stays registered and the confirmation dialog is
                                // shown, so the session continues once the user accepts.
                                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                                    // The activity hosts the Play confirmation dialog, started
                                    // with request code 0.
                                    splitInstallManager.startConfirmationDialogForResult(state, this@moduleSetup, 0)
                                    val userConfirmationText = if (isNetworkConnected(this@moduleSetup)) "Requires Your Confirmation" else checkInternetConnection
                                    if (willShowDefaultDownloadProgress) showCustomToast(this@moduleSetup, userConfirmationText)
                                    onMessageChanged(userConfirmationText)
                                }

                                // UNKNOWN ends the session handling like FAILED, but with a fixed
                                // message instead of one based on an error code.
                                SplitInstallSessionStatus.UNKNOWN -> {
                                    splitInstallManager.unregisterListener(this)
                                    CustomSnackbar.dismissSnackbar()
                                    val unknownText =
                                        if (isNetworkConnected(this@moduleSetup)) "Unknown Error Occurred." else checkInternetConnection
                                    if (willShowDefaultDownloadProgress) showCustomToast(this@moduleSetup, unknownText)
                                    onMessageChanged(unknownText)
                                }
                            }
                        }
                    }

                    // The listener is registered before startInstall so that no early state update
                    // is missed.
                    splitInstallManager.registerListener(listener)
                    val request = SplitInstallRequest.newBuilder().addModule(moduleName).build()
                    // On success only a log event fires, because all progress comes through the
                    // listener; if the start fails, cleanup goes to handleDownloadFailure.
                    splitInstallManager.startInstall(request)
                        .addOnSuccessListener { logModuleEvent("Download started…") }
                        .addOnFailureListener { exception ->
                            handleDownloadFailure(
                                splitInstallManager,
                                listener,
                                onMessageChanged,
                                willShowDefaultDownloadProgress,
                                exception
                            )
                        }

                }

            } else {
                // If Play is unavailable, no install is tried, and this toast is shown whatever
                // the value of willShowDefaultDownloadProgress.
                showCustomToast(this, message.toString())
                onMessageChanged(message.toString())
            }
        }
    )
    checkPlayConsoleAvailability()
}

/**
 * Handles a failed startInstall task with the same cleanup as the FAILED status, and also has the
 * exception to draw on for the message.
 */
private fun ComponentActivity.handleDownloadFailure(
    splitInstallManager: SplitInstallManager,
    listener: SplitInstallStateUpdatedListener,
    onMessageChanged: (String) -> Unit,
    willShowDefaultDownloadProgress: Boolean,
    exception: Exception
) {
    logModuleEvent("Download Failed", exception)
    splitInstallManager.unregisterListener(listener)
    CustomSnackbar.dismissSnackbar()
    // An exception that is not a SplitInstallException gets the code -1, which matches no branch
    // in getModuleErrorMessage, so the message becomes "Download failed" followed by the
    // exception's message.
    val errorCode = (exception as? SplitInstallException)?.errorCode ?: -1
    val failureMessage = getModuleErrorMessage(errorCode, exception)
    if (willShowDefaultDownloadProgress) showCustomToast(this, failureMessage)
    onMessageChanged(failureMessage)
}

private fun logModuleEvent(message: String, throwable: Throwable? = null) {}

/**
 * Maps the handled Play error codes to fixed English messages. Any other code uses the exception's
 * message when one is given, or otherwise the code itself; for example, 42 with no exception gives
 * "Download failed with unknown error. Code: 42".
 */
private fun getModuleErrorMessage(errorCode: Int, exception: Exception? = null): String =
    when (errorCode) {
        SplitInstallErrorCode.NETWORK_ERROR ->
            "Network problem. Please check your connection."

        SplitInstallErrorCode.INSUFFICIENT_STORAGE ->
            "Not enough storage on device."

        SplitInstallErrorCode.INTERNAL_ERROR ->
            "Internal Play Store error. Try again."

        SplitInstallErrorCode.MODULE_UNAVAILABLE ->
            "Module not found. Please try again later."

        SplitInstallErrorCode.API_NOT_AVAILABLE ->
            "Play Store API not available on this device."

        SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION ->
            "Another module download is already in progress."

        else -> if (exception != null) {
            "Download failed ${exception.message}"
        } else {
            "Download failed with unknown error. Code: $errorCode"
        }
    }
