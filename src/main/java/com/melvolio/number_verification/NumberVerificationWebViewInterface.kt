/*
 * Bridges the verification page's JavaScript to AccountVerificationActivity: completion counts
 * only while the verification host is loaded, failure and finish close the screen, and token
 * expiry starts sign-in through the activity's launcher, which reloads the page on success.
 */
package com.melvolio.number_verification

import android.content.Intent
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.melvolio.authentication.AuthenticationActivity
import com.utils.Utils

class NumberVerificationWebViewInterface(
    private val activity: AccountVerificationActivity,
    private val tokenExpiredLauncher: ActivityResultLauncher<Intent>
) {

    @JavascriptInterface
    fun verificationComplete() {
        // Bridge calls arrive on a WebView background thread, so the URL check and result handling
        // are posted to the UI thread.
        activity.runOnUiThread {
            if (activity.isVerificationPageShown()) {
                activity.numberVerificationSucceed()
            }
        }
    }

    @JavascriptInterface
    fun verificationFailed(message: String) {
        activity.finish()
        Utils.showToast(activity, message, Toast.LENGTH_LONG)
    }

    @JavascriptInterface
    fun tokenExpired() {
        val intent = Intent(activity, AuthenticationActivity::class.java).apply {
            putExtra("will_finish_activity", true)
        }
        tokenExpiredLauncher.launch(intent)
    }

    @JavascriptInterface
    fun finish() {
        activity.finish()
    }
}
