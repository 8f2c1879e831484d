/*
 * Exposes methods that scripts in the dist web view can call: reauthentication through
 * tokenExpiredLauncher, text-to-speech, sharing, a manual version check and closing the activity.
 * The TTS helper and the versioning control are optional, and the calls that need them do nothing
 * when they are null.
 */
package com.melvolio.webview.dist

import android.content.Intent
import android.text.SpannableString
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import com.dorrovia.utils.hasHtmlTags
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.tts.TTSHelper
import com.utils.fromHtml

/**
 * An instance of this class will be registered as a JavaScript interface
 * to interact with Dist from JavaScript
 */
class DistWebViewInterface(
    private val activity: DistViewActivity,
    private val ttsHelper: TTSHelper?,
    private val distVersioningControl: DistVersioningControl?,
    private val tokenExpiredLauncher: ActivityResultLauncher<Intent>,
) {
    /**
     * WebView calls these methods on a background thread, not on the UI thread.
     */
    @JavascriptInterface
    fun tokenExpired() {
        val intent = Intent(activity, AuthenticationActivity::class.java)
        intent.putExtra("will_finish_activity", true)
        tokenExpiredLauncher.launch(intent)
    }

    @JavascriptInterface
    fun playTTS(text: String?) {
        Log.d("BKASH", "afterPopupBkashDialog")
        // TTS is skipped below Lollipop, and also when no helper was supplied.
        if (isLollipop()) {
            ttsHelper?.playTTS(text, null)
        }
    }

    @JavascriptInterface
    fun changeTTSVoice(text: String?) {
        Log.d("BKASH", "afterPopupBkashDialog")
        if (isLollipop()) {
            ttsHelper?.selectTTS(text, null)
        }
    }

    @JavascriptInterface
    fun share(text: String?) {
        // HTML is converted to text before sharing, so the tags are not sent.
        val txt = if (text.hasHtmlTags()) text.fromHtml() else text
        val message = SpannableString(txt)
        activity.shareText(message.toString())
    }

    @JavascriptInterface
    fun checkDistVersion() {
        // Runs the user-facing check, with its loading dialog and toasts.
        distVersioningControl?.checkDistUpdateAvailable()
    }

    @JavascriptInterface
    fun finish() {
        activity.finish()
    }
}
