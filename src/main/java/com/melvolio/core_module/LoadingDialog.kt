/*
 * Wraps a dialog that cannot be cancelled and shows a tinted progress spinner. Show and dismiss
 * check whether the dialog is already showing, so repeated calls do nothing extra.
 */
package com.melvolio.core_module

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

class LoadingDialog(activity: BaseActivity) {
    private val dialog: Dialog = Dialog(activity)

    init {
        dialog.setContentView(R.layout.loading_dialog)
        // Multiply-tints the spinner with the activity's colorful title color.
        dialog.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(activity.colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        dialog.setCancelable(false)
        // A zero color is fully transparent, leaving only the layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
