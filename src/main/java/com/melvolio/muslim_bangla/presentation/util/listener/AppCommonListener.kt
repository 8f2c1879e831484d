/*
 * Declares click callbacks for onboarding-style steps, each with an empty default body, so an
 * implementer overrides only the events it handles.
 */
package com.melvolio.muslim_bangla.presentation.util.listener

interface AppCommonListener {
    fun onLanguageNextClick() {}
    fun onPrivacyPolicyNextClick() {}
    fun onRegistrationNextClick() {}
    fun onRegistrationFinishClick() {}
    /**
     * The only callback that takes an argument.
     */
    fun onOtpCompleteClick(message: String) {}
    fun onOtpNextClick() {}
    fun onOtpFinishClick() {}
    fun onVerificationNextClick() {}
    fun onLocationNextClick() {}
    fun onLocationSkipClick() {}
    fun onPrayerAlarmNextClick() {}
    fun onPrayerAlarmSkipClick() {}
}
