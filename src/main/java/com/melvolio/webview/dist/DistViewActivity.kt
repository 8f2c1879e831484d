/*
 * Shows the intent's url in a WebView. A url without the zip ending is loaded directly. A zip url
 * is mapped to a local folder, which is downloaded and extracted when it has no index page, and
 * the page is then loaded from disk. Both paths add the theme name and any bearer token to the
 * query. Page scripts reach the app through the object registered as "AndroidNative". A back press
 * can ask for confirmation first, then steps back through the WebView's history or finishes the
 * activity.
 */
package com.melvolio.webview.dist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.ZipDownloaderCallbacks
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.tts.TTSHelper
import com.melvolio.core_module.yesNoDialog
import com.melvolio.databinding.ActivityDistViewBinding
import com.utils.Utils
import com.utils.getAppName

/**
 * Shows an offline web bundle (a "dist": sunnah, islamic-name, quiz, hadith ...) or, for a url that
 * is not a zip, the web page itself. A dist's zip is downloaded and extracted on first use
 * (DistHelper), then its index.html is opened with the user's token and theme; later versions are
 * offered by DistVersioningControl.
 */
@Suppress("SetJavaScriptEnabled")
class DistViewActivity : AppCompatActivityOrientation() {

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    /**
     * Lazy, so the layout is inflated on first use in onCreate, after getBundles has read the
     * extras.
     */
    private val binding: ActivityDistViewBinding by lazy { ActivityDistViewBinding.inflate(layoutInflater) }
    private val distHelper by lazy { DistHelper(this) }

    private var title: String = ""
    private var webUrl: String = ""
    private var noticeScreenId: Int? = null
    private var willFinishActivityAfterBackPressed = false
    private var willShowAlertWhenBackPressed = false
    private var ttsHelper: TTSHelper? = null
    private var distVersioningControl: DistVersioningControl? = null

    /** After signing in again the page is opened anew with the new token. */
    private val tokenExpiredLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) recreate()
        }

    /**
     * Derived from webUrl on every read, so it is only meaningful after getBundles; the case is
     * ignored, so ".../sunnah.ZIP" also counts as a dist.
     */
    private val isDist get() = webUrl.endsWith(".zip", ignoreCase = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills title and webUrl before anything below reads them, including isDist and the title
        // given to DistVersioningControl.
        getBundles()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        StatusNavigation(this).setStatusNavigationColor(null, null)
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)

        onBackPressedDispatcher.addCallback(this) { whenBackPressed() }

        // Both helpers are created before setupWebView because the JavaScript interface receives
        // them when it is constructed; creating them later would hand it null.
        // distVersioningControl stays null for plain web pages.
        ttsHelper = TTSHelper(this, colorModel)
        if (isDist) distVersioningControl = DistVersioningControl(this, title, webUrl, colorModel)

        setupWebView(binding.webView)
        // Runs after setupWebView so the client and the "AndroidNative" bridge are in place before
        // the first page loads.
        loadPage()

        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, noticeScreenId, "DIST")
    }

    private fun getBundles() {
        title = getAppName()
        intent.extras?.apply {
            if (containsKey("title")) title = getString("title", title)
            if (containsKey("url")) webUrl = getString("url", "")
            // Read only when present, so noticeScreenId stays null when the extra is absent.
            if (containsKey("KEY_NOTICE_SCREEN_ID")) noticeScreenId = getInt("KEY_NOTICE_SCREEN_ID")
            if (containsKey("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED")) {
                willFinishActivityAfterBackPressed = getBoolean("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED")
            }
            if (containsKey("WILL_SHOW_ALERT_WHEN_BACK_PRESSED")) {
                willShowAlertWhenBackPressed = getBoolean("WILL_SHOW_ALERT_WHEN_BACK_PRESSED")
            }
        }
    }

    private fun setupWebView(webView: WebView) {
        webView.setBackgroundColor(colorModel.backgroundColorInt)
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.addJavascriptInterface(
            DistWebViewInterface(this, ttsHelper, distVersioningControl, tokenExpiredLauncher),
            "AndroidNative"
        )
    }

    /** The page with the user's theme and, when signed in, token as its query. */
    private fun withUserQuery(url: String): String {
        var page = url.addQuery("theme=" + getThemeName())
        val token = getUserBearerToken()
        if (!token.isNullOrBlank()) page = page.addQuery("token=$token")
        return page
    }

    private fun loadPage() {
        if (!isDist) {
            binding.webView.loadUrl(withUserQuery(webUrl))
            return
        }
        val distName = distHelper.getDistName(webUrl)
        val index = distHelper.getDistIndex(distName)
        if (index != null) {
            // The version check runs only after a local copy is already showing.
            binding.webView.loadUrl(withUserQuery("file://" + index.absolutePath))
            distVersioningControl?.versioningControl()
        } else {
            // After a successful download, loadPage runs again, now finds the index and takes the
            // branch above.
            downloadDist(distName) { loadPage() }
        }
    }

    /** Downloads the dist's zip (replacing an older copy), extracts it and then runs onDownloaded. */
    fun downloadDist(distName: String, onDownloaded: () -> Unit) {
        // When offline, only a toast is shown: onDownloaded never runs and the WebView stays
        // empty.
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showToast(this, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            return
        }
        val distFolder = distHelper.getDist(distName)
        // Clearing the folder first removes any older or partial copy, so getDistIndex cannot find
        // a stale index.html.
        distFolder.deleteRecursively()
        distFolder.mkdirs()
        ZipDownloaderCallbacks(
            this,
            distFolder.absolutePath + "/",
            distName,
            webUrl.substringBeforeLast("/") + "/",
            "DIST",
            object : Callback {
                override fun onProgressUpdate(progress: Int) {}
                // A finished download and an existing file both continue to onDownloaded; progress
                // and cancel are ignored.
                override fun onProcessComplete() = onDownloaded()
                override fun onExists() = onDownloaded()
                override fun onProcessCancelled() {}
            }
        ).downloadData()
    }

    private fun whenBackPressed() {
        // With the alert on, afterBackPressed runs only if the user confirms in the dialog.
        if (willShowAlertWhenBackPressed) {
            YesNoDialogHorizontalBottom(
                this,
                title,
                if (isBanglaLanguage()) "আপনি কি $title স্ক্রিন থেকে বের হতে চান?"
                else "Do you want to exit from $title screen?",
                Constants.localizedString.cancel,
                Constants.localizedString.ok,
            ).yesNoDialog { afterBackPressed() }
        } else {
            afterBackPressed()
        }
    }

    private fun afterBackPressed() {
        // The finish flag skips the WebView history, so back closes the screen even when the page
        // could go back.
        if (!willFinishActivityAfterBackPressed && binding.webView.canGoBack()) binding.webView.goBack()
        else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    override fun onDestroy() {
        // Speech is stopped before the activity is torn down so it does not keep talking after the
        // screen is gone.
        ttsHelper?.stopTTS()
        super.onDestroy()
    }
}
