/*
 * Shows a DownloadingDialog with OK and Cancel buttons and an optional "don't show again" option
 * whose result is stored as a boolean preference. Callers configure it through
 * willVisibleDontShowView and isCancellable, then call a public loadDialog overload. Once a key is
 * set, the dialog appears only while that preference is true.
 */
package com.melvolio.core_module.dialog

import android.app.Activity
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.listeners.OkCancelListener
import com.melvolio.core_module.setPrefValue

class OkCancelDontShowAgainDialogClass(
    private val activity: Activity,
    private val title: String,
    private val message: String,
    private val cancelBtnTxt: String,
    private val okBtnTxt: String
) {

    /**
     * Until willVisibleDontShowView sets a key, every load shows the dialog without the option.
     */
    private var willShowDialog = false
    private var keyAutoShowDialog: String? = null
    private var clickListener: MyClickListener? = null
    private var okCancelListener: OkCancelListener? = null
    private var isCancellable = true
    fun willVisibleDontShowView(keyAutoShowDialog: String, willShowDialog:Boolean = true ) {
        this.keyAutoShowDialog = keyAutoShowDialog
        this.willShowDialog = willShowDialog
    }

    fun isCancellable(isCancellable:Boolean){
        this.isCancellable = isCancellable
    }

    /**
     * Listener fields are never cleared, so a listener set by an earlier call still runs on later
     * clicks.
     */
    fun loadDialog(clickListener: MyClickListener) {
        this.clickListener = clickListener
        loadDialog()
    }

    fun loadDialog(okCancelListener: OkCancelListener) {
        this.okCancelListener = okCancelListener
        loadDialog()
    }

    private fun loadDialog() {
        // With a blank or missing key, the plain dialog shows. With a key and willShowDialog true,
        // the dialog shows with the option only if the stored value (default true) is true. With
        // willShowDialog false, nothing shows.
        when {
            keyAutoShowDialog.isNullOrBlank() -> {
                loadDialog(false)
            }
            willShowDialog -> {
                if(getBooleanPrefValue(activity, keyAutoShowDialog!!,true)){
                    loadDialog(true)
                }
            }
        }
    }

    private fun loadDialog(withDontShowView: Boolean) {
        val downloadingDialog = DownloadingDialog(activity, title, message, cancelBtnTxt, okBtnTxt)
        downloadingDialog.willVisibleDontShow(withDontShowView)
        val dialog = downloadingDialog.dialog
        dialog.setCancelable(isCancellable)
        downloadingDialog.showDialog(dialog)

        // The preference is written before the dialog closes and before the caller's listener
        // runs.
        downloadingDialog.cancelButton().setOnClickListener {
            setDontShowDialog(downloadingDialog)
            dialog.cancel()
            okCancelListener?.onCancelled()
        }
        downloadingDialog.okButton().setOnClickListener {
            setDontShowDialog(downloadingDialog)
            dialog.dismiss()
            clickListener?.click()
            okCancelListener?.onOk()
        }
    }

    private fun setDontShowDialog(downloadingDialog: DownloadingDialog) {
        // Writes false only when a key is set and the dialog reports the option as selected.
        // Nothing here ever writes true back.
        if (!keyAutoShowDialog.isNullOrBlank() && downloadingDialog.isDontShowVisible()) {
            setPrefValue(activity, keyAutoShowDialog!!, false)
        }
    }

}
