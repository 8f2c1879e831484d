/*
 * Runs a bKash payment inside a WebView. It loads a bundled HTML checkout page and feeds it a JSON
 * payment request built from the launching intent's Checkout extra and the signed-in user's bearer
 * token. onCreate serializes that request into the request field, applies the theme, configures
 * the WebView and exposes JavaScriptInterface to the page. It then loads the page and starts a
 * three-minute timeout. When a page finishes loading, the client pushes the request into the
 * page's scripts. Main-frame load errors (except ERROR_CONNECT on API 23+), main-frame HTTP errors
 * and the timeout all end through finishActivity, which cancels the timeout and returns a title, a
 * message and a payment code.
 */
package com.melvolio.biniyog.bkash.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.authentication.model.Checkout
import com.melvolio.donation.bkash.model.PaymentRequest
import com.melvolio.biniyog.bkash.utility.JavaScriptInterface
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.network.NetworkConstants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashWebViewCheckoutBinding

class BkashWebViewCheckoutActivity : AppCompatActivityLib() {

    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var activity: BkashWebViewCheckoutActivity
    private lateinit var drawableUtils: DrawableUtils
    lateinit var binding: ActivityBkashWebViewCheckoutBinding
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Plain public field. When true, a back press the WebView cannot consume opens
     * backWebPressDialog instead of closing the screen.
     */
    @JvmField
    var bkashDialogOpened = false
    private var willShowAppTheme = false
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0
    private var colorfulTitleColor = 0
    /**
     * JSON text of the PaymentRequest, filled at the end of onCreate and injected by
     * onPageFinished. The local request in onCreate shadows it, hence the explicit this.request.
     */
    private var request = ""
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBkashWebViewCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        val checkout: Checkout?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ uses the typed lookup. Older versions cast with as?, which yields null when
            // the extra has another type.
            checkout = intent.getSerializableExtra("values", Checkout::class.java)
        } else {
            @Suppress("DEPRECATION")
            checkout = intent.getSerializableExtra("values") as? Checkout
        }
        val request = PaymentRequest()
        // The launching intent must carry a Checkout under "values"; if it is missing or of the
        // wrong type, this throws.
        val mCheckout = checkout!!
        request.amount = mCheckout.amount
        request.intent = mCheckout.intent
        val userBearerToken = this.getUserBearerToken()
        val token = "Bearer $userBearerToken"
        // A null or blank token gives an empty string rather than "Bearer " with nothing after it;
        // a token abc gives "Bearer abc".
        request.token = if (userBearerToken.isNullOrBlank()) "" else token
        val pendingAdditionalQuestion =
            intent.getBooleanExtra("additional_question_payment", false)
        if (pendingAdditionalQuestion) {
            // Payment for an additional question
            request.membershipId = "24"
        }
        this.request = Gson().toJson(request)
        // initActionBar runs before loadTheme, so the toolbar colors are still 0 here. loadTheme
        // then sets them and paints the same views again.
        initActionBar()
        loadTheme()

        binding.apply {
            webView.settings.javaScriptEnabled = true

            webView.isClickable = true

            webView.settings.domStorageEnabled = true
            // No caching, plus the clearCache call below, means each launch fetches the checkout
            // resources again.
            webView.settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE

            webView.clearCache(true)
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.apply {
                databaseEnabled = true
                userAgentString = NetworkConstants.CHROME_USER_AGENT
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                blockNetworkImage = true
                loadsImagesAutomatically = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled =
                        false
                }

                setNeedInitialFocus(true)
            }
            // Page scripts reach this object as AndroidNative. It is given this activity so calls
            // from the page can act on it.
            webView.addJavascriptInterface(
                JavaScriptInterface(activity),
                "AndroidNative"
            )
            webView.loadUrl("file:///android_asset/bkash/bkash_checkout.html")
            webView.webViewClient = CheckoutWebViewClient()

            // Starts the 180-second timeout; a completed payment is expected to end through
            // finishActivity, which cancels it.
            bkashCancellation()

            // System back and the toolbar arrow share afterBackPressed.
            onBackPressedDispatcher.addCallback(this@BkashWebViewCheckoutActivity) {
                afterBackPressed()
            }
        }
    }

    // Fails the payment if it is not completed within 180 seconds
    private fun bkashCancellation() {
        Log.d("BKASH", "Bkash payment cancel start")
        // Guard so repeated calls never stack a second timer. The fields stay set after removal,
        // so the timer cannot be restarted either.
        if (handler != null && runnable != null) return
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            Log.d("BKASH", "Bkash payment failed after 180 seconds")
            finishActivity("Bkash payment failed!", 3)
        }
        // 3 × 60 × 1000 = 180000 ms, posted on the main thread so finishActivity runs on the UI
        // thread.
        handler!!.postDelayed(runnable!!, 3 * 60 * 1000L)
    }

    /**
     * Same result with an empty title.
     */
    fun finishActivity(message: String, bkashPaymentCode: Int) {
        finishActivity("", message, bkashPaymentCode)
    }

    fun finishActivity(title: String, message: String, bkashPaymentCode: Int) {
        // Cancels the timeout first so it cannot fire a second failure result after this one.
        bkashCancellationRemoveCallbacks()
        val intent = Intent()
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("KEY_BKASH_PAYMENT_CODE", bkashPaymentCode)
        // Success and failure both use RESULT_OK; the caller tells them apart by
        // KEY_BKASH_PAYMENT_CODE (3 for failures raised here).
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Steps back through WebView history first. Only at its start does it ask for confirmation or
     * close. Closing this way sets no result.
     */
    private fun afterBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            if (bkashDialogOpened) {
                backWebPressDialog(this@BkashWebViewCheckoutActivity)
            } else {
                bkashCancellationRemoveCallbacks()
                finish()
            }
        }
    }

    /**
     * Drops a pending timeout so the runnable never runs against a destroyed activity.
     */
    override fun onDestroy() {
        bkashCancellationRemoveCallbacks()
        super.onDestroy()
    }

    /**
     * Public; does nothing when the timer was never started.
     */
    fun bkashCancellationRemoveCallbacks() {
        Log.d("BKASH", "Bkash payment cancel remove 1")
        Log.d("BKASH", "null != handler: ${null != handler}")
        Log.d("BKASH", "null != runnable: ${null != runnable}")
        if (null != handler && null != runnable) {
            Log.d("BKASH", "Bkash payment cancel remove 2")
            handler!!.removeCallbacks(runnable!!)
        }
    }

    private fun initActionBar() = binding.appBar.run {
        appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(appBar)
        supportActionBar?.apply {
            // The action bar's own title is hidden; the text shows in tvTitle instead.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            val icon = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            // If no themed arrow is returned, the default up indicator stays.
            if (null != icon) {
                setHomeAsUpIndicator(icon)
            }
        }
        tvTitle.setTextColor(toolbarTitleColor)
        tvTitle.setText(R.string.bkash_biniyog)
        appBar.setNavigationOnClickListener { afterBackPressed() }
    }

    /**
     * Colors come from the lazily built ColorModel; backgroundColor must be set here before
     * isDarkTheme can give a meaningful answer.
     */
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())
        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        colorfulTitleColor = getColorModel().backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.layoutMain.setBackgroundColor(backgroundColor)
        // MULTIPLY tints the indeterminate spinner with the colorful title color.
        setProgressBarColor(colorfulTitleColor)
        binding.webView.setBackgroundColor(backgroundColor)
        // Forced dark is applied only when willShowAppTheme is true, the background counts as dark
        // and the installed WebView supports FORCE_DARK.
        if (willShowAppTheme && isDarkTheme() && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    private fun setProgressBarColor(progressBarColor: Int) {
        binding.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                progressBarColor,
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    private fun getColorUtils(): ColorUtils {
        if (!::colorUtils.isInitialized) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        if (!::colorModel.isInitialized) {
            // The result of initColorModel is asserted non-null, so a null here throws.
            colorModel = getColorUtils().initColorModel(activity)!!
        }
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (!::drawableUtils.isInitialized) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    /**
     * Judged from backgroundColor alone, which stays 0 until loadTheme assigns it.
     */
    private fun isLightTheme(): Boolean {
        return getColorUtils().willBeLight(backgroundColor)
    }

    private fun isDarkTheme(): Boolean {
        return !isLightTheme()
    }

    private inner class CheckoutWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d("BKASH", "onPageStarted 1")
            binding.progressBar.visibility = View.VISIBLE
        }

        /**
         * Runs for every page that finishes, so the request and the pay-button click are sent
         * again on each load. With request {"amount":"100"}, data is
         * {paymentRequest:{"amount":"100"}}. The spinner is hidden only once history exists, so on
         * the first asset page it stays visible.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d("BKASH", "onPageFinished 1")
            val data = "{paymentRequest:${request}}"
            binding.webView.loadUrl("javascript:callReconfigure($data )")
            binding.webView.loadUrl("javascript:clickPayButton()")
            if (binding.webView.canGoBack()) {
                binding.progressBar.visibility = View.GONE
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // errorCode and description on WebResourceError need API 23, so they are read and
            // logged only from there on.
            val hasMarshmallow = isFromAPI(Build.VERSION_CODES.M)
            if (request?.isForMainFrame == true) {
                var errorMsg = "WebView main frame error: $error"
                if (hasMarshmallow) {
                    errorMsg += ", errorCode: ${error?.errorCode}, description: ${error?.description}"
                }
                Log.e("BKASH", errorMsg)
                // A main-frame connection failure leaves the screen open; only the timeout or the
                // user then ends it.
                if (hasMarshmallow && error?.errorCode == WebViewClient.ERROR_CONNECT) return //Ignore ERROR_CONNECT
                finishActivity("Bkash payment failed!", 3)
            } else {
                if (hasMarshmallow) Log.w("BKASH", "Ignored subresource error: ${error?.description}")
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Called for responses with an error status. Only the main document fails the payment;
            // images, scripts and other subresources are just logged.
            if (request?.isForMainFrame == true) {
                Log.e("BKASH", "HTTP error: ${errorResponse?.statusCode}")
                finishActivity("Bkash payment failed!", 3)
            } else {
                Log.w("BKASH", "Ignored subresource HTTP error: ${errorResponse?.statusCode}")
            }
        }
    }

}
