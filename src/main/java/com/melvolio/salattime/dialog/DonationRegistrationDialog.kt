/*
 * Shows a confirmation dialog whose callback starts the login screen for a result, so the calling
 * activity learns in onActivityResult when login finishes.
 */
package com.melvolio.salattime.dialog

import android.app.Activity
import android.content.Intent

import com.melvolio.authentication.AuthenticationActivity
import com.utils.alertdialog.OkCancelDontShowAgainDialogClass

class DonationRegistrationDialog(val activity: Activity) {
    fun loadDonationRegistrationRequiredDialog() {
        // The title is an empty string. Only the message and the two button labels are set.
        OkCancelDontShowAgainDialogClass(
            activity, "",
            "অনলাইনে পেমেন্ট করতে এপসে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?",
            "বাদ দিন", "লগইন"
        ).loadDialog {
            // Open the login screen; the result is delivered back with request code 3457
            val intent = Intent(activity, AuthenticationActivity::class.java)
            // AuthenticationActivity reads this extra. The caller must also check request code
            // 3457 in onActivityResult.
            intent.putExtra("will_finish_activity", true)
            activity.startActivityForResult(intent, 3457)
        }
    }
}
