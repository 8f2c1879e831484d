/*
 * Adds yesNoDialog extensions that show a yes/no dialog and bind its buttons: cancel calls
 * cancelDialog and then noListener, and OK calls dismissDialog and then yesListener.
 */
@file:JvmName("DialogHelperKt")

package com.dorrovia.utils.alertdialog

import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.isActivityActive

/**
 * This variant shows the dialog without checking the activity state or whether it is already
 * showing. Each call rebinds both buttons.
 */
fun YesNoDialogHorizontal.yesNoDialog(noListener:(()->Unit)? = null, yesListener:(()->Unit)? = null) {
    getDialog()?.show()
    cancelButton?.setOnClickListener {
        cancelDialog()
        noListener?.invoke()
    }
    okButton?.setOnClickListener {
        dismissDialog()
        yesListener?.invoke()
    }
}

fun YesNoDialogHorizontalBottom.yesNoDialog(noListener:(()->Unit)? = null, yesListener:(()->Unit)? = null) {
    // Returns early when the activity is inactive or the dialog is already showing.
    if (!context.isActivityActive() || isShowingDialog()) return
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
