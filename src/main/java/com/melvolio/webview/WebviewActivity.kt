/*
 * Shows one web page in a WebView. The intent extras configure it, the app's ColorModel styles it,
 * and it adds retry, error, back-navigation, re-login and banner-ad handling. onCreate reads the
 * extras first. It then may rewrite the URL or hand it to another app, and builds the toolbar,
 * theme and WebView through loadWebview and actuallyLoadWebview. The WebViewClient built on each
 * load shares retryCount and maxRetry with the activity: main-frame network errors schedule
 * delayed reloads until the limit, after which showErrorLayout replaces the page. Images are
 * blocked on each load and unblocked in onPageFinished, which also reads localStorage to decide on
 * the banner ad, while the two result launchers given to the JavaScript bridge rebuild the URL
 * with a fresh bearer token and restart this activity.
 */
package com.melvolio.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.R
import com.melvolio.core_module.NetworkQuality
import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getNetworkQuality
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.getFloatPrefValueNullable
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.yesNoDialog
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.network.GoogleDns
import com.melvolio.core_module.network.NetworkConstants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.StatusToolNav
import com.melvolio.databinding.ActivityWebviewBinding
import com.melvolio.question.additional_question.AudioQuestion
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Utils
import com.utils.getAppName
import com.utils.isTelegramAppInstalledAndAvailable
import com.utils.logs.LogColor
import com.utils.logs.addLog
import com.utils.logs.setupLog
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The SetJavaScriptEnabled lint check is suppressed because actuallyLoadWebview turns JavaScript
 * on and registers the AndroidNative bridge for the page.
 */
@Suppress("SetJavaScriptEnabled")
class WebviewActivity : AppCompatActivityOrientation() {

    /**
     * Lazy, so it is first built once the activity has a context; the !! makes a null from
     * initColorModel throw on that first read, which comes in onCreate or initActionBar. Being
     * lazy also means declaring it before colorUtils is harmless.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(this)!!
    }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val drawableUtils by lazy { DrawableUtils() }

    /**
     * Stays null unless KEY_NOTICE_SCREEN_ID is in the extras, and is passed as is to
     * noticeViewSetup.
     */
    private var noticeScreenId: Int? = null
    /**
     * Counts silent reloads for the current load: loadWebview resets it to 0, onReceivedError
     * raises it, onPageFinished resets it after a clean page, and onPageStarted hides the WebView
     * while it is above 0.
     */
    private var retryCount = 0
    /**
     * Read in getBundles before super.onCreate, because it picks the theme, and the theme has to
     * be set before the activity builds its window.
     */
    private var showScreenAsDialog = false
    /**
     * Bearer token captured in onCreate; both launchers search the saved URL for this exact string
     * to swap it for the fresh one.
     */
    private var token: String? = null
    /**
     * When true, setWebViewBgColor paints the page body with the app background after every
     * finished load.
     */
    private var willChangeWebThemeForce = false
    private var willCopyIconVisible = false
    private var willFinishActivityAfterBackPressed = false
    private var willShowAlertWhenBackPressed = false
    private var willShowCustomBackButton = false
    private var isFirstTimeTest = true

