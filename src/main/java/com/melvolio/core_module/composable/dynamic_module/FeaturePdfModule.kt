/*
 * Offers the PDF feature as an on-demand module. startPdfModule checks the network and device
 * support, then downloadAndOpen does one of two things: it calls onPdfModuleAvailable at once when
 * the helper reports the module installed, or it asks the user in a yes/no dialog before
 * downloading. The module callback reports progress, failure and availability, and posts each one
 * to the main thread before it touches the dialog. The dialog field is shared between the dialog's
 * button lambdas and these callbacks, and it is set to null whenever the dialog is dismissed.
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
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel

class FeaturePdfModule(
    private val context: Context,
    private val colorModel: ColorModel,
    private val isLightTheme: Boolean,
    private val onPdfModuleAvailable: () -> Unit,
) {

    /**
     * Null whenever no dialog is showing, so every use goes through a safe call and a late
     * callback just does nothing.
     */
    private var dialog: YesNoProgressDialogFragment? = null
    /**
     * Download callbacks may arrive off the main thread, so each dialog, toast or completion call
     * is posted here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read anew on each access, and the cast throws unless context is an AppCompatActivity.
     */
    private val fragmentManager: FragmentManager get() = (context as AppCompatActivity).supportFragmentManager

    // Register dynamic module
    private val module = DynamicModule(context.resources.getString(R.string.pdf_module), callback = object : DynamicModuleCallback {
        override fun downloading(progressPercentage: Float, downloadedBytes: Long, totalBytes: Long) {
            mainHandler.post {
                dialog?.showProgress(true)

                // Converts bytes to mebibytes, for example 5_242_880 bytes gives 5.0.
                val downloadedMB = downloadedBytes / 1_048_576f
                val totalMB = totalBytes / 1_048_576f

                dialog?.setProgressWithSize(progressPercentage, downloadedMB, totalMB)
            }
        }

        // Clears the dialog reference before disposing, so a stray later callback finds nothing to
        // update.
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

        // The dialog is gone before the completion lambda runs, and the helper is disposed
        // afterwards.
        override fun available() {
            mainHandler.post {
                dialog?.dismiss()
                dialog = null
                onPdfModuleAvailable()
                dispose()
            }

        }
    })

    /**
     * module is passed here at construction, so its declaration has to stay above this line.
     */
    private val helper = DynamicModuleHelper(context, module)

    // Public API
    fun startPdfModule() {
        // This check runs before the installed-module check, so even an already installed module
        // needs a connection to open.
        if(!context.isNetworkAvailable()){
            Utils.showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            return
        }
        if (DynamicUtil.isDynamicModuleSupported()) {
            downloadAndOpen()
        } else {
            Utils.showToast(context, "Device not supported!", Toast.LENGTH_SHORT)
        }
    }

    // Internal download logic
    private fun downloadAndOpen() {
        // An installed module skips the dialog and the download.
        if (helper.isModuleAvailable()) {
            onPdfModuleAvailable()
            return
        }

        // Show Yes/No Progress Dialog first
        dialog = YesNoProgressDialogFragment.show(
            fragmentManager = fragmentManager,
            colorModel = colorModel,
            isDarkTheme = !isLightTheme,
            title = if(isBanglaLanguage()) "পিডিএফ মডিউল" else "Pdf Module",
            message = Constants.localizedString.qWantToDownload,
            yesText = Constants.localizedString.yes,
            noText = Constants.localizedString.no,
            progressTitle = Constants.localizedString.downloading,
            cancelText = Constants.localizedString.cancel,
            onYes = {
                dialog?.showProgress(true)       // Switch to progress bar
                helper.downloadFeature()         // Start dynamic module download
            },
            onNo = {
                dialog?.dismiss()
                dialog = null
            },
            onCancel = {
                helper.cancelDownloading()       // Cancel module download
                dialog?.dismiss()
                dialog = null

                dispose()
            }
        )
    }

    /**
     * Reached from the failed, available and onCancel paths.
     */
    private fun dispose(){
        helper.dispose()
    }
}
