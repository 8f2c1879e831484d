/*
 * Shows a two-button DownloadingDialog and can offer a "don't show again" option that is
 * remembered as a boolean preference through Utils. Callers set options with
 * willVisibleDontShowView and isCancellable, then call one of the public loadDialog overloads with
 * a listener. The private loadDialog chooses between a plain dialog, a dialog with the don't-show
 * view, or no dialog at all. Either button first stores false under the key when the don't-show
 * view is visible, then closes the dialog and notifies the stored listeners.
 */
package com.dorrovia.utils.alertdialog

import android.app.Activity
import android.view.View
import com.dorrovia.utils.Utils
import com.dorrovia.utils.callbacks.OkCancelListener
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.dorrovia.utils.listeners.MyClickListener

class OkCancelDontShowAgainDialogClass(
    private val activity: Activity,
    private val title: String?,
    private val message: String?,
    private val cancelBtnTxt: String?,
    private val okBtnTxt: String?
) {
    private var clickListener: MyClickListener? = null
    private var okCancelListener: OkCancelListener? = null
    private var keyAutoShowDialog: String? = null
    private var willShowDialog = false
    private var isCancellable = true
    /**
     * Only affects dialogs loaded after this call; a non-blank key switches loadDialog to the
     * don't-show-again path.
     */
    fun willVisibleDontShowView(
        keyAutoShowDialog: String,
        willShowDialog: Boolean = true
    ) {
        this.keyAutoShowDialog = keyAutoShowDialog
        this.willShowDialog = willShowDialog
    }

    fun isCancellable(isCancellable: Boolean) {
        this.isCancellable = isCancellable
    }

    /**
     * Each overload stores only its own listener, so a listener stored by an earlier call on this
     * instance stays set and is notified too.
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
        // With the key null or "  ", a plain dialog shows. With a key, willShowDialog true and the
        // stored value true (or never stored), the dialog shows with the don't-show view. If the
        // stored value is false, nothing shows and no listener is ever called.
        if (keyAutoShowDialog == null || keyAutoShowDialog!!.isBlank()) {
            loadDialog(false)
        } else if (willShowDialog && Utils.getBoolean(
                activity,
                keyAutoShowDialog,
                true
            )
        ) {
            loadDialog(true)
        }
    }

    private fun loadDialog(withDontShowView: Boolean) {
        val downloadingDialog = DownloadingDialog(activity, title, message, cancelBtnTxt, okBtnTxt)
        downloadingDialog.willVisibleDontShow(withDontShowView)
        val dialog = downloadingDialog.getDialog(true)
        // Relies on getDialog(true) returning a non-null Dialog.
        dialog!!.setCancelable(isCancellable)
        dialog.show()
        // Cancel notifies only okCancelListener; clickListener is not called here.
        downloadingDialog.cancelButton().setOnClickListener { v: View? ->
            setDontShowDialog(downloadingDialog)
            dialog.cancel()
            if (okCancelListener != null) {
                okCancelListener!!.onCancelled()
            }
        }
        // OK notifies both listeners when both are set, clickListener first.
        downloadingDialog.okButton().setOnClickListener { v: View? ->
            setDontShowDialog(downloadingDialog)
            dialog.dismiss()
            if (clickListener != null) {
                clickListener!!.click()
            }
            if (okCancelListener != null) {
                okCancelListener!!.onOk()
            }
        }
    }

    private fun setDontShowDialog(downloadingDialog: DownloadingDialog) {
        if (downloadingDialog.isDontShowVisible) {
            // Writing false makes later loadDialog calls with the same key skip the dialog.
            Utils.putBoolean(
                activity,
                keyAutoShowDialog,
                false
            )
        }
    }
}
