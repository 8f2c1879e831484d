/*
 * Opens a history screen that lives in an on-demand feature module, installing the module first
 * when it is missing. openHistoryActivity() checks the network, then downloadAndOpen() either
 * requests the install directly or shows a yes/no dialog whose progress view follows download
 * updates. The callback dismisses the dialog and launches the screen once the module is available.
 * On success, failure or cancel, it unregisters the helper's listener. The screen's intent comes
 * from a Channel implementation created by reflection.
 */
package com.utils.dynamicModule

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.utils.alertdialog.YesNoProgressDialog

class FeatureAudioQuestion(private val context: Context, private val userToken: String) {

    interface Channel {
        fun getHistoryActivityIntent(context: Context, userToken: String): Intent
    }

    companion object {
        var ICE_SERVER = ""
        var SOCKET_URL = ""
    }

    /**
     * This stays null on the already-installed path, so the dialog calls in the callback do
     * nothing there.
     */
    private var dialog: YesNoProgressDialog? = null

    private val callback: DynamicModuleCallback = object : DynamicModuleCallback {
        override fun available() {
            dialog?.dismiss()
            openActivityOnDownloadSuccessful()
            // Once the listener is unregistered, this helper receives no further session updates.
            dispose()
        }

        override fun downloading(progress: Float) {
            dialog?.showProgress(true)
            dialog?.setProgress(progress)
        }

        override fun failed(e: Exception?) {
            e?.printStackTrace()
            Utils.showToast(
                context, Constants.localizedString.getSomethingIsWrong(), Toast.LENGTH_SHORT
            )
            dialog?.dismiss()
            dispose()
        }
    }

    /**
     * The name comes from a string resource and must equal the module name that
     * SplitInstallManager reports as installed.
     */
    private val module = DynamicModule(
        name = context.resources.getString(R.string.title_audio_question),
        callback = callback
    )

    private val helper = DynamicModuleHelper(context, module)

    fun openHistoryActivity() {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(
                context, Constants.localizedString.getCheckInternet(), Toast.LENGTH_SHORT
            )
            return
        }
        if (DynamicUtil.isDynamicModuleSupported()) {
            downloadAndOpen()
        } else {
            Utils.showToast(context, "Device not supported!", Toast.LENGTH_SHORT)
        }
    }

    private fun downloadAndOpen() {
        // When the module is installed, downloadFeature() calls available() at once, which opens
        // the screen without any dialog.
        if (helper.isModuleAvailable) {
            helper.downloadFeature()
        } else {
            // The cast requires the context to be an AppCompatActivity whenever the module still
            // needs downloading.
            dialog = YesNoProgressDialog.showDialog(
                (context as AppCompatActivity).supportFragmentManager,
                normalUi = YesNoProgressDialog.DialogNormalUi(
                    Constants.localizedString.getMBoyan(),
                    Constants.localizedString.getQWantToDownload(),
                    Constants.localizedString.getYes(),
                    Constants.localizedString.getNo(),
                    onClickYes = {
                        helper.downloadFeature()
                    },
                    onClickNo = {
                        dialog?.dismiss()
                    }
                ),
                progressUi = YesNoProgressDialog.DialogInProgressUi(
                    Constants.localizedString.getDownloading(),
                    "",
                    Constants.localizedString.getCancel(),
                    onClickCancel = {
                        helper.cancelDownloading()
                        dialog?.dismiss()
                        dispose()
                    }
                )
            )
        }
    }

    /**
     * Class.forName throws if the module's classes are not yet loadable, so this runs only from
     * available().
     */
    private fun openActivityOnDownloadSuccessful() {
        // The channel implementation lives in the dynamic feature module, so it is loaded by name
        val channelClass =
            Class.forName("com.melvolio.audiocall.common.BaseChannelImpl")
        // This takes the first declared constructor and calls it with no arguments, then requires
        // the instance to implement Channel.
        val intent = (channelClass.constructors.first().newInstance() as Channel).getHistoryActivityIntent(
            context,
            userToken
        )
        context.startActivity(intent)
    }

    private fun dispose() = helper.dispose()

    fun openAskActivity() {

    }
}
