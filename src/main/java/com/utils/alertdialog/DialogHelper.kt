/*
 * Adds yesNoDialog to two dialog types; each shows the dialog, then wires cancel to cancelDialog
 * followed by noListener and OK to dismissDialog followed by yesListener.
 */
package com.utils.alertdialog

import com.melvolio.core_module.isActivityActive

fun YesNoDialogHorizontal.yesNoDialog(
    noListener: (() -> Unit)? = null,
    yesListener: (() -> Unit)? = null
) {
    // Shown unconditionally, unlike the bottom variant, and before the listeners are attached.
    this.getDialog()?.show()
    this.getCancelButton()?.setOnClickListener {
        this.cancelDialog()
        noListener?.invoke()
    }

    this.getOkButton()?.setOnClickListener {
        this.dismissDialog()
        yesListener?.invoke()
    }
}

fun YesNoDialogHorizontalBottom.yesNoDialog(
    noListener: (() -> Unit)? = null,
    yesListener: (() -> Unit)? = null
) {
    val isActivityActive = this@yesNoDialog.context.isActivityActive()
    val isShowingDialog = this@yesNoDialog.isShowingDialog()
    // Shows only while the activity is active and no dialog is already showing.
    if (isActivityActive && !isShowingDialog) {
        // The listeners are attached only when the dialog is actually shown here.
        this.dialog.show()
        this.cancelButton?.setOnClickListener {
            this@yesNoDialog.cancelDialog()
            noListener?.invoke()
        }

        this.okButton?.setOnClickListener {
            this@yesNoDialog.dismissDialog()
            yesListener?.invoke()
        }
    }
}
