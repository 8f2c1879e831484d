/*
 * Runs a bKash payment inside a WebView. It reads a Checkout extra, turns its amount and intent
 * plus the user's bearer token into a JSON payment request, and loads a bundled HTML checkout page
 * that can call back through the "AndroidNative" JavaScript bridge. Each time a page finishes
 * loading, CheckoutWebViewClient injects the request with callReconfigure and then calls
 * clickPayButton. A three-minute main-thread timeout, and any main-frame load error, end the
 * activity through finishActivity with payment code 3, which returns title, message and code under
 * RESULT_OK. Theme colours come from a lazily created ColorModel and are applied to the toolbar,
 * background, progress bar and WebView.
 */
package com.melvolio.bkash.activity

import android.app.Activity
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
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.bkash.model.Checkout
import com.melvolio.bkash.model.PaymentRequest
import com.melvolio.bkash.utility.JavaScriptInterface
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashWebViewCheckoutBinding
import com.utils.getUserBearerToken

class BkashWebViewCheckoutActivity : AppCompatActivity() {

    lateinit var binding: ActivityBkashWebViewCheckoutBinding
    /**
     * Built once in onCreate and injected again by onPageFinished for every page that finishes
     * loading.
     */
    private var request: String = ""
    private lateinit var activity: BkashWebViewCheckoutActivity
    /**
     * Set once by bkashCancellation together with runnable. Removing the callback does not null
     * either field, so the timer is never scheduled again after removal.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    //for changing the ui color
    private var willShowAppTheme = false
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * These colours stay 0 until loadTheme runs. initActionBar runs first and so applies 0, and
     * loadTheme then applies the toolbar colours again.
     */
    @ColorInt private var toolbarColor = 0
    @ColorInt private var toolbarTitleColor = 0
    @ColorInt private var backgroundColor = 0
    @ColorInt private var textColor = 0
    @ColorInt private var iconColor = 0
    @ColorInt private var colorfulTitleColor = 0

    /**
     * Read only by onBackPressed, to choose between a confirmation dialog and leaving at once.
     * This class never writes it.
     */
    var bkashDialogOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBkashWebViewCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this

