/*
 * Shows a bKash checkout page from the app's assets in a WebView and hands the outcome back to the
 * calling activity. onCreate builds a PaymentRequest from the Checkout passed in the "values"
 * extra and turns it into JSON. It then applies theme colors, sets up the WebView and starts a
 * three-minute timeout. When a page finishes loading, the WebView client passes that JSON to
 * callReconfigure and then calls clickPayButton. Both finishActivity overloads cancel the timeout
 * and set RESULT_OK with title, message and KEY_BKASH_PAYMENT_CODE extras.
 */
package com.melvolio.donation.bkash.activity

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
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashWebViewCheckoutBinding
import com.melvolio.authentication.model.Checkout
import com.melvolio.donation.bkash.model.PaymentRequest
import com.melvolio.donation.bkash.utility.JavaScriptInterface
import com.utils.getUserBearerToken

class BkashWebViewCheckoutActivity : AppCompatActivity() {
    lateinit var binding: ActivityBkashWebViewCheckoutBinding
    private lateinit var activity: BkashWebViewCheckoutActivity
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val colorModel: ColorModel by lazy {
        // Relies on activity, which onCreate assigns before the first use in initActionBar; the !!
        // throws if initColorModel returns null.
        colorUtils.initColorModel(activity)!!
    }
    /**
     * JSON built once in onCreate and read by onPageFinished each time a page loads.
     */
    private var request = ""

    private var willShowAppTheme = false
    /**
     * These colors stay 0 until loadTheme runs; initActionBar runs first, so loadTheme applies the
     * toolbar colors again.
     */
    private var backgroundColor = 0
    private var toolbarColor = 0
    private var textColor = 0
    private var iconColor = 0
    private var colorfulTitleColor = 0
    private var toolbarTitleColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBkashWebViewCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this

        // API 33 and later use the typed overload; older versions use a safe cast, which gives
        // null for a value of another type.
        val checkout: Checkout? =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("values", Checkout::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("values") as? Checkout
            }
        val mrequest = PaymentRequest()
        // Throws a NullPointerException when the "values" extra is missing or is not a Checkout.
        mrequest.amount = checkout!!.amount
        mrequest.intent = checkout.intent
        val userBearerToken = getUserBearerToken(this)
        // A null or blank token becomes an empty string rather than "Bearer ".
        mrequest.token =
            if (userBearerToken.isNullOrBlank()) "" else "Bearer $userBearerToken"
        if (intent.getBooleanExtra("additional_question_payment", false)) {
            mrequest.membershipId = "24"
        }
        val gson = Gson()
        request = gson.toJson(mrequest)

        initActionBar()
        loadTheme()

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.isClickable = true
        binding.webView.settings.domStorageEnabled = true
        // No cache is used and the existing cache is cleared, so the asset page and its requests
        // load fresh.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.clearCache(true)
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        // The page reaches the interface under the JavaScript name AndroidNative; it is added
        // before loadUrl so the first load already has it.
        binding.webView.addJavascriptInterface(JavaScriptInterface(activity), "AndroidNative")
        binding.webView.loadUrl("file:///android_asset/bkash/bkash_checkout.html")
        binding.webView.webViewClient = CheckoutWebViewClient()
        // Starts the timeout as soon as the screen is created, whether or not the page has loaded.
        bkashCancellation()
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun bkashCancellation() {
        Log.d("DREG_BKASH", "Bkash payment cancel start")
        // This guard stops repeat calls from scheduling a second timer.
        if (handler == null || runnable == null) {
            handler = Handler(Looper.getMainLooper())

            // Define the task to be executed after the delay
            runnable = Runnable {
                // Code to be executed after the delay
                Log.d("DREG_BKASH", "Bkash payment failed after 180 seconds")
                // Returns payment code 3, the same code used for main-frame load errors.
                finishActivity("Bkash payment failed!", 3)
            }

            // Schedule the task to be executed after the delay (in milliseconds)
            handler?.postDelayed(runnable!!, 3 * 60 * 1000L) // 3 minutes
        }
    }

    /**
     * Set only by bkashCancellation and read by bkashCancellationRemoveCallbacks.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    @JvmField
    var bkashDialogOpened = false
    /**
     * Passes an empty title to the three-argument overload.
     */
    fun finishActivity(message: String, bkashPaymentCode: Int) {
        finishActivity(
            title = "",
            message = message,
            bkashPaymentCode = bkashPaymentCode
        )
    }

