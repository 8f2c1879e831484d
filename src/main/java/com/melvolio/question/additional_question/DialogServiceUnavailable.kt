/*
 * Shows a themed dialog with a 280-by-280 tinted info icon and the service-off message from
 * FreeQuestionOff, labelling the button with the localized ok string, or "Ok" when that is null.
 * Unlike DialogPaidQuestion it keeps no callback and passes an empty block to loadDialog, so
 * confirming runs no extra code.
 */
package com.melvolio.question.additional_question

import android.app.Activity
import com.melvolio.R
import com.melvolio.core_module.dialog.ConfirmationWithImageDontShowAgainDialogClass
import com.melvolio.core_module.getBitmapFromDrawableRes
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.tintBitmap
import com.melvolio.core_module.willShowInfoDialog

class DialogServiceUnavailable(private val activity: Activity, private val colorModel: ColorModel) {

    fun show() {
        activity.showInfoDialog()
    }

    fun Activity.showInfoDialog(isFromAutoPrompt: Boolean = false) {
        val imageResId = R.drawable.ic_info_outline_white_36dp

        val bitmap = getBitmapFromDrawableRes(
            this,
            imageResId,
            280,
            280
        )

        ConfirmationWithImageDontShowAgainDialogClass(
            activity = this,
            colorModel = colorModel,
            message = FreeQuestionOff.freeQuestionOff,
            bitmapImage = bitmap?.tintBitmap(colorModel.backgroundTitleColorInt),
            confirmationTxt = Constants.localizedString.ok ?: "Ok"
        ).apply {
            // Reached only when showInfoDialog is called with true, since show uses the default
            // false; the key and counter names differ from those in the paid-question dialog.
            if (isFromAutoPrompt) {
                willVisibleDontShowView(
                    "will_show_auto_masayel_service_unavailable_dialog",
                    this@showInfoDialog.willShowInfoDialog("masayel_service_unavailable_dialog_open_counter")
                )
            }
        }.loadDialog {
        }
    }
}
