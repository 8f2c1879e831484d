/*
 * Runs a Nagad payment in a WebView and reports the outcome to the launching screen. onCreate
 * styles the toolbar and theme, asks the payment API for a checkout URL and starts a 180-second
 * timeout. When the response arrives, the checkout page opens in the WebView.
 * CheckoutWebViewClient watches each navigation for a callback URL on the payment host, reads its
 * status and ends the screen. Each finishActivity call removes the timeout first, then returns a
 * title, a message and a code (0 for success, 3 for failure) through setResult.
 */
package com.melvolio.biniyog.nagad.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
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
import com.google.gson.Gson
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.biniyog.nagad.model.Nagad
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityNagadWebViewBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.webapi.WebInterface
import com.utils.Utils.LOG_TAG
import com.utils.Utils.isNetworkAvailable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NagadWebViewActivity : AppCompatActivityLib() {
    //region Declarations
    private val binding by lazy {
        ActivityNagadWebViewBinding.inflate(
            layoutInflater
        )
    }
    private val activity by lazy {
        this
    }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! makes the first access throw a NullPointerException if initColorModel returns null,
     * so every themed call below depends on it.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * Sent as the payment-method argument of the payment URL request.
     */
    private val paymentMethod = "nagad"
    /**
     * Empty string when the launching intent carries no "amount" extra; it is the default request
     * amount and the amount shown in the success message.
     */
    private val amount by lazy {
        intent.extras?.getString("amount") ?: ""
    }

    private val hafiziUtils by lazy { Utils() }
    /**
     * handler and runnable are set together by nagadCancellation, and both are non-null once a
     * timeout has been scheduled.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    //endregion Declarations

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val appBar = binding.appBar
        initActionBar(appBar)
        loadTheme(binding)
        // The request is asynchronous, so the timeout below starts at once, without waiting for
        // the response.
        processAndGetWebView(binding)
        onBackPressedDispatcher.addCallback(this, false) {
            afterBackPressed()
        }
        nagadCancellation()
    }

    //region Init actionbar
    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            //set tint
            val drawableUtils = drawableUtils
            // The tinted arrow replaces the plain chevron set just above; if DrawableUtils returns
            // null, the untinted chevron stays.
            val tintedDrawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (tintedDrawable != null) actionBar.setHomeAsUpIndicator(tintedDrawable)
        }
        appBar.appBar.setNavigationOnClickListener { afterBackPressed() }
        appBar.tvTitle.setText(R.string.nagad_biniyog)
    }
    //endregion

    //region Set theme
    private fun loadTheme(binding: ActivityNagadWebViewBinding) {
        val appBar = binding.appBar
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(activity, colorModel, colorUtils)

        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        // MULTIPLY tints the spinner with the theme's highlighted title colour.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundHighlightedTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )
    }
    //endregion

    private fun processAndGetWebView(binding: ActivityNagadWebViewBinding) {
        if (isNetworkAvailable(activity)) {
            Log.d("NAGAD_PAYMENT", "nagad_payment_request")
            val SUBSCRIPTION_URL = "payment/create"
            Log.d("NAGAD_PAYMENT", "SUBSCRIPTION_URL: $SUBSCRIPTION_URL")
            val bearerToken = this.getUserBearerToken()
            // paymentAmount starts as the "amount" extra, and productId stays null for an ordinary
            // payment.
            var paymentAmount = amount
            var productId: String? = null

            // For an additional-question payment, a "payment_amount" extra replaces the amount and
            // productId becomes "24". For example, amount "100" with payment_amount "50" sends
            // "50"; without payment_amount it still sends "100".
            if (intent.getBooleanExtra("additional_question_payment", false)) {
                intent.getStringExtra("payment_amount")?.let {
                    paymentAmount = it
                }
                productId = "24"
            }

            // This base URL has the same host and path prefix that isPaymentCallbackUrl matches,
            // so redirects back to this API are recognised.
            val webInterface =
                NetworkClient.createService(
                    NetworkClient.getClient(),
                    WebInterface::class.java,
                    "https://api.payhost.example/app-payment/"
                )
            val responseCall =
                webInterface.requestForNagadPaymentUrl(
                    bearerToken,
                    paymentMethod,
                    paymentAmount,
                    productId
                )

            responseCall.enqueue(object : Callback<Nagad> {
                override fun onResponse(call: Call<Nagad>, response: Response<Nagad>) {
                    // The progress bar is hidden on every response, whether or not it succeeded.
                    binding.progressBar.visibility = View.GONE
                    val nagad = response.body()
                    Log.d(LOG_TAG, "online_response: ${Gson().toJson(nagad)}")
                    if (response.isSuccessful) {
                        Log.d(LOG_TAG, "response.isSuccessful")
                        // A successful response whose body or data is null loads nothing, and the
                        // screen then stays open until the timeout or navigation ends it.
                        if (nagad != null && nagad.data != null) {
                            setUpWebView(binding, nagad)
                        }
                    } else {
                        Log.d(LOG_TAG, "onFailured")
                        // A non-2xx status is reported as failure code 3, with an empty title.
                        finishActivity("Nagad payment failed!", 3)
                    }
                }

                override fun onFailure(call: Call<Nagad>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    Log.d(LOG_TAG, "onFailure: ${t.message}")
                    finishActivity("Nagad payment failed!", 3)
                }
            })
        } else {
            binding.progressBar.visibility = View.GONE
            Log.d(LOG_TAG, "offline_subscription")
            // This path finishes without setResult, so the caller receives RESULT_CANCELED and no
            // extras.
            hafiziUtils.showToast(activity, Constants.localizedString.checkInternet)
            this@NagadWebViewActivity.finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(binding: ActivityNagadWebViewBinding, nagad: Nagad) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isClickable = true
        binding.webView.settings.domStorageEnabled = true
        // No caching, together with clearCache, makes every checkout page load fresh from the
        // network.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.clearCache(true)
        binding.webView.settings.allowFileAccessFromFileURLs = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = true
        // When callBackUrl is null, no page is loaded.
        nagad.data?.callBackUrl?.apply {
            binding.webView.loadUrl(this)
        }
        binding.webView.webViewClient = CheckoutWebViewClient()
    }

    private inner class CheckoutWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            Log.d("URL", "url: ${url}")
            // Only URLs on the payment host are examined; every other URL passes through
            // untouched.
            if (url != null && isPaymentCallbackUrl(Uri.parse(url))) {
                val uri = Uri.parse(url)
                // A missing status, or any value other than the three below, matches no branch,
                // and the page just loads.
                val paymentStatus = uri.getQueryParameter("status")
                if (paymentStatus.equals("Aborted", ignoreCase = true)) {
                    // Aborted ends the screen without a result, just like pressing back.
                    afterBackPressed()
                } else if (paymentStatus.equals("Failed", ignoreCase = true)) {
                    finishActivity("Nagad payment failed!", 3)
                } else if (paymentStatus.equals("Success", ignoreCase = true)) {
                    try {
                        // Example: order_id=INV1, issuer_payment_ref=TX9 and amount "100" give
                        // "Invoice ID: INV1\nTransaction Id: TX9\nAmount: 100\n". A missing
                        // parameter prints as "null". The amount is the launching intent's
                        // "amount" extra.
                        val message =
                            "Invoice ID: ${uri.getQueryParameter("order_id")}\nTransaction Id: ${uri.getQueryParameter("issuer_payment_ref")}\nAmount: ${amount}\n"
                        finishActivity("Nagad payment done successfully!", message, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finishActivity("Nagad payment done successfully!", 0)
                    }
                }
            }
            // Returning the default result lets the WebView load the URL itself, even after
            // finishActivity has started closing the screen.
            return super.shouldOverrideUrlLoading(view, request)
        }

        private fun isPaymentCallbackUrl(uri: Uri): Boolean {
            val path = uri.path ?: return false
            return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host.equals("api.payhost.example", ignoreCase = true) &&
                path.startsWith("/app-payment", ignoreCase = true)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d("NAGAD", "onPageStarted 1")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d("NAGAD", "onPageFinished 1")
        }
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            Log.d("NAGAD", "onReceivedError 1")
            // Only treat real page failures
            if (request != null && request.isForMainFrame) {
                finishActivity("Nagad payment failed!", 3)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Only fail on main page HTTP errors
            if (request != null && request.isForMainFrame) {
                Log.e("NAGAD", "HTTP error: ${errorResponse?.statusCode}")
                finishActivity("Nagad payment failed!", 3)
            } else {
                // Ignore resource HTTP failures
                Log.w("NAGAD", "Ignored subresource HTTP error: ${errorResponse?.statusCode}")
            }
        }
    }

    /**
     * Failure paths use this overload, which leaves the title empty.
     */
    private fun finishActivity(message: String, nagadPaymentCode: Int) {
        finishActivity("", message, nagadPaymentCode)
    }

    /**
     * The timeout is removed first so it cannot fire a second result after this one. The result is
     * always RESULT_OK, so the caller must tell success from failure by KEY_NAGAD_PAYMENT_CODE,
     * which is 0 for success and 3 for failure.
     */
    private fun finishActivity(title: String, message: String, nagadPaymentCode: Int) {
        nagadCancellationRemoveCallbacks()
        val intent = Intent().apply {
            putExtra("title", title)
            putExtra("message", message)
            putExtra("KEY_NAGAD_PAYMENT_CODE", nagadPaymentCode)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun nagadCancellation() {
        Log.d("NAGAD", "Nagad payment cancel start")
        // This guard keeps a second timer from being scheduled while one already exists.
        if (handler != null && runnable != null) return
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            Log.d("NAGAD", "Nagad payment failed after 180 seconds")
            // The timeout reports the same failure code 3 as an API or page failure.
            finishActivity("Nagad payment failed!", 3)
        }
        // 180000 ms is 3 minutes from onCreate, not from when the page loads.
        handler!!.postDelayed(runnable!!, 180000)// 3 * 60 * 1000 ms
    }

    private fun nagadCancellationRemoveCallbacks() {
        // Remove any scheduled timeout callback
        Log.d("NAGAD", "Nagad payment cancel remove 1")
        Log.d("NAGAD", "null != handler: ${handler != null}")
        Log.d("NAGAD", "null != runnable: ${runnable != null}")
        // The callback is removed, but handler and runnable stay set, so a later nagadCancellation
        // call would return early without scheduling a timer.
        if (handler != null && runnable != null) {
            Log.d("NAGAD", "Nagad payment cancel remove 2")
            handler!!.removeCallbacks(runnable!!)
        }
    }

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED.
     */
    private fun afterBackPressed() {
        this.finish()
    }
}
