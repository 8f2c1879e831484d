/*
 * Passes the message from an OTP registration result intent to onComplete; a null intent, missing
 * extras, absent key or null value calls nothing.
 */
package com.melvolio.app_intro.auth.otp

import android.content.Intent
import com.utils.Keys

class OtpRegistrationHelper {

    fun otpRegistrationResult(intent: Intent? , onComplete: (String) -> Unit) {
        // Retrieve data from the result intent
        intent?.extras?.let {
            if (it.containsKey(Keys.KEY_MESSAGE)) {
                it.getString(Keys.KEY_MESSAGE)?.let { message ->
                    onComplete(message)
                }
            }
        }
    }
}
