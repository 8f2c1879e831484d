/*
 * Builds a login prompt with OkCancelDontShowAgainDialogClass and an empty title. The block given
 * to loadDialog starts AuthenticationActivity for a result with request code 3457. That code lets
 * the calling activity tell this login apart from the other prompts' logins.
 */
package com.melvolio.salattime.dialog

import android.app.Activity
import android.content.Intent
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass

class BiniyogRegistrationDialog(val activity: Activity) {


    fun loadBiniyogRegistrationRequiredDialog() {

        val message = "অনলাইনে পেমেন্ট করতে এপসে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?"

        val dialog = OkCancelDontShowAgainDialogClass(
            activity,
            "", message, "বাদ দিন", "লগইন"
        )
        dialog.loadDialog {

            val i = Intent(activity, AuthenticationActivity::class.java)
            i.putExtra("will_finish_activity", true)
            activity.startActivityForResult(i, 3457)

        }
    }
}
