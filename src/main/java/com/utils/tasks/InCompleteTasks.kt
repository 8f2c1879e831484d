/*
 * Tracks a payment that succeeded before registration finished, using one stored string flag:
 * bkashNagadPaymentSuccessful sets it, tryToCompleteAllTasks retries registration while it is
 * non-blank, and userRegistrationSuccessful clears it to an empty string.
 */
package com.utils.tasks

import android.app.Activity
import android.content.Context
import com.melvolio.authentication.RegistrationHelper
import com.utils.Utils

class InCompleteTasks(private val activity: Activity) {

    fun tryToCompleteAllTasks() {
        bkashNagadPaymentSuccessfulButNotRegistered()
    }

    private fun bkashNagadPaymentSuccessfulButNotRegistered() {
        if (Utils.getString(activity, KEY_BKASH_NAGAD_PAYMENT_SUCCESSFUL).isNotBlank())
            RegistrationHelper(activity).reRegistration()

    }

    fun bkashNagadPaymentSuccessful() {
        Utils.putString(activity, KEY_BKASH_NAGAD_PAYMENT_SUCCESSFUL, "bkash_nagad")
    }

    /** The older name, from when only bKash set the flag; same flag as [bkashNagadPaymentSuccessful]. */
    fun bkashPaymentSuccessful() = bkashNagadPaymentSuccessful()

    companion object {
        private const val KEY_BKASH_NAGAD_PAYMENT_SUCCESSFUL = "key_bkash_nagad_payment_successful"

        // Lives in the companion so registration code can clear the flag with any Context, without
        // an InCompleteTasks instance.
        fun userRegistrationSuccessful(context: Context) {
            Utils.putString(context, KEY_BKASH_NAGAD_PAYMENT_SUCCESSFUL, "")

        }

    }

}
