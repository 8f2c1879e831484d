/*
 * Installs one on-demand feature module through the Play split-install API and relays progress and
 * outcome to the module's callback. Construction creates the manager and registers a state
 * listener. downloadFeature then starts a session and stores its id, the listener forwards updates
 * for that id, and dispose unregisters the listener. Start failures go through onException.
 */
package com.melvolio.core_module.dynamic_module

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

    /**
     * Zero until startInstall succeeds; the listener matches incoming updates against it.
     */
    private var sessionId = 0

    fun isModuleAvailable(): Boolean {
        return splitInstallManager.installedModules.contains(module.name)
    }


    fun downloadFeature() {
        val request = SplitInstallRequest.newBuilder()
            .addModule(module.name)
            .build()

        if (isModuleAvailable()) {
            module.callback?.available()
        }

        splitInstallManager.startInstall(request).addOnSuccessListener {
            sessionId = it
        }.addOnFailureListener {
            onException(it)
        }
    }

    fun cancelDownloading() {
        splitInstallManager.cancelInstall(sessionId)
    }

    private val listener = SplitInstallStateUpdatedListener { state ->
        Log.d(TAG, "SplitInstallStateUpdatedListener: $state")
        // These two error codes are reported from any session, so a matching failure in this
        // session reaches failed twice.
        if (state.status() == SplitInstallSessionStatus.FAILED && (state.errorCode() == SplitInstallErrorCode.SERVICE_DIED || state.errorCode() == SplitInstallErrorCode.INTERNAL_ERROR)) {
            module.callback?.failed()
        }


        if (state.sessionId() == sessionId) {
            // Statuses not listed here produce no callback.
            when (state.status()) {
                SplitInstallSessionStatus.DOWNLOADING -> {
                    val totalBytesToDownload = state.totalBytesToDownload()
                    val bytesDownloaded = state.bytesDownloaded()
                    // Example: 512 of 2048 bytes gives 25.0; coerceAtLeast(1) turns a zero total
                    // into 1, so 0 bytes gives 0.0 rather than NaN.
                    val progress = (bytesDownloaded * 100.0f) / totalBytesToDownload.coerceAtLeast(1)
                    module.callback?.downloading(progress, bytesDownloaded, totalBytesToDownload)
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
            }
        }
    }

    /**
     * Declared after listener because properties initialize in order; placed above it,
     * registerListener would be given a listener not yet initialized.
     */
    private val splitInstallManager: SplitInstallManager = SplitInstallManagerFactory.create(context).apply {
        registerListener(listener)
    }

    /**
     * The callback is told first; the cast then throws for any exception that is not a
     * SplitInstallException.
     */
    private fun onException(exception: Exception) {
        module.callback?.failed(exception)
        // Only unavailable-module and network errors get extra handling, a log line or a short
        // toast.
        when ((exception as SplitInstallException).errorCode) {
            SplitInstallErrorCode.MODULE_UNAVAILABLE -> {
                Log.d(TAG, "onException: feature not available")
            }

            SplitInstallErrorCode.NETWORK_ERROR -> {
                Toast.makeText(
                    context,
                    Constants.localizedString.checkInternet,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        private const val TAG = "DynamicModuleHelper"
    }

    fun dispose() {
        splitInstallManager.unregisterListener(listener)
    }

}