    /**
     * Lazy, so inflation happens at setContentView in onCreate, after the dialog theme has been
     * applied.
     */
    private val binding: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater)
    }
    /**
     * Replaced by getAppName() in getBundles, then by the title extra when present; also used in
     * the exit alert text.
     */
    private var title: String = ""
    /**
     * Stays empty when there is no url extra; specificWebViewUrl may rewrite it, and reloads, the
     * copy icon and the voice-call check all read this field.
     */
    private var webUrl: String = ""
    /**
     * These defaults hold when the matching extras are absent; only getBundles changes them.
     */
    private var willShowToolbar: Boolean = true
    private var willShowAppTheme: Boolean = true
    private var willSyncIconVisible: Boolean = true

    /**
     * Runs when the login screen returns RESULT_OK: it rebuilds the url extra with the new bearer
     * token, then finishes and relaunches this activity with the same intent. Any other result
     * code leaves the screen as it is.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // intent.extras hands back a copy of the bundle, so the edited copy is written
                // back with putExtras before the restart.
                intent.extras?.let { extras ->
                    Log.d("WEB_VIEW", "logged in again after token expired")

                    var oldWebUrl: String? = extras.getString("url")
                    Log.d("WEB_VIEW", "oldWebUrl: $oldWebUrl")

                    val newToken: String? = getUserBearerToken()
                    Log.d("WEB_VIEW", "oldToken present: ${!token.isNullOrBlank()}")
                    Log.d("WEB_VIEW", "newToken present: ${!newToken.isNullOrBlank()}")


                    /**
                     * token may be null
                     * token in url may be blank
                     * token in url may not be equal to "token"
                     * token in url may be equal to "token"
                     * so token can be
                     *
                     * token=blank&email=info
                     * token=&email=info
                     *
                     * */

                    when {
                        // No new token: the URL is kept as it is and the activity restarts with
                        // it.
                        newToken.isNullOrBlank() -> {

                        }

                        // No old token: a token query is appended only when the URL has no "token"
                        // text at all, so a URL such as ?token=&email=x keeps its empty token.
                        token.isNullOrBlank() -> {
                            if (doesNotContainToken(oldWebUrl)) {
                                oldWebUrl = oldWebUrl?.addQuery("token=$newToken")
                            }
                        }

                        else -> {
                            // Both tokens present: every occurrence of the old token is replaced,
                            // case-sensitively; old abc and new xyz turn ?token=abc&email=a into
                            // ?token=xyz&email=a.
                            oldWebUrl = oldWebUrl?.replace(token!!, newToken!!, false)
                        }
                    }

                    Log.d("WEB_VIEW", "newWebUrl: $oldWebUrl")

                    extras.putString("url", oldWebUrl)
                    intent.putExtras(extras)
                }

                // The current instance closes and a new one gets the edited intent, whose onCreate
                // reads the updated url and the new token.
                finish()
                startActivity(intent)
            }
        }

    /**
     * Same restart flow as loginLauncher but stricter: the URL changes only when both old and new
     * tokens are non-blank, and no token query is ever appended.
     */
    private val tokenExpiredLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                intent.extras?.let { extras ->
                    Log.d("WEB_VIEW", "logged in again after token expired")

                    var oldWebUrl: String? = extras.getString("url")
                    Log.d("WEB_VIEW", "oldWebUrl: $oldWebUrl")

                    val newToken: String? = getUserBearerToken()
                    Log.d("WEB_VIEW", "oldToken present: ${!token.isNullOrBlank()}")
                    Log.d("WEB_VIEW", "newToken present: ${!newToken.isNullOrBlank()}")

                    when {
                        // Either token blank: the URL is kept unchanged and only the restart
                        // happens.
                        token.isNullOrBlank() -> {

                        }

                        newToken.isNullOrBlank() -> {

                        }

                        else -> {
                            oldWebUrl = oldWebUrl?.replace(token!!, newToken!!, false)
                        }
                    }

                    Log.d("WEB_VIEW", "newWebUrl: $oldWebUrl")

                    extras.putString("url", oldWebUrl)
                    intent.putExtras(extras)
                }

                finish()
                startActivity(intent)
            }
        }

    /**
     * True only for a non-null URL without "token" in any case; a null URL gives false, since null
     * == false is false, so nothing gets appended to it.
     */
    private fun doesNotContainToken(url: String?): Boolean {
        return url?.contains(
            other = "token",
            ignoreCase = true
        ) == false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate because showScreenAsDialog chooses the theme, and
        // setTheme has to come before the super call to take effect.
        getBundles()

        if (showScreenAsDialog) {
            setTheme(R.style.CustomDialogTheme)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.includeLogs.setupLog()
        Log.d("WEB_VIEW", "onCreate")
        binding.includeLogs.addLog("onCreate")

        // Captured once here; the launchers compare it later with the token returned after signing
        // in again.
        token = getUserBearerToken()
        Log.d("WEB_VIEW", "token present: ${!token.isNullOrBlank()}")
        binding.includeLogs.addLog("token present: ${!token.isNullOrBlank()}")

        if (showScreenAsDialog) {
            window?.apply {
                // The dialog window takes 80% of screen width and 70% of height; a 1080x2400
                // screen gives 864x1680 pixels.
                setLayout(
                    (resources.displayMetrics.widthPixels * 0.8).toInt(),
                    (resources.displayMetrics.heightPixels * 0.7).toInt()
                )
            }
            window?.decorView?.setBackgroundColor(colorModel.backgroundColorInt)
        }

        // The system back action and ivBack both go through whenBackPressed, so the optional exit
        // alert applies to each.
        onBackPressedDispatcher.addCallback(this) {
            whenBackPressed()
        }
        // Runs before the WebView is built, and may rewrite webUrl to a t.me link or hand the link
        // to another app through openUrlWithIntent.
        specificWebViewUrl()
        Log.d("WEB_VIEW", "webUrl: $webUrl")
        binding.includeLogs.addLog("webUrl: $webUrl")


        initActionBar()
        binding.apply {
            if (willShowCustomBackButton) {
                ivBack.visibility = View.VISIBLE
            } else {
                ivBack.visibility = View.GONE
            }

            ivBack.setOnClickListener {
                whenBackPressed()
            }

            // Applies colors and, for dark app themes, force-dark to the WebView settings before
            // the first load.
            loadTheme(this)

            loadWebview()

            appBar.ivSync.apply {
                visibility = if (willSyncIconVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // On a usable connection the WebView cache, disk files included, is cleared before
                // reloading. Offline or very poor, the cache is kept so the cache mode picked in
                // actuallyLoadWebview can still serve pages.
                setOnClickListener {

                    when (getNetworkQuality()) {
                        NetworkQuality.GOOD,
                        NetworkQuality.MODERATE,
                        NetworkQuality.POOR -> {
                            binding.webView.clearCache(true)
                        }

                        NetworkQuality.OFFLINE,
                        NetworkQuality.VERY_POOR -> {
                            /**
                             * do nothing as network is offline or slow
                             * */
                        }
                    }

                    loadWebview()
                }
            }

            // Starts a full load with retryCount reset, unlike the silent retries inside the
            // WebViewClient.
            binding.errorLayout.btnErrorRetry.setOnClickListener {
                loadWebview()
            }
        }

        //ad
        Utils.showBannerAd(this)

        //notice
        noticeViewSetup(
            binding.layoutHomeInfo.layoutHomeInfo,
            noticeScreenId,
            "WEBVIEW",
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result codes to the notice helper set up in onCreate.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is forwarded; permissions and grant results are not passed on.
        noticeActivityOrPermissionResult(requestCode)
    }

    /**
     * Each field keeps its default unless its key is present, so a missing key and a key set to
     * the default act the same.
     */
    private fun getBundles() {
        title = getAppName()
        intent.extras?.apply {

            if (containsKey("title")) {
                title = getString("title", title)
            }

            if (containsKey("url")) {
                // The fallback URL applies only when the url key is present but mapped to null;
                // when the key is absent webUrl stays empty.
                webUrl = getString("url", "https://portal.example?theme=${getThemeName()}")
            }

            if (containsKey("WILL_SHOW_TOOLBAR")) {
                willShowToolbar = getBoolean("WILL_SHOW_TOOLBAR")
            }

            if (containsKey("WILL_SHOW_APP_THEME")) {
                willShowAppTheme = getBoolean("WILL_SHOW_APP_THEME")
            }

            if (containsKey("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED")) {
                willFinishActivityAfterBackPressed =
                    getBoolean("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED")
            }

            if (containsKey("WILL_SHOW_ALERT_WHEN_BACK_PRESSED")) {
                willShowAlertWhenBackPressed = getBoolean("WILL_SHOW_ALERT_WHEN_BACK_PRESSED")
            }

            if (containsKey("WILL_SHOW_CUSTOM_BACK_BUTTON")) {
                willShowCustomBackButton = getBoolean("WILL_SHOW_CUSTOM_BACK_BUTTON")
            }

            if (containsKey("WILL_COPY_ICON_VISIBLE")) {
                willCopyIconVisible = getBoolean("WILL_COPY_ICON_VISIBLE")
            }

            if (containsKey("WILL_SYNC_ICON_VISIBLE")) {
                willSyncIconVisible = getBoolean("WILL_SYNC_ICON_VISIBLE")
            }

            if (containsKey("KEY_NOTICE_SCREEN_ID")) {
                // Read only under containsKey, so noticeScreenId stays null rather than 0 when the
                // key is absent.
                noticeScreenId = getInt("KEY_NOTICE_SCREEN_ID")
            }

            if (containsKey("KEY_SHOW_SCREEN_AS_DIALOG")) {
                showScreenAsDialog = getBoolean("KEY_SHOW_SCREEN_AS_DIALOG")
            }

            if (containsKey("KEY_WILL_CHANGE_WEB_THEME_FORCE")) {
                willChangeWebThemeForce = getBoolean("KEY_WILL_CHANGE_WEB_THEME_FORCE")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initActionBar() {

        binding.appBar.apply {

            setSupportActionBar(appBar)

            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)

                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)

                // In dialog mode the up icon is a cross in an oval, sized to the action bar height
                // minus 25 dp; otherwise it is a left arrow. A null drawable leaves the default
                // indicator.
                val upArrow: Drawable? = if (showScreenAsDialog) {
                    drawableUtils.crossOval(
                        context = this@WebviewActivity,
                        ovalHeightWidth = StatusToolNav.getActionBarHeight(this@WebviewActivity) - drawableUtils.dpToPx(25),
                        colorModel = colorModel,
                    )
                } else {
                    drawableUtils.getToolbarLeftArrow(
                        this@WebviewActivity,
                        colorModel,
                    )
                }

                upArrow?.let { setHomeAsUpIndicator(it) }
            }

            tvTitle.text = title

            // In dialog mode toolbar navigation closes the screen at once, bypassing the exit
            // alert and the WebView history that whenBackPressed handles.
            appBar.setNavigationOnClickListener {
                if (showScreenAsDialog) {
                    finish()
                } else {
                    whenBackPressed()
                }
            }

            // Only hides the view; the action bar setup above has already run.
            if (!willShowToolbar) {
                appBar.visibility = View.GONE
            }
        }
    }

    /**
     * Colors are always applied to the views; willShowAppTheme only gates the force-dark step at
     * the end.
     */
    private fun loadTheme(viewBinding: ActivityWebviewBinding) {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        this.fixContentOverlappingIssue(
            colorModel = colorModel,
            colorUtils = colorUtils,
        )

        viewBinding.apply {

            root.setBackgroundColor(colorModel.backgroundColorInt)

            appBar.apply {
                appBar.setBackgroundColor(colorModel.toolbarColorInt)

                tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

                ImageViewCompat.setImageTintList(
                    ivCopy,
                    ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
                )
                ImageViewCompat.setImageTintList(
                    ivSync,
                    ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
                )
            }

            // MULTIPLY tints the spinner's own pixels by the color rather than replacing them.
            progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )

            errorLayout.apply {
                tvCouldNotFetch.setTextColor(colorModel.errorColorInt)

                btnErrorRetry.apply {
                    setTextColor(colorModel.toolbarTitleColorInt)

                    background = drawableUtils.getAdaptiveRippleDrawable(
                        pressedColor = colorModel.statusBarColorInt,
                        normalColor = colorModel.toolbarColorInt,
                        radii = Utils.dpToPx(10),
                        strokeColor = colorModel.navigationColorInt,
                        strokeWidth = Utils.dpToPx(1),
                    )
                }
            }
        }

        // With the app theme off, the page keeps its own colors even when the app background is
        // dark.
        if (!willShowAppTheme) {
            return
        }

        when {
            // A light background, as judged by ColorUtils.willBeLight, leaves the WebView's
            // default rendering.
            isLightTheme() -> {
            }

            else -> {
                // androidx.webkit 1.4.0 (the version served) has no algorithmic darkening, so
                // dark pages come from FORCE_DARK alone.
                when {
                    // WebView builds without FORCE_DARK get no change, and the page renders as
                    // served.
                    WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> {
                        WebSettingsCompat.setForceDark(
                            viewBinding.webView.settings,
                            WebSettingsCompat.FORCE_DARK_ON,
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Starts a fresh load: it resets retryCount, shows the spinner, hides the error layout and
     * rebuilds clients and settings through actuallyLoadWebview. It is called from onCreate, the
     * sync icon and the error retry button.
     */
    private fun loadWebview() {
        retryCount = 0

        binding.apply {
            appBar.ivCopy.apply {
                visibility = if (willCopyIconVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Copies webUrl as held now, after any rewrite by specificWebViewUrl, not the page
                // the user has since navigated to.
                setOnClickListener {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Link", webUrl)
                    clipboard.setPrimaryClip(clip)

                    showShortToast("Web Url copied to clipboard")
                }
            }

            webView.visibility = View.VISIBLE

            errorLayout.linearErrorLayout.visibility = View.GONE

            progressBar.visibility = View.VISIBLE

            actuallyLoadWebview(webView = webView)
            // The lookup through GoogleDns runs on a plain background thread and is only logged;
            // its result plays no part in loading, and a failure is logged as an error.
            Thread {
                // A URL with no host gives an empty string here, which goes to GoogleDns.resolve
                // as is.
                val host = Uri.parse(webUrl).host.orEmpty()
                try {
                    val ips = GoogleDns.resolve(host)
                    Log.d("WEBVIEW", "Google DNS resolved: $host -> $ips")
                    binding.includeLogs.addLog("Google DNS resolved: $host -> $ips")
                } catch (e: Exception) {
                    Log.e("WEBVIEW", "Google DNS failed: ${e.message}")
                    binding.includeLogs.addLog(
                        "Google DNS failed: ${e.message}",
                        LogColor.ERROR
                    )
                }
            }.start()
        }
    }

    /**
     * New client objects are created on every call, so per-client state such as pageError starts
     * fresh with each loadWebview.
     */
    private fun actuallyLoadWebview(webView: WebView) {
        webView.apply {

            setBackgroundColor(colorModel.backgroundColorInt)

            webViewClient = webViewClient(viewBinding = binding)

            webChromeClient = webChromeClient(viewBinding = binding)

            settings.apply {
                domStorageEnabled = true
                // Cache policy follows the current network quality: normal loading for usable
                // links, cache only when offline, cache first when very poor.
                cacheMode = when (getNetworkQuality()) {
                    NetworkQuality.GOOD,
                    NetworkQuality.MODERATE,
                    NetworkQuality.POOR -> {
                        WebSettings.LOAD_DEFAULT
                    }

                    NetworkQuality.OFFLINE -> {
                        WebSettings.LOAD_CACHE_ONLY
                    }

                    NetworkQuality.VERY_POOR -> {
                        WebSettings.LOAD_CACHE_ELSE_NETWORK
                    }
                }

                //load images and media content
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                setSaveFormData(true)
                allowContentAccess = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                setSupportZoom(true)
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                databaseEnabled = true
                userAgentString = NetworkConstants.CHROME_USER_AGENT


                // Network images stay blocked until onPageFinished re-enables them, so image
                // downloads begin after the main document. reloadWithImageBlocking blocks them
                // again for each retry.
                blockNetworkImage = true
                loadsImagesAutomatically = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = false
                }
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                setNeedInitialFocus(true)
            }

            // Registers the bridge as window.AndroidNative for page scripts and gives it both
            // launchers above; registering again under the same name on a later loadWebview
            // replaces the earlier object.
            addJavascriptInterface(
                WebViewInterface(
                    activity = this@WebviewActivity,
                    colorModel = colorModel,
                    webView = webView,
                    loginLauncher = loginLauncher,
                    tokenExpiredLauncher = tokenExpiredLauncher,
                ),
                "AndroidNative",
            )

            Log.d("WEBVIEW", "webUrl: $webUrl")
            binding.includeLogs.addLog("webUrl: $webUrl")
            // keepScreenOn here, plus the window flag set in onResume and cleared in onPause,
            // keeps the display awake only on the voice-call page.
            if (isWebViewForVoiceCall()) {
                // Keep screen on during voice calls
                webView.keepScreenOn = true
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            loadUrl(webUrl)

            // Collects location events from PrayerTimesActivity's view model while this screen is
            // at least started; collection stops on stop and restarts on the next start. Nothing
            // is collected when no instance exists or it is inactive at that moment.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    PrayerTimesActivity.getInstance()?.let { activity ->
                        if (!activity.isActivityActive()) return@repeatOnLifecycle

                        activity.locationNotifierViewModel.locationUpdateEvent.collect {
                            // Pass the saved location to the page
                            val locationJson = JSONObject(
                                mapOf(
                                    "city_name" to getStringPrefValue("city_name"),
                                    "country_code" to getStringPrefValue("country_code"),
                                    "lat" to getFloatPrefValueNullable("lat")?.toString(),
                                    "lng" to getFloatPrefValueNullable("lng")?.toString(),
                                    "timezone" to getStringPrefValue("timezone"),
                                    "calc_method" to getStringPrefValue("calc_method")
                                )
                            ).toString().replace("'", "\\'")

                            Log.d("WEBVIEW", "receiveLocation: $locationJson")
                            binding.webView.evaluateJavascript(
                                "receiveLocation($locationJson);",
                                null,
                            )
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (isWebViewForVoiceCall()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * The keep-screen-on flag is cleared before super.onPause, and cookies are written to
     * persistent storage on every pause.
     */
    override fun onPause() {
        if (isWebViewForVoiceCall()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onPause()
        CookieManager.getInstance().flush()
    }

    /**
     * Case-insensitive substring match on AudioQuestion's voiceCallCallerUrl; read by onResume,
     * onPause and actuallyLoadWebview.
     */
    private fun isWebViewForVoiceCall(): Boolean {
        return webUrl.contains(with(AudioQuestion) { voiceCallCallerUrl }, ignoreCase = true)
    }

    /**
     * Opens Telegram, YouTube, dialer and WhatsApp links in their apps when possible,
     * otherwise keeps them for the webview.
     * */
    private fun specificWebViewUrl() {

        when {
            webUrl.contains("web.telegram.org") -> {
                webUrl.substringAfterLast("#@").let { username ->
                    val parsed = if (username.contains("/")) {
                        username.substringBefore("/")
                    } else {
                        username
                    }
                    when {
                        this.isTelegramAppInstalledAndAvailable() -> {
                            val telegramUrl = "tg:resolve?domain=$parsed"
                            Log.d("WEBVIEW_URL", "web telegram: $telegramUrl")
                            binding.includeLogs.addLog("web telegram: $telegramUrl")
                            openUrlWithIntent(url = telegramUrl)
                        }

                        else -> {
                            webUrl = "https://t.me/${parsed}"
                        }
                    }
                }
            }

            webUrl.contains("t.me") -> {
                when {
                    isTelegramAppInstalledAndAvailable() -> {
                        val parsed = webUrl.substringAfterLast("t.me/").let {
                            if (it.contains("/")) {
                                it.substringBefore("/")
                            } else {
                                it
                            }
                        }
                        openUrlWithIntent(url = "tg:resolve?domain=$parsed")
                    }

                    else -> {

                    }
                }
            }

            // These schemes are handed straight to an external app through openUrlWithIntent, with
            // no rewrite.
            webUrl.startsWith("tg:") ||
                    webUrl.startsWith("tel:") ||
                    webUrl.startsWith("whatsapp:") -> {
                openUrlWithIntent(url = webUrl)
            }

            this.webUrl.contains("you.tube") && Utils.isYoutubeAppInstalled(this) -> {
                val parsed = if (webUrl.contains("/")) {
                    webUrl.substringAfterLast("you.tube/")
                } else {
                    ""
                }.let {
                    if (it.contains("?")) {
                        it.substringBefore("?")
                    } else {
                        it
                    }
                }.let {
                    if (it.contains("/")) {
                        it.substringBefore("/")
                    } else {
                        it
                    }
                }
                // This local value shadows the field, so the webUrl field keeps the original link.
                val webUrl = if (parsed.isNotBlank()) {
                    "https://www.youtube.com/watch?v=$parsed"
                } else {
                    "https://www.youtube.com"
                }
                openUrlWithIntent(url = webUrl)
            }

            else -> {
            }
        }

        Log.d("WEBVIEW_URL", "webUrl: $webUrl")
        binding.includeLogs.addLog("webUrl: $webUrl")
    }

    /**
     * The screen closes only after startActivity succeeds; when no app handles the URI the
     * exception is printed and the screen stays open.
     */
    private fun openUrlWithIntent(url: String) {
        try {
            Log.d("WEBVIEW_URL", "web url: $url")
            binding.includeLogs.addLog("web url: $url")
            val webIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            startActivity(webIntent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun webViewClient(
        viewBinding: ActivityWebviewBinding,
    ): WebViewClient {
        return object : WebViewClient() {
            /**
             * Marks the current main-frame load as failed; cleared in onPageStarted and read in
             * onPageFinished to choose between the page, the spinner and the error layout.
             */
            private var pageError = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageError = false

                Log.d("WEBVIEW", "onPageStarted")
                binding.includeLogs.addLog("onPageStarted")
                viewBinding.errorLayout.linearErrorLayout.visibility = View.GONE
                viewBinding.webView.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.VISIBLE
                // During a silent retry the WebView stays hidden, so the user sees only the
                // spinner.
                if (retryCount > 0) {
                    viewBinding.webView.visibility = View.GONE
                } else {
                    viewBinding.webView.visibility = View.VISIBLE
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // The header is put into the request's map, and super returns null, so the WebView
                // performs the request itself.
                request?.requestHeaders?.put("Connection", "keep-alive")
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Chrome's own error page was loaded
                if (url != null && url.contains("chrome-error://")) {
                    Log.e("WEBVIEW", "Error page detected")
                    binding.includeLogs.addLog("Error page detected", LogColor.ERROR)
                    if (retryCount >= maxRetry) {
                        showErrorLayout()
                    }
                    return
                }

                // Image loading resumes now that the main document has finished.
                view?.settings?.apply {
                    blockNetworkImage = false
                    loadsImagesAutomatically = true
                }

                // A clean finish resets retryCount, so the next failure gets the full retry budget
                // again.
                if (!pageError) retryCount = 0
                Log.d("WEBVIEW", "onPageFinished")
                binding.includeLogs.addLog("onPageFinished")
                setWebViewBgColor(viewBinding = viewBinding)

                onPageFinishedLoadBannerAd(view = view)

                // An error with retries left keeps the spinner up and the WebView hidden while the
                // reload posted by onReceivedError runs; at the limit the error layout is shown.
                if (pageError) {
                    when {
                        retryCount >= maxRetry -> {
                            showErrorLayout()
                        }

                        else -> {
                            viewBinding.errorLayout.linearErrorLayout.visibility = View.GONE
                            viewBinding.webView.visibility = View.GONE
                            viewBinding.progressBar.visibility = View.VISIBLE
                        }
                    }
                } else {
                    viewBinding.apply {
                        progressBar.visibility = View.GONE
                        webView.visibility = View.VISIBLE
                        errorLayout.linearErrorLayout.visibility = View.GONE
                    }
                }

                // Cookies, third-party ones for this WebView included, are accepted from each
                // finished page on.
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(binding.webView, true)
                }
            }

            /**
             * Returning true stops the WebView from navigating; urlOverride makes the decision.
             */
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                Log.d("WEBVIEW", "shouldOverrideUrlLoading new")
                binding.includeLogs.addLog("shouldOverrideUrlLoading new")
                // When isFromAPI rejects the check, url is null and urlOverride returns false, so
                // the WebView loads the request.
                val url = when {
                    isFromAPI(Build.VERSION_CODES.LOLLIPOP) -> {
                        request?.url?.toString()
                    }

                    else -> null
                }
                return urlOverride(
                    viewBinding = viewBinding,
                    url = url,
                    newOrOld = "new",
                )
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d("WEBVIEW", "shouldOverrideUrlLoading old")
                binding.includeLogs.addLog("shouldOverrideUrlLoading old")
                return urlOverride(
                    viewBinding = viewBinding,
                    url = url,
                    newOrOld = "old",
                )
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // The WebView waits until proceed or cancel is called. The dialog cannot be
                // dismissed without choosing, and Cancel also closes the screen; when the activity
                // is inactive the request is cancelled at once.
                pageError = true
                Log.e("WEBVIEW", "SSL Error: ${error?.primaryError}")
                binding.includeLogs.addLog(
                    "SSL Error: ${error?.primaryError}",
                    LogColor.ERROR
                )
                when {
                    isActivityActive() -> {
                        val builder = AlertDialog.Builder(this@WebviewActivity)
                            .setTitle("Security Warning")
                            .setMessage("Do you want to continue?")
                            .setPositiveButton("Continue") { _, _ ->
                                handler?.proceed() // Proceed with the connection
                            }
                        builder.setNegativeButton("Cancel") { _, _ ->
                            handler?.cancel() // Cancel the connection
                            finish()
                        }.setCancelable(false).show()
                    }

                    else -> {
                        handler?.cancel()
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {

                // Only main-frame failures count; errors for images, scripts and other
                // subresources are ignored here.
                if (request?.isForMainFrame == true) {
                    // Check for specific error codes like ERR_NAME_NOT_RESOLVED
                    pageError = true
                    viewBinding.webView.visibility = View.GONE
                    val errorCode = error?.errorCode
                    Log.e("WEBVIEW", "Error Code: $errorCode - ${error?.description}")
                    binding.includeLogs.addLog(
                        "Error Code: $errorCode - ${error?.description}",
                        LogColor.ERROR
                    )

                    // Inspect the error code
                    val isRetryableError =
                        (errorCode == ERROR_TIMEOUT ||
                                errorCode == ERROR_HOST_LOOKUP || // chrome-error://chromewebdata/ or ERR_NAME_NOT_RESOLVED
                                errorCode == ERROR_CONNECT ||
                                errorCode == ERROR_CONNECT ||
                                errorCode == -101)
                    // Retry on certain errors
                    if (isRetryableError && retryCount < maxRetry) {
                        retryCount++
                        Log.d("WEBVIEW", "Retrying silently... attempt $retryCount")
                        binding.includeLogs.addLog("Retrying silently... attempt $retryCount")
                        view?.postDelayed({
                            reloadWithImageBlocking(webView = view)
                        }, 500)
                    } else {
                        Log.e(
                            "WEBVIEW",
                            "Max retries reached or non-retryable error. Showing error layout."
                        )
                        binding.includeLogs.addLog(
                            "Max retries reached or non-retryable error. Showing error layout.",
                            LogColor.ERROR
                        )
                        showErrorLayout()
                    }
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses on the main frame only set pageError; no retry is scheduled
                // here, and onPageFinished decides what is shown.
                if (request?.isForMainFrame == true) {
                    pageError = true
                    Log.e("WEBVIEW", "HTTP Error: ${errorResponse?.statusCode} for ${request.url}")
                    binding.includeLogs.addLog(
                        "HTTP Error: ${errorResponse?.statusCode} for ${request.url}",
                        LogColor.ERROR
                    )
                }
            }
        }
    }

    /**
     * evaluateJavascript runs this expression and hands back its value JSON-encoded, so a stored
     * string arrives quoted and escaped, and a missing key arrives as null.
     */
    private val javascriptLocalStorageLookup =
        "javascript:window.localStorage.getItem('promoData');"

    /**
     * Reloads the stored webUrl, not the page the WebView was on, with images blocked again until
     * onPageFinished.
     */
    private fun reloadWithImageBlocking(webView: WebView?) {
        webView?.settings?.apply {
            blockNetworkImage = true
            loadsImagesAutomatically = false
        }
        webView?.loadUrl(webUrl)
    }

    /**
     * Called for exhausted retries, for non-retryable main-frame errors and from both error checks
     * in onPageFinished.
     */
    private fun showErrorLayout() {
        binding.apply {
            webView.visibility = View.GONE
            errorLayout.linearErrorLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Runs after every finished page when the force flag is set, writing
     * colorModel.backgroundColor into the page body's style through a javascript: URL.
     */
    private fun setWebViewBgColor(viewBinding: ActivityWebviewBinding) {
        if (willChangeWebThemeForce) {
            val bgColorHexCode = colorModel.backgroundColor
            viewBinding.webView.loadUrl(
                "javascript:(function() { " +
                        "document.body.style.backgroundColor = '$bgColorHexCode'; " +
                        "})()"
            )
        }
    }

    /**
     * Decides for each navigation whether the app handles the URL (true) or the WebView loads it
     * (false); nothing is intercepted while the activity is inactive.
     */
    private fun urlOverride(
        viewBinding: ActivityWebviewBinding,
        url: String?,
        newOrOld: String,
    ): Boolean {
        Log.d("WEBVIEW_URL", "$newOrOld url: $url")
        binding.includeLogs.addLog("$newOrOld url: $url")
        when {
            isActivityActive() -> {
                // Telegram, dialer, WhatsApp and Play Store links go to an external app; the
                // WebView then steps back in history whether or not an app was found.
                if (url?.let {
                        it.contains("t.me") ||
                                it.startsWith("tg:") ||
                                it.startsWith("tel:") ||
                                it.startsWith("whatsapp:") ||
                                it.contains("play.google.com")
                    } == true) {
                    try {
                        Log.d("WEBVIEW_URL", "$newOrOld url: $url")
                        binding.includeLogs.addLog("$newOrOld url: $url")
                        val webIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                        startActivity(webIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    viewBinding.webView.goBack()
                    return true
                } else if (url?.startsWith("copy:") == true) {
                    val copyText = url.removePrefix("copy:")
                    shareText(copyText)
                    return true
                } else if (url?.startsWith("share:") == true) {
                    val shareText = url.removePrefix("share:")
                    shareText(shareText)
                    return true
                } else {
                }
            }

            else -> {
            }
        }
        // All other URLs, a null one included, load in the WebView.
        return false
    }

    private fun webChromeClient(viewBinding: ActivityWebviewBinding): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Mirrors page console output into logcat and the in-app log; returning super's value
             * keeps the default console handling.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d(
                    "WEBVIEW_1", "${consoleMessage.message()} -- From line " +
                            "${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
                )
                binding.includeLogs.addLog(
                    "${consoleMessage.message()} -- From line " +
                            "${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
                )
                return super.onConsoleMessage(consoleMessage)
            }

            /**
             * Progress is only logged; the spinner is driven by the WebViewClient callbacks.
             */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d("WEBVIEW", "onProgressChanged")
                binding.includeLogs.addLog("onProgressChanged")
                Log.d("WEBVIEW", "newProgress: $newProgress")
                binding.includeLogs.addLog("newProgress: $newProgress")
            }

            /**
             * Every page permission request goes to AudioQuestion.grantAudioPermissionForWebView
             * along with this activity.
             */
            override fun onPermissionRequest(request: PermissionRequest?) {
                AudioQuestion.grantAudioPermissionForWebView(
                    this@WebviewActivity,
                    request,
                )
            }
        }
    }


    /**
     * Light or dark is judged from the app background color through ColorUtils.willBeLight.
     */
    private fun isLightTheme() = colorUtils.willBeLight(colorModel.backgroundColorInt)
    private fun isDarkTheme() = !isLightTheme()

    /**
     * With the alert flag, exit goes ahead only after the user confirms in the dialog; otherwise
     * it goes ahead at once. The message is in Bangla when isBanglaLanguage() is true.
     */
    private fun whenBackPressed() {
        when {
            willShowAlertWhenBackPressed -> {
                YesNoDialogHorizontalBottom(
                    this@WebviewActivity,
                    title,
                    when {
                        isBanglaLanguage() -> {
                            "\u0986\u09aa\u09a8\u09bf \u0995\u09bf $title \u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09a8 \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b0 \u09b9\u09a4\u09c7 \u099a\u09be\u09a8?"
                        }

                        else -> {
                            "Do you want to exit from $title screen?"
                        }
                    },
                    Constants.localizedString.cancel,
                    Constants.localizedString.ok,
                ).yesNoDialog {
                    afterBackPressed()
                }
            }

            else -> {
                afterBackPressed()
            }
        }
    }

    /**
     * With the finish flag the screen closes at once; otherwise back walks WebView history and
     * closes only when no earlier page remains.
     */
    private fun afterBackPressed() {
        when {
            willFinishActivityAfterBackPressed -> {
                finish()
            }

            else -> {
                when {
                    binding.webView.canGoBack() -> {
                        binding.webView.goBack()
                    }

                    else -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Reads promoData from the page's localStorage after each clean page finish; any exception
     * while handling the value falls back to the regular banner ad.
     */
    private fun onPageFinishedLoadBannerAd(view: WebView?) {

        view?.evaluateJavascript(javascriptLocalStorageLookup) {
            try {
                showGoogleBannerAd(result = it)
            } catch (e: Exception) {
                Log.e("WEBVIEW", "onPageFinished: lockup failed", e)
                binding.includeLogs.addLog(
                    "onPageFinished: lockup failed, Error: $e",
                    LogColor.ERROR
                )
                Utils.showBannerAd(this)
            }
        }
    }

    /**
     * Blank or null results show the regular banner. Otherwise two parse attempts follow: the
     * first drops only the leading character and unescapes \", the second trims, strips one pair
     * of surrounding quotes and unescapes. Example: a quoted [] becomes [] in the second attempt,
     * and a second failure shows the regular banner.
     */
    private fun showGoogleBannerAd(result: String) {

        if (result.isBlank() || result == "null" || result == "ull") {
            Log.e("WEBVIEW", "Invalid JSON result: $result")
            binding.includeLogs.addLog("Invalid JSON result: $result", LogColor.ERROR)
            Utils.showBannerAd(this)
        } else {
            try {
                loadAdsAfterParse(loadedAds = result.subSequence(1, result.length).toString()
                    .replace("\\\"", "\""))
            } catch (e: JSONException) {
                Log.e("WEBVIEW", "1. JSON parsing failed: $result", e)
                binding.includeLogs.addLog(
                    "1. JSON parsing failed: $result, Error: $e",
                    LogColor.ERROR
                )
                try {
                    loadAdsAfterParse(loadedAds = result.trim().removeSurrounding("\"").replace("\\\"", "\""))
                } catch (e: JSONException) {
                    Log.e("WEBVIEW", "2. JSON parsing failed: $result", e)
                    binding.includeLogs.addLog(
                        "2. JSON parsing failed: $result, Error: $e",
                        LogColor.ERROR
                    )
                    Utils.showBannerAd(this)
                }
            }
        }
    }

    /**
     * The regular banner is shown only for an empty array, while a non-empty array is only logged.
     * Malformed text throws JSONException back to showGoogleBannerAd.
     */
    private fun loadAdsAfterParse(loadedAds: String) {
        JSONArray(loadedAds).let {
            Log.d("WEBVIEW", "showGoogleAd: ${it.length()} $it")
            binding.includeLogs.addLog("showGoogleAd: ${it.length()} $it")
            if (it.length() == 0) {
                Utils.showBannerAd(this)
            }
        }
    }

    /**
     * Silent reload limit per load, read by onReceivedError and by both error checks in
     * onPageFinished.
     */
    private val maxRetry = 4

}