    fun finishActivity(title: String, message: String, bkashPaymentCode: Int) {
        // Cancels the timeout first, so its runnable cannot call finishActivity again after this
        // result is set.
        bkashCancellationRemoveCallbacks()
        val intent = Intent()
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("KEY_BKASH_PAYMENT_CODE", bkashPaymentCode)
        setResult(RESULT_OK, intent)
        finish()
    }

    private inner class CheckoutWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d("DREG_BKASH", "onPageStarted 1")
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d("DREG_BKASH", "onPageFinished 1")

            // The JSON goes in unquoted as an object literal, so {"amount":...} becomes
            // callReconfigure({paymentRequest:{"amount":...}} ).
            val sendValue = "javascript:callReconfigure({paymentRequest:$request} )"
            binding.webView.loadUrl(sendValue)
            // Both calls run on every onPageFinished, including pages reached later in the flow.
            binding.webView.loadUrl("javascript:clickPayButton()")
            // The progress bar is hidden only when there is history to go back to, so on the first
            // loaded page it stays visible.
            if (binding.webView.canGoBack()) {
                binding.progressBar.visibility = View.GONE
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Reading errorCode and description on WebResourceError needs API 23, so it happens
            // only when isFromAPI(M) holds.
            val fromAPI = isFromAPI(Build.VERSION_CODES.M)
            var errorString = "onReceivedError 1: $error"
            if (fromAPI) {
                val errorCode = error?.errorCode
                val description = error?.description
                errorString += ", errorCode: $errorCode, description: $description"
            }
            Log.d("DREG_BKASH", errorString)
            // Error code -6 is ignored; any other main-frame failure ends the payment
            if (request?.isForMainFrame == true && (!fromAPI || error == null || error.errorCode != -6)) {
                finishActivity("Bkash payment failed!", 3)
            }
        }
    }

    /**
     * The order is WebView history first, then the open dialog, then cancelling the timeout and
     * finishing; finishing without setResult leaves RESULT_CANCELED for the caller.
     */
    private fun afterBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (bkashDialogOpened) {
            backWebPressDialog(activity)
        } else {
            bkashCancellationRemoveCallbacks()
            finish()
        }

    }

    override fun onDestroy() {
        // Removes the pending timeout so it cannot run after the activity is destroyed.
        bkashCancellationRemoveCallbacks()
        super.onDestroy()
    }

    fun bkashCancellationRemoveCallbacks() {
        Log.d("DREG_BKASH", "Bkash payment cancel remove 1")
        Log.d("DREG_BKASH", "null != handler: ${null != handler}")
        Log.d("DREG_BKASH", "null != runnable: ${null != runnable}")
        // Does nothing when bkashCancellation never scheduled the timer.
        if (null != handler && null != runnable) {
            Log.d("DREG_BKASH", "Bkash payment cancel remove 2")
            handler?.removeCallbacks(runnable!!)
        }
    }

    private fun initActionBar() {
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // The arrow drawable replaces the default up indicator only when it is not null.
            val drawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (drawable != null) {
                it.setHomeAsUpIndicator(drawable)
            }
        }
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.setText(R.string.bkash_donation)
        // The toolbar's up arrow follows the same path as the system back press.
        binding.appBar.appBar.setNavigationOnClickListener { afterBackPressed() }
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt
        colorfulTitleColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.layoutMain.setBackgroundColor(backgroundColor)
        setProgressBarColor(colorfulTitleColor)
        binding.webView.setBackgroundColor(backgroundColor)
        // Forces dark rendering only when willShowAppTheme is set, the background reads as dark
        // and the WebView supports FORCE_DARK.
        if (willShowAppTheme && isDarkTheme() && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    private fun setProgressBarColor(progressBarColor: Int) {
        // MULTIPLY tints the spinner with the given color; the safe call skips this when there is
        // no indeterminate drawable.
        binding.progressBar.indeterminateDrawable
            ?.colorFilter = PorterDuffColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY)
    }


    /**
     * Decided from backgroundColor, so the result is meaningful only after loadTheme has set it.
     */
    private fun isLightTheme(): Boolean = colorUtils.willBeLight(backgroundColor)

    private fun isDarkTheme(): Boolean = !isLightTheme()
}
