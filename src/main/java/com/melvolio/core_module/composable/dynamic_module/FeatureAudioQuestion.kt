/*
 * Gates access to an on-demand audio-call module. openHistoryActivity checks connectivity and
 * device support, then either calls onAudioCallModuleAvailable at once if the module is installed
 * or shows a yes/no dialog offering to download it. Choosing yes switches the dialog to progress
 * mode and starts the download through DynamicModuleHelper, which reports progress, failure and
 * completion to callback. The dialog field is the state shared by the prompt handlers and the
 * callbacks. Failure, completion and cancel each dismiss and clear it, then dispose the helper.
 */
package com.melvolio.core_module.composable.dynamic_module

import android.widget.Toast
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.composable.dialog.YesNoProgressDialogFragment
import com.melvolio.core_module.dynamic_module.DynamicModule
import com.melvolio.core_module.dynamic_module.DynamicModuleCallback
import com.melvolio.core_module.dynamic_module.DynamicModuleHelper
import com.melvolio.core_module.dynamic_module.DynamicUtil
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel

class FeatureAudioQuestion (
    private val context: Context,
    private val colorModel: ColorModel,
    private val isLightTheme: Boolean,
    private val onAudioCallModuleAvailable: () -> Unit,
){


    /**
     * Callback work is posted here so that dialog and toast updates run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each posted block reads dialog when it runs, so it sees the dialog that downloadAndOpen
     * assigned.
     */
    private val callback = object : DynamicModuleCallback {

        // Bytes become megabytes by dividing by 1024*1024 as floats, e.g. 5,242,880 bytes shows as
        // 5.0 and partial megabytes are kept.
        override fun downloading(progressPercentage: Float, downloadedBytes: Long, totalBytes: Long) {
            mainHandler.post {
                dialog?.showProgress(true)
                dialog?.setProgressWithSize(
                    progressPercentage,
                    downloadedBytes.toFloat() / (1024 * 1024),
                    totalBytes.toFloat() / (1024 * 1024)
                )
            }
        }

        override fun failed(e: Exception?) {
            mainHandler.post {
                e?.printStackTrace()
                Utils.showToast(context, Constants.localizedString.somethingIsWrong,
                    Toast.LENGTH_SHORT)
                dialog?.dismiss()
                dialog = null
                dispose()
            }
        }

        // The dialog is cleared before onAudioCallModuleAvailable runs, so the caller starts with
        // no prompt showing.
        override fun available() {
            mainHandler.post {
                dialog?.dismiss()
                dialog = null
                onAudioCallModuleAvailable()
                dispose()
            }
        }
    }

    private val module = DynamicModule(
        context.resources.getString(R.string.audio_call_v2_module),
        callback
    )

    private val helper = DynamicModuleHelper(context, module)

    /**
     * Requires context to be an AppCompatActivity; any other Context makes this cast throw when
     * the dialog is shown.
     */
    private val fragmentManager: FragmentManager
        get() = (context as AppCompatActivity).supportFragmentManager

    /**
     * Non-null only while the prompt or progress dialog is showing; every path that dismisses it
     * also sets it to null.
     */
    private var dialog: YesNoProgressDialogFragment? = null

    fun openHistoryActivity() {
        if (!isNetworkAvailable(context)) {
            Utils.showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            return
        }

        if (DynamicUtil.isDynamicModuleSupported()) {
            downloadAndOpen()
        } else {
            Utils.showToast(context, "Device not supported!", Toast.LENGTH_SHORT)
        }
    }

    private fun downloadAndOpen() {
        // An installed module skips the prompt and the helper is not disposed.
        if (helper.isModuleAvailable()) {
            onAudioCallModuleAvailable()
            return
        }

        // Yes keeps the dialog open in progress mode; No only closes it, leaving the helper alive
        // for a later attempt.
        dialog = YesNoProgressDialogFragment.show(
            fragmentManager = fragmentManager,
            colorModel = colorModel,
            isDarkTheme = !isLightTheme,
            title = Constants.localizedString.getmMasayala(),
            message = Constants.localizedString.qWantToDownload,
            yesText = Constants.localizedString.yes,
            noText = Constants.localizedString.no,
            progressTitle = Constants.localizedString.downloading,
            cancelText = Constants.localizedString.cancel,
            onYes = {
                dialog?.showProgress(true)
                helper.downloadFeature()
            },
            onNo = {
                dialog?.dismiss()
                dialog = null
            },
            onCancel = {
                helper.cancelDownloading()
                dialog?.dismiss()
                dialog = null
                dispose()
            }
        )
    }

    /**
     * Called after failure, success or cancel, but not when the user declines the download.
     */
    private fun dispose() {
        helper.dispose()
    }
}
