/*
 * Shows a fixed Bengali notice with cancel and ok buttons, but only to users for whom
 * Utils.isPurchasedUser is false. It can be triggered in two ways: a stored one-shot flag that is
 * consumed once activity.isAppOpensMoreThanFortyTimes() returns true, or
 * willShowSubscriptionDialog. Ok closes the dialog and opens the question details screen at
 * position 7.
 */
package com.melvolio.salattime.dialog

import android.app.Activity
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.question.helper.startFrequentlyAskQuestionDetailsActivity
import com.utils.Utils
import com.utils.settings.isAppOpensMoreThanFortyTimes
import com.utils.settings.willShowSubscriptionDialog

class SubscriptionDialog(val activity: Activity) {
    fun loadDialog() {
        var willShowDialog = false
        if (activity.isAppOpensMoreThanFortyTimes()
            && getBooleanPrefValue(
                activity,
                "KEY_WILL_SHOW_AD_FREE_DIALOG_2",
                true
            )
        ) {
            // The flag is cleared before the purchase check, so a purchased user also uses up this
            // one-shot trigger.
            setPrefValue(activity, "KEY_WILL_SHOW_AD_FREE_DIALOG_2", false)
            willShowDialog = true
        }

        // Purchased users never see the dialog, even when the flag was just consumed.
        if (!Utils.isPurchasedUser(activity) && (willShowDialog || willShowSubscriptionDialog(activity))) {
            // The title is empty, and the message is a fixed Bengali literal while the button
            // labels come from localizedString.
            val downloadingDialog = DownloadingDialog(
                activity,
                "",
                "আপনার গুগল অ্যাড ফ্রী ভার্সনের ফ্রী ট্রায়াল শেষ। অনাকাঙ্ক্ষিত অ্যাড না পেতে নেট অফ করে রাখুন অথবা গুগল অ্যাড ফ্রী ভার্সনটি ক্রয় করে নিন।",
                Constants.localizedString.cancel,
                Constants.localizedString.ok,
            )

            val dialog = downloadingDialog.dialog
            dialog.show()

            downloadingDialog.cancelButton().setOnClickListener {
                dialog.cancel()
            }

            // The dialog is cancelled first, so it is already closed when the new activity starts.
            downloadingDialog.okButton().setOnClickListener {
                dialog.cancel()
                startFrequentlyAskQuestionDetailsActivity(
                    activity = activity,
                    position = 7
                )
            }
        }
    }
}
