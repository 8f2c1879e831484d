package com.melvolio.core_module

fun YesNoDialogHorizontalBottom.yesNoDialog(
    noListener: (() -> Unit)? = null,
    yesListener: (() -> Unit)? = null,
) {
    try {
        // Shows when the activity is active and no dialog is already showing; otherwise the call
        // does nothing.
        if (context.isActivityActive() && !isShowingDialog()) {
            dialog.show()
            cancelButton?.setOnClickListener {
                cancelDialog()
                noListener?.invoke()
            }
            okButton?.setOnClickListener {
                dismissDialog()
                yesListener?.invoke()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
