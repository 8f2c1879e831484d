/*
 * Opens the Bayan feature screen from an on-demand feature module, or a web page when on-demand
 * modules are unsupported. With no network it only shows a toast. Otherwise downloadAndOpen either
 * asks the helper to download right away or shows a two-state dialog whose yes button starts the
 * download. The module callback then drives that dialog: it shows progress, opens the activity on
 * success, or shows a toast on failure. The dialog reference is the state shared between the click
 * handlers and the callback, and dispose releases the helper after success, failure or cancel.
 */
package com.utils.dynamicModule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.getThemeName
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.alertdialog.YesNoProgressDialog

class FeatureBayanModule(private val context : Context, private val fragmentManager: FragmentManager) {

    /**
     * The callback is set up before module and helper, which receive it at construction, so module
     * events reach the dialog held in this class.
     */
    private val callback : DynamicModuleCallback = object : DynamicModuleCallback{
        override fun available() {
            openActivityOnDownloadSuccessful()
            dispose()
        }

        // The value from the module is passed straight to the dialog as its progress.
        // showProgress(true) switches the dialog to its in-progress layout.
        override fun downloading(i: Float) {
            dialog?.showProgress(true)
            dialog?.setProgress(i)
        }

        override fun failed(e: Exception?) {
            e?.printStackTrace()
            Utils.showToast(context, Constants.localizedString.somethingIsWrong, Toast.LENGTH_SHORT)
            dialog?.dismiss()
            dispose()
        }

    }
    private val module : DynamicModule = DynamicModule(context.resources.getString(R.string.title_bayan_module), callback)
    private val helper : DynamicModuleHelper = DynamicModuleHelper(context, module)

    private var dialog : YesNoProgressDialog? = null

    fun openBayanScreen(){
        if(!Utils.isNetworkAvailable(context)){
            Utils.showToast(
                context,
                Constants.localizedString.checkInternet,
                Toast.LENGTH_SHORT
            )
        }else{
            if(DynamicUtil.isDynamicModuleSupported()) {
                downloadAndOpen()
            }else{
                // Without dynamic module support, fall back to the web version
                val url = "https://muslimbangla.com/mobile-lecture/?type=muslimbangla_android&theme=${context.getThemeName()}"
                // The context must be an Activity here, or this cast throws ClassCastException.
                KotlinUtils.goToWebView(context as Activity, Constants.localizedString.mBoyan, url)
            }
        }
    }

    private fun downloadAndOpen(){
        // On this path no dialog is created, so dialog stays null and the callback's dialog calls
        // do nothing.
        if(helper.isModuleAvailable){
            helper.downloadFeature()
            return
        }
        val title = Constants.localizedString.mBoyan
        val msg = Constants.localizedString.qWantToDownload
        val yes = Constants.localizedString.yes
        val no = Constants.localizedString.no
        val normalUi = YesNoProgressDialog.DialogNormalUi(
                title, msg,
                yes, no,
                {helper.downloadFeature()},
                {dialog?.dismiss()}
        )
        val posBtn = Constants.localizedString.cancel
        val progressUi = YesNoProgressDialog.DialogInProgressUi(
                Constants.localizedString.downloading,
                "",
                posBtn,
                {helper.cancelDownloading(); dialog?.dismiss(); dispose()}
        )
        // The dialog holds both states: normalUi asks whether to download, and progressUi shows
        // progress with a cancel button. The callback uses this reference to update or dismiss it.
        dialog = YesNoProgressDialog.showDialog(fragmentManager, normalUi, progressUi)
    }

    private fun openActivityOnDownloadSuccessful(){
        dialog?.dismiss()
        dialog = null
        // The activity is addressed by a class-name string in this package, not by a class
        // reference. The name must match the class in the installed module, or startActivity
        // fails.
        val i = Intent()
            .setClassName(
                context.packageName,
                "com.melvolio.namajtime.bayan.DynamicBayanMainActivity"
            )
        context.startActivity(i)
    }

    fun dispose(){
        helper.dispose()
    }
}
