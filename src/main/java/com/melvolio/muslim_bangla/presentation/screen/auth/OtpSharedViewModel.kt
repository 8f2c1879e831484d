/*
 * Keeps one mutable registration result in a ViewModel, starting from a default instance, for the
 * screens that share it.
 */
package com.melvolio.muslim_bangla.presentation.screen.auth

import androidx.lifecycle.ViewModel

import com.melvolio.app_intro.auth.otp.OtpRegistrationFragment

class OtpSharedViewModel : ViewModel() {
    var registrationResult: OtpRegistrationFragment.RegistrationResult = OtpRegistrationFragment.RegistrationResult()
}
