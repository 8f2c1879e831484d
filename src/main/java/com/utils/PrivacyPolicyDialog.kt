package com.utils

import android.app.Activity
import com.melvolio.core_module.getMuslimBanglaPrivacyPolicyUrl

/** The app's privacy policy page, shown over the current screen (the intro's policy text). */
fun Activity.showPrivacyPolicyDialog() = with(KotlinUtils) {
    goToWebView("Privacy Policy", getMuslimBanglaPrivacyPolicyUrl(), showScreenAsDialog = true)
}
