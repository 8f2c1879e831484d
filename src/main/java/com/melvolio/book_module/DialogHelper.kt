/*
 * Shows a cancellable OK/Cancel dialog and forwards its callback to a MyClickListener.
 */
package com.melvolio.book_module

import android.app.Activity
import android.content.Context

import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass
import com.melvolio.core_module.listeners.MyClickListener

fun openDialog(context: Context, title: String, message: String, cancelButton: String, okButton: String, clickListener: MyClickListener) {
    // The cast needs an Activity; any other Context throws ClassCastException here.
    val dialog = OkCancelDontShowAgainDialogClass(
        context as Activity,
        title,
        message,
        cancelButton,
        okButton
    )
    dialog.isCancellable(true)
    dialog.loadDialog {
        clickListener.click()
    }
}
