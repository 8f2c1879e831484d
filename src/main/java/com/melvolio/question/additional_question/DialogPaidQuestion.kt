/*
 * Shows a themed confirmation dialog with a tinted info icon and the paid-question message from
 * FreeQuestionOff, and runs a stored callback from the dialog's confirm handler. show saves the
 * caller's callback in onClickOk before the dialog is built, so the lambda passed to loadDialog
 * calls whichever callback was stored last.
 */
package com.melvolio.question.additional_question

import android.app.Activity
import com.melvolio.R
import com.melvolio.core_module.dialog.ConfirmationWithImageDontShowAgainDialogClass
import com.melvolio.core_module.getBitmapFromDrawableRes
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.tintBitmap
import com.melvolio.core_module.willShowInfoDialog

class DialogPaidQuestion(private val activity: Activity, private val colorModel: ColorModel) {

    /**
     * Replaced on every show call; when it is null, the confirm handler does nothing.
     */
    var onClickOk: (() -> Unit)? = null

    fun show(onClickOk: (() -> Unit)? = null) {
        this.onClickOk = onClickOk
        activity.showInfoDialog()
    }

    fun Activity.showInfoDialog(isFromAutoPrompt: Boolean = false) {
        val imageResId = R.drawable.ic_info_outline_white_36dp

        val bitmap = getBitmapFromDrawableRes(
            this,
            imageResId,
            200,
            200
        )

        val (icon, message) =
            bitmap?.tintBitmap(colorModel.backgroundTitleColorInt) to FreeQuestionOff.freeQuestionOffPaidQuestionServiceAvailable

        ConfirmationWithImageDontShowAgainDialogClass(
            activity = this,
            colorModel = colorModel,
            message = message,
            bitmapImage = icon
        ).apply {
            // show passes no flag, so this branch runs only when showInfoDialog is called with
            // true directly.
            if (isFromAutoPrompt) {
                willVisibleDontShowView(
                    "will_show_auto_masayel_paid_question_dialog",
                    this@showInfoDialog.willShowInfoDialog("masayel_paid_question_dialog_open_counter")
                )
            }
        }.loadDialog {
            onClickOk?.invoke()
        }
    }
}
