/*
 * Verifies the signed-in user's account by reading the device's phone numbers through PhoneHelper
 * and posting them with the bearer token to a number-verification endpoint. A true result marks
 * the account verified, can ask an additional written question, and returns RESULT_OK. Any other
 * successful body opens a WebView verification page, whose AndroidNative bridge calls back into
 * numberVerificationSucceed, finish or re-authentication. A failed request or HTTP error closes
 * the screen with a toast. Once a response arrives, back navigation asks for confirmation, and a
 * successful re-authentication reloads the page.
 */
package com.melvolio.number_verification

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.melvolio.R
import com.melvolio.app_intro.privacyPolicy
import com.melvolio.app_intro.auth.PhoneHelper
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.visibility
import com.melvolio.core_module.yesNoDialog
import com.melvolio.databinding.ActivityNumberVerificationBinding
import com.melvolio.question.additional_question.WrittenQuestion
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.question.helper.setupFastScrollScrollView
import com.melvolio.webapi.WebInterfaceKt
import com.melvolio.webapi.verification.Verification
import com.utils.Utils
import com.utils.isActivityActive
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountVerificationActivity : BaseActivity() {
    private val binding by lazy { ActivityNumberVerificationBinding.inflate(layoutInflater) }
    /**
     * Computed once when the activity is constructed; it is used by both the toolbar title and the
     * exit dialog.
     */
    private val title = if (isBanglaLanguage()) "অ্যাকাউন্ট ভেরিফিকেশন" else "Account Verification"
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. On RESULT_OK the WebView is hidden and the page is reloaded with
     * a freshly read token, and the progress callback shows the WebView again at 100.
     */
    private val tokenExpiredLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            binding.webView.visibility = View.GONE
            loadWebView()
        }
    }
    /**
     * This instance, bound to the activity, reads the phone numbers; setupUI uses a separate
     * argument-less PhoneHelper only for the policy text.
     */
    private val helper = PhoneHelper(this)
    /**
     * Also serves as the reference host for isVerificationPageShown.
     */
    private val verificationPageUrl = "https://others.app.example/verify-customer"

    /**
     * Order matters: the binding must be the content view before the toolbar and colours are set
     * up. The request in verificationOperation is asynchronous, and back handling starts without a
     * dialog until onSuccess re-registers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initActionBar(binding)
        setupUI(binding)
        verificationOperation()
        backPressed()
        binding.tvPrivacyPolicy.privacyPolicy(activity, colorModel)
    }

    //backPressed
    private fun backPressed(finishActivityWithDialog : Boolean = false){
        // Handle toolbar back button click
        binding.appBar.appBar.setNavigationOnClickListener {
            finishActivity(finishActivityWithDialog)
        }

        // Handle system back press
        onBackPressedDispatcher.addCallback(activity, true) {
            finishActivity(finishActivityWithDialog)
        }
    }

    private fun finishActivity(finishActivityWithDialog : Boolean) {
        if(finishActivityWithDialog){
            afterBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Only the OK button finishes the activity; cancel just dismisses the dialog and keeps the
     * screen open.
     */
    private fun afterBackPressed(){
        val dialog = YesNoDialogHorizontalBottom(
            this, title,
            if(isBanglaLanguage()) "আপনি কি ভেরিফিকেশন স্ক্রিন থেকে বের হতে চান?" else "Do you want to exit from Verification Screen?",
            Constants.localizedString.getCancel(), Constants.localizedString.getOk()
        )
        dialog.getDialog().show()
        dialog.cancelButton.setOnClickListener { dialog.dismissDialog() }
        dialog.okButton.setOnClickListener {
            dialog.dismissDialog()
            finish()
        }
    }

    //initActionBar
    private fun initActionBar(binding: ActivityNumberVerificationBinding) {
        binding.appBar.apply {
            // Setup toolbar
            setSupportActionBar(appBar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false) //no title
                setDisplayShowHomeEnabled(true) //show home button
                setDisplayHomeAsUpEnabled(true)

                //Set toolbar arrow
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                // The default chevron set above is replaced only when drawableUtils returns a
                // themed arrow; otherwise it stays.
                drawableUtils.getToolbarLeftArrow(activity, colorModel) ?.let {
                    setHomeAsUpIndicator(it)
                }
            }
            ivSync.visibility = View.GONE
            tvTitle.text = title

        }
    }

    //setupUI
    private fun setupUI(binding: ActivityNumberVerificationBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel,colorUtils)
        //set color
        binding.apply {

            //set color
            appBar.apply {
                appBar.setBackgroundColor(colorModel.toolbarColorInt)
                tvTitle.apply {
                    setTextColor(colorModel.toolbarTitleColorInt)
                }
            }

            // MULTIPLY tints the indeterminate spinner with the highlighted title colour.
            progressBar.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(
                    colorModel.backgroundHighlightedTitleColorInt,
                    PorterDuff.Mode.MULTIPLY
                )


            rootLayout.apply {
                setBackgroundColor(colorModel.backgroundColorInt)
            }

            tvPhonePrivacyPolicy.apply {
                // The scroll view holding the policy text is shown only when that text is not
                // blank.
                val privacyPolicy = PhoneHelper().getPhoneNumberPrivacyPolicy()
                setText(privacyPolicy)
                setTextColor(colorModel.backgroundTitleColorLightInt)

                binding.fSVPhonePrivacyPolicy.visibility(
                    !privacyPolicy.isBlank()
                )

                binding.fSVPhonePrivacyPolicy.setupFastScrollScrollView(activity)
            }

        }
    }

    //verification operation
    private fun verificationOperation() {
        // After the permission flow, onComplete receives two numbers, and a new service is built
        // for each call against the login base URL; a missing token is sent as an empty string.
        helper.getPhoneNumbers(
            activity,
            phonePermission = helper.phonePermissionDialogForVerification(),
            onComplete = { cellOne, cellTwo ->
                NetworkClient.createService(
                    NetworkClient.getClient(),
                    WebInterfaceKt::class.java,
                    "https://login.app.example/"
                ).numberVerification(getUserBearerToken().orEmpty(), cellOne, cellTwo)
                    .enqueue(object : Callback<Verification> {
                        override fun onResponse(
                            call: Call<Verification>,
                            response: Response<Verification>
                        ) {
                            Log.d("VERIFICATION", "onResponse msg: " + response.message())
                            Log.d("VERIFICATION", "onResponse status: " + response.body()?.data.toString())
                            Log.d("VERIFICATION", "onResponse code: " + response.code())
                            Log.d("VERIFICATION", "onResponse errMsg: " + response.errorBody()?.string())
                            // A successful response without a body calls neither onSuccess nor
                            // onFailedApi, so the screen stays as it is.
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    onSuccess(it)
                                }
                            } else {
                                // The HTTP status, passed through Utils.getLocalizedNumber,
                                // becomes the suffix of the error toast.
                                onFailedApi(Utils.getLocalizedNumber(response.code())!!)
                            }
                        }

                        override fun onFailure(call: Call<Verification>, t: Throwable) {
                            Log.d("VERIFICATION", "onFailure")
                            // A non-blank exception message gets a leading space so it reads as a
                            // suffix; for example "timeout" becomes " timeout", and a null or
                            // blank message adds nothing.
                            onFailedApi(t.message?.takeIf { it.isNotBlank() }?.let{" $it"} ?: "")
                        }
                    })
            }
        )
    }

    /**
     * Closes the screen, then shows the fixed error text plus the given suffix as a long toast.
     */
    fun onFailedApi(message: String) {
        finish()
        Utils.showToast(
            activity,
            "অ্যাকাউন্টের ভেরিফিকেশনে একটা ত্রুটি ধরা পড়েছে। অনুগ্রহপূর্বক আবার চেষ্টা করুন।"+message,
            Toast.LENGTH_LONG
        )
    }

    /**
     * The activity check drops late callbacks that arrive after the screen has gone. From here on,
     * back asks for confirmation, because either the result flow or the web page is in progress.
     */
    fun onSuccess(verification: Verification) {
        if(isActivityActive(this)){
            backPressed(true)
            if (verification.data == true) {
                numberVerificationSucceed()
            } else {
                loadWebView()
            }
        }
    }

    /**
     * The verified flag is stored before any question is asked. When asking is enabled, setResult
     * and finish wait in a lifecycleScope coroutine until askQuestion returns, so they are skipped
     * if the scope is cancelled first.
     */
    fun numberVerificationSucceed() {
        VerificationHelper.setAccountVerified(activity, true)
        if (verificationWasNeededToAskQuestion()) { // ask the additional question before returning the result
            lifecycleScope.launch {
                with(WrittenQuestion) {
                    this@AccountVerificationActivity.askQuestion(
                        colorModel = colorModel, drawableUtils = drawableUtils
                    )
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A null URL yields false. A page on any other host or scheme also yields false, so the
     * bridge's verificationComplete is ignored there.
     */
    internal fun isVerificationPageShown(): Boolean {
        val uri = binding.webView.url?.let { Uri.parse(it) } ?: return false
        return uri.scheme == "https" && uri.host == Uri.parse(verificationPageUrl).host
    }

    /**
     * A missing extras bundle or a missing can_ask_question key both mean false.
     */
    private fun verificationWasNeededToAskQuestion(): Boolean {
        return intent.extras?.let { data ->
            if (data.containsKey("can_ask_question")) {
                data.getBoolean("can_ask_question")
            } else {
                false
            }
        } ?: false
    }

    //load webview
    private fun loadWebView() {
        // The spinner appears at once, while a WebView hidden by tokenExpiredLauncher stays hidden
        // until progress reaches 100.
        binding.apply {
            val pageLoader = progressBar
            pageLoader.visibility = View.VISIBLE
            webView.apply {
                webChromeClient = WebChromeClient()
                // JavaScript and DOM storage are on for the page and its bridge; file and content
                // access are turned off.
                settings.apply {
                    domStorageEnabled = true
                    saveFormData = true
                    allowContentAccess = false
                    allowFileAccess = false
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    setSupportZoom(true)
                    javaScriptEnabled = true
                }
                // Passing true also clears disk-cached files, so each load fetches the page again.
                clearCache(true)

                // Runs on every load, so a reload after re-authentication registers the bridge
                // again under the same name.
                addJavascriptInterface(
                    NumberVerificationWebViewInterface(
                        this@AccountVerificationActivity,
                        tokenExpiredLauncher
                    ),
                    "AndroidNative"
                )

                // Theme and then token are appended as query parameters; only the URL without the
                // token is logged.
                val theme = this@AccountVerificationActivity.getThemeName()
                val token = getUserBearerToken()
                val themedUrl = verificationPageUrl
                    .addQuery("theme=$theme")
                val webUrl = themedUrl
                    .addQuery("token=$token")
                // the token is left out of the log
                Log.d("URL", "webUrl: $themedUrl")
                loadUrl(webUrl)
                // Set after loadUrl; it hides the spinner when a page finishes and shows it again
                // for each new page start, including in-page navigations.
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        Log.d("WEBVIEW", "onPageStarted")
                        pageLoader.visibility = View.VISIBLE
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        Log.d("WEBVIEW", "onPageFinished")
                        pageLoader.visibility = View.GONE
                    }
                }
                // Replaces the plain WebChromeClient set above; at 100 percent progress it hides
                // the spinner and reveals the WebView.
                webChromeClient = object : WebChromeClient() {
                    // this will be called on page loading progress
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        Log.d("WEBVIEW", "onProgressChanged")
                        Log.d("WEBVIEW", "newProgress: $newProgress")
                        if (newProgress == 100) {
                            pageLoader.visibility = View.GONE
                            webView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
