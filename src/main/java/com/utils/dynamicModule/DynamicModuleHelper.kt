/*
 * Requests on-demand installation of one Play Feature Delivery module and turns its session
 * updates into calls on the module's callback. Constructing the helper creates a
 * SplitInstallManager and registers the listener. downloadFeature() starts an install and records
 * the session id that both the listener's filter and cancelDownloading() depend on. dispose()
 * unregisters the listener and should follow once updates are no longer wanted. Failures from
 * startInstall reach the callback through onException, which also shows a toast for network
 * errors.
 */
package com.utils.dynamicModule

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.melvolio.core_module.localization.Constants

class DynamicModuleHelper(
    private val context: Context,
    private val module: DynamicModule
) {
    companion object {
        private const val TAG = "DynamicModuleHelper"
    }

    /**
     * This is 0 until startInstall succeeds, so updates that arrive before then do not match and
     * are ignored.
     */
    private var sessionId = 0

    private val listener = SplitInstallStateUpdatedListener { state ->
        Log.d(TAG, "SplitInstallStateUpdatedListener: ${state.toString()}")
        // This check sits outside the session-id filter, so it reaches the callback whatever the
        // session. A matching FAILED update with this code therefore calls failed() twice.
        if (state.status() == SplitInstallSessionStatus.FAILED && state.errorCode() == SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION) {
            module.callback?.failed()
        }

        if (state.sessionId() == sessionId) {
            when (state.status()) {
                SplitInstallSessionStatus.DOWNLOADING -> {
                    val totalBytes = state.totalBytesToDownload()
                    // For example, 3,000,000 of 12,000,000 bytes gives 25.0. A total of zero is
                    // divided as 1 instead.
                    val progress = state.bytesDownloaded() * 100F / totalBytes.coerceAtLeast(1)
                    module.callback?.downloading(progress)
                }

                SplitInstallSessionStatus.INSTALLED -> {
                    module.callback?.available()
                }

                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    Log.d(TAG, "SplitInstallStateUpdatedListener: REQUIRES_USER_CONFIRMATION")
                }

                SplitInstallSessionStatus.FAILED -> {
                    module.callback?.failed()
                }

                else -> Unit
            }
        }
    }

    private val splitInstallManager: SplitInstallManager =
        SplitInstallManagerFactory.create(context).apply { registerListener(listener) }

    val isModuleAvailable: Boolean
        get() = splitInstallManager.installedModules.contains(module.name)

    fun downloadFeature() {
        val request = SplitInstallRequest.newBuilder()
            .addModule(module.name)
            .build()

        // An installed module is reported at once, but startInstall still runs, so a later
        // INSTALLED update for the session can report it again.
        if (isModuleAvailable) {
            module.callback?.available()
        }

        splitInstallManager.startInstall(request)
            .addOnSuccessListener {
                sessionId = it
            }
            .addOnFailureListener(::onException)
    }

    /**
     * This uses the recorded session, which is still 0 if startInstall has not succeeded yet.
     */
    fun cancelDownloading() {
        splitInstallManager.cancelInstall(sessionId)
    }

    private fun onException(exception: Exception) {
        module.callback?.failed(exception)
        // Only network and module-unavailable codes get extra handling here. Other codes only
        // reach the callback above.
        when ((exception as SplitInstallException).errorCode) {
            SplitInstallErrorCode.NETWORK_ERROR -> {
                Toast.makeText(context, Constants.localizedString.getCheckInternet(), Toast.LENGTH_SHORT).show()
            }

            SplitInstallErrorCode.MODULE_UNAVAILABLE -> {
                Log.d(TAG, "onException: feature not available")
            }
        }
    }

    fun dispose() {
        splitInstallManager.unregisterListener(listener)
    }
}
