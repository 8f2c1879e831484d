/*
 * Shows an OK/Cancel dialog built on DownloadingDialog, which can offer a don't-show-again option
 * backed by a stored boolean. Callers set options with willVisibleDontShowView and isCancellable
 * before calling either loadDialog overload. That overload stores its listener and decides whether
 * to show anything at all. Pressing either button saves the opt-out when the don't-show view was
 * visible.
 */
package com.utils.alertdialog

import android.app.Activity
import android.view.View

import com.utils.Utils
import com.utils.callbacks.OkCancelListener
import com.utils.downloadDialog.DownloadingDialog
import com.utils.listeners.MyClickListener

class OkCancelDontShowAgainDialogClass(private val activity: Activity,
        private val title: String, private val message: String,
        private val cancelBtnTxt: String, private val okBtnTxt: String)
{
    private var keyAutoShowDialog: String? = null
    private var willShowDialog = false

    private var isCancellable = true

    private var okCancelListener: OkCancelListener? = null

    private var clickListener: MyClickListener? = null

    fun willVisibleDontShowView(keyAutoShowDialog: String, willShowDialog: Boolean)
    {
        this.keyAutoShowDialog = keyAutoShowDialog
        this.willShowDialog = willShowDialog
    }

    fun isCancellable(isCancellable: Boolean)
    {
        this.isCancellable = isCancellable
    }

    fun loadDialog(clickListener: MyClickListener)
    {
        this.clickListener = clickListener
        loadDialog()
    }

    fun loadDialog(okCancelListener: OkCancelListener)
    {
        this.okCancelListener = okCancelListener
        loadDialog()
    }

    private fun loadDialog()
    {
        // With no key, the dialog always shows without the opt-out view. With a key, it shows only
        // when willShowDialog is true and the stored flag, read with a default of true, is still
        // true. Otherwise nothing is shown and no listener is ever called.
        if (keyAutoShowDialog.isNullOrBlank())
        {
            loadDialog(/* withDontShowView */ false)
        }
        else
        {
            if (willShowDialog && Utils.getBoolean(activity, keyAutoShowDialog, /* default */ true))
            {
                loadDialog(/* withDontShowView */ true)
            }
        }
    }

    private fun loadDialog(withDontShowView: Boolean)
    {
        val downloadingDialog = DownloadingDialog(activity, title, message, cancelBtnTxt, okBtnTxt)

        downloadingDialog.willVisibleDontShow(withDontShowView)

        val dialog = downloadingDialog.dialog
        dialog.setCancelable(isCancellable)
        downloadingDialog.showDialog(dialog)

        // Cancel closes the dialog with cancel() and reports onCancelled. OK, below, closes it
        // with dismiss() and calls both the click listener and onOk, each only if it was set.
        downloadingDialog.cancelButton().setOnClickListener { view: View? ->
            setDontShowDialog(downloadingDialog)
            dialog.cancel()

            okCancelListener?.onCancelled()
        }

        downloadingDialog.okButton().setOnClickListener { view: View? ->
            setDontShowDialog(downloadingDialog)
            dialog.dismiss()

            clickListener?.click()

            okCancelListener?.onOk()
        }
    }

    private fun setDontShowDialog(downloadingDialog: DownloadingDialog)
    {
        if (downloadingDialog.isDontShowVisible)
        {
            // Stores false under the key, so later loadDialog calls with the same key show
            // nothing.
            Utils.putBoolean(activity, keyAutoShowDialog, false)
        }
    }
}