        // On API 33 and above the typed getSerializableExtra is used, and on older versions an
        // untyped read with a safe cast. Either way a missing extra gives null, and the !! on the
        // next lines then throws, so the caller must pass a Checkout under "values".
        val serializableExtra: Checkout? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("values", Checkout::class.java)
        } else {
            (intent.getSerializableExtra("values") as? Checkout)
        }
        val paymentRequest = PaymentRequest()
        paymentRequest.amount = serializableExtra!!.amount
        paymentRequest.intent = serializableExtra.intent
        val userBearerToken = getUserBearerToken(this@BkashWebViewCheckoutActivity)
        val bearerToken = "Bearer $userBearerToken"
        // A null or blank token becomes an empty string rather than "Bearer null" or "Bearer ".
        // Token "abc" becomes "Bearer abc".
        paymentRequest.token = if (userBearerToken.isNullOrBlank()) "" else bearerToken
        request = Gson().toJson(paymentRequest)
        initActionBar()
        loadTheme()

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.isClickable = true
        binding.webView.settings.domStorageEnabled = true
        // Together with clearCache below, this makes the page and its scripts load fresh from the
        // assets each time instead of from cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.clearCache(true)
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        // The bridge is added before loadUrl because an interface only becomes visible to pages
        // loaded after it is added. The page sees it as window.AndroidNative.
        binding.webView.addJavascriptInterface(JavaScriptInterface(this@BkashWebViewCheckoutActivity), "AndroidNative")
        binding.webView.loadUrl("file:///android_asset/bkash/bkash_checkout.html")
        binding.webView.webViewClient = CheckoutWebViewClient()

        // Starts the three-minute timeout for the whole checkout.
        bkashCancellation()
    }

    private fun bkashCancellation() {
        Log.d("DREG_BKASH",  "Bkash payment cancel start")

        // Both fields being set means a timer is already scheduled, so calling this again does not
        // post a second runnable.
        if (handler != null && runnable != null)
            return

        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            Log.d("DREG_BKASH",  "Bkash payment failed after 180 seconds")
            finishActivity("Bkash payment failed!", 3)
        }
        // 3 * 60 * 1000 = 180000 ms. The runnable runs on the main looper and finishes the
        // activity with code 3.
        handler!!.postDelayed(runnable!!, 3 * 60 * 1000)//Cancel after 3 minutes passed
    }

    /**
     * Same as the three-argument version, with an empty title.
     */
    fun finishActivity(message: String, bkashPaymentCode: Int) {
        finishActivity("", message, bkashPaymentCode)
    }


    fun finishActivity(title: String, message: String, bkashPaymentCode: Int) {
        // The timeout is removed first so the pending runnable cannot fire on an activity that has
        // already finished. In this file, code 3 is sent for both the timeout and main-frame load
        // errors.
        bkashCancellationRemoveCallbacks()

        val intent = Intent()
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("KEY_BKASH_PAYMENT_CODE", bkashPaymentCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The toolbar's navigation button also comes here, so both paths follow the same steps:
     * WebView history first, then the dialog or an immediate finish.
     */
    override fun onBackPressed() {
        // if your webview can go back it will go back
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else {  // if your webview cannot go back
            if (bkashDialogOpened) {
                backWebPressDialog(this)
            } else {
                // Leaving without the dialog still cancels the timeout, and no result is set on
                // this path.
                bkashCancellationRemoveCallbacks()
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Removes the posted runnable so it cannot run after the activity is destroyed.
        bkashCancellationRemoveCallbacks()
        super.onDestroy()
    }

    /**
     * Public so that backWebPressDialog can stop the timer before finishing. It does nothing if
     * bkashCancellation never ran.
     */
    fun bkashCancellationRemoveCallbacks() {
        Log.d("DREG_BKASH",  "Bkash payment cancel remove 1")
        Log.d("DREG_BKASH",  "null != handler: ${null != handler}")
        Log.d("DREG_BKASH",  "null != runnable: ${null != runnable}")

        if (handler != null && runnable != null) {
            Log.d("DREG_BKASH",  "Bkash payment cancel remove 2")
            handler!!.removeCallbacks(runnable!!)
        }
    }

    private fun initActionBar() {
        val appBar = binding.appBar
        appBar.appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(appBar.appBar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            //Setting the backward/home button on the toolbar
            val homeButtonIcon = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (homeButtonIcon != null)
                actionBar.setHomeAsUpIndicator(homeButtonIcon)
        }

        appBar.tvTitle.setTextColor(toolbarTitleColor)
        appBar.tvTitle.setText(R.string.bkash_donation)
        appBar.appBar.setNavigationOnClickListener{
            onBackPressed()
        } //listener
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        // Every getColorModel() call returns the same cached model after the first one.
        toolbarColor = getColorModel().getToolbarColorInt()
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt()
        backgroundColor = getColorModel().getBackgroundColorInt()
        textColor= getColorModel().getBackgroundTitleColorBoldInt()
        // iconColor and colorfulTitleColor both come from the same getter, so they hold the same
        // value.
        iconColor= getColorModel().getBackgroundColorfulTitleColorInt()
        colorfulTitleColor = getColorModel().getBackgroundColorfulTitleColorInt()

        binding.apply {
            appBar.appBar.setBackgroundColor(toolbarColor)
            appBar.tvTitle.setTextColor(toolbarTitleColor)

            layoutMain.setBackgroundColor(backgroundColor)

            setProgressBarColor(colorfulTitleColor)

            webView.setBackgroundColor(backgroundColor)
        }

        // isDarkTheme reads backgroundColor, so this check must come after backgroundColor is
        // assigned above.
        if (willShowAppTheme && isDarkTheme()) {
            // The WebView installed on the device may not support forcing dark mode, and then the
            // page keeps its own colours.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON);
            }
        }
    }

    private fun setProgressBarColor(progressBarColor: Int) {
        // MULTIPLY tints the existing indeterminate drawable with the theme colour. If the
        // drawable is null, it is left untouched.
        val mDrawable = binding.progressBar.indeterminateDrawable
        if (mDrawable != null)
            mDrawable.colorFilter = PorterDuffColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY)
    }


    /**
     * This getter and the two below create their object on first use and cache it. getColorModel
     * also needs activity to be set, or the lateinit access throws.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null)
            colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity)
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null)
            drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    private fun isLightTheme(): Boolean {
        // Before loadTheme runs, backgroundColor is still 0, so the answer reflects that default.
        return getColorUtils().willBeLight(backgroundColor)
    }

    private fun isDarkTheme(): Boolean {
        return !isLightTheme()
    }

    private inner class CheckoutWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Log.d("DREG_BKASH",  "onPageStarted 1")
            // The spinner is shown at the start of every page load, including later navigations
            // inside the checkout.
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.d("DREG_BKASH",  "onPageFinished 1")
            // The JSON is wrapped as a JavaScript object literal and passed straight into the
            // call. For example, request {"amount":"10"} becomes
            // javascript:callReconfigure({paymentRequest:{"amount":"10"}} ).
            val finalRequest = "{paymentRequest:$request}"
            binding.webView.loadUrl("javascript:callReconfigure($finalRequest" + " )")
            binding.webView.loadUrl("javascript:clickPayButton()")
            // On the first, bundled page there is no history yet, so the spinner stays visible. It
            // is hidden only after the WebView has moved past that page.
            if (binding.webView.canGoBack())
                binding.progressBar.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            Log.d("DREG_BKASH",  "onReceivedError 1")
            // Errors on subresources are ignored. Only a failure to load the main document ends
            // the activity with code 3.
            if (request.isForMainFrame)
                finishActivity("Bkash payment failed!", 3)
        }
    }
}
