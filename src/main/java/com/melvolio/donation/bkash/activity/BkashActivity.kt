/*
 * Screen where a user enters a donation amount and starts a checkout in
 * BkashWebViewCheckoutActivity. onCreate runs setup in a fixed order: theme colours are copied
 * into fields before loadTheme force-unwraps them. setupUI then binds the amount field and shows
 * either the direct pay button, for a stored user, or a receipt button that first routes through
 * AuthenticationActivity. Both buttons validate the amount the same way before continuing. Results
 * return through onActivityResult: a successful sign-in starts checkout, and the checkout result
 * either finishes this screen, handing title and message to the caller, or shows a toast or
 * dialog.
 */
package com.melvolio.donation.bkash.activity

import com.melvolio.core_module.sign_in_helper.getUserResponseStr
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashBinding
import com.melvolio.authentication.model.Checkout
import com.melvolio.donation.utils.MinimumAmountModel
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.showKeyboard
import java.io.Serializable

class BkashActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use shares this
     * one instance.
     */
    private val binding: ActivityBkashBinding by lazy { ActivityBkashBinding.inflate(layoutInflater) }

    /**
     * Created on the first showToast call and reused afterwards.
     */
    private var utils: com.dorrovia.tos.hafizi_quran.utils.Utils? = null

    private var appTitle = Constants.localizedString.biniyog

    /**
     * Filled from colorModel in init(); loadTheme force-unwraps them, so init must run before it.
     */
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var navigationColor: Int? = null
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null
    private var textColorLight: Int? = null
    private var textColor: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null

    /**
     * Distinguish the two results handled in onActivityResult: 10 returns from sign-in, 11 returns
     * from the checkout screen.
     */
    private val BKASH_REGISTRATION_REQUEST_CODE = 10
    private val AFTER_BKASH_PAYMENT_REQUEST_CODE = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the exclusion covers the whole window; below API 26 it
        // does nothing.
        disableAutoFill()
        setContentView(binding.root)
        // Order matters: init sets activity and the colour fields that the three calls after it
        // read.
        init()
        initActionBar()
        loadTheme()
        setupUI()
    }

    private fun disableAutoFill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NO_EXCLUDE_DESCENDANTS keeps the decor view and every child, including the amount
            // field, out of autofill.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    private fun init() {
        // Later steps pass activity to drawableUtils, StatusNavigation and Glide, so these
        // references must be set first.
        context = this
        activity = this

        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        navigationColor = colorModel.navigationColorInt
        backgroundColor = colorModel.backgroundColorInt
        backgroundColorSelected = colorModel.backgroundColorSelectedInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        textColor = colorModel.backgroundTitleColorInt
        textColorBold = colorModel.backgroundTitleColorBoldInt
        colorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
        colorfulTitleColorBold = colorModel.backgroundColorfulTitleColorBoldInt
    }

    private fun initActionBar() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // The plain chevron is a fallback that is replaced only when a themed arrow can be
                // built.
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                val leftArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
                if (leftArrow != null)
                    setHomeAsUpIndicator(leftArrow)
            }
            tvTitle.setText(R.string.bkash_donation)

        }
    }

    private fun loadTheme() {
        binding.apply {
            StatusNavigation(activity).setStatusNavigationColor(null, null)
            toolbar.setBackgroundColor(toolbarColor!!)
            tvTitle.setTextColor(toolbarTitleColor!!)
            rootLayout.setBackgroundColor(backgroundColor!!)
            // MULTIPLY tints the indeterminate spinner with the colourful title colour.
            progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
                colorfulTitleColor!!,
                PorterDuff.Mode.MULTIPLY
            )
        }
    }

    private fun setupUI() {
        binding.apply {
            val colorModel = colorModel
            val drawableUtils = drawableUtils
            tvBkashTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
            etBkashAmount.apply {
                setHintTextColor(colorModel.backgroundTitleColorLightInt)
                setTextColor(colorModel.backgroundTitleColorBoldInt)
                setBackgroundColor(colorModel.backgroundColorSelectedInt)
                // Opens the keyboard on the amount field as the screen appears.
                showKeyboard()
            }

            layoutBkashBtn.apply {
                setBkashDrawable()
                setOnClickListener { afterClickBkash(binding) }
            }
            tvBkash.setTextColor(colorModel.toolbarColorInt)
            Glide
                .with(activity)
                .load(Uri.parse("file:///android_asset/images/donation/banking/bkash.png"))
                .into(ivBkash)

            // Runs last so it can override the button visibility set above.
            loadBkashWhenWithoutLogin(binding)
        }
    }

    private fun View.setBkashDrawable() {
        // Shared by both pay buttons so they get the same themed ripple background.
        background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarTitleColorInt,
            colorModel.toolbarSubTitleColorInt,
            drawableUtils.dpToPx(5),
            colorModel.toolbarColorInt,
            1
        )
    }

    private fun loadBkashWhenWithoutLogin(binding: ActivityBkashBinding) {
        binding.apply {
            // Starts from the signed-in layout and flips only when no user is stored. Because
            // setupUI runs again after sign-in, this reset restores the direct button.
            layoutBkashBtn.visibility = View.VISIBLE
            layoutBkashWhenNotLoggedIn.visibility = View.GONE

            val userResponseStr = context.getUserResponseStr()
            // A null or empty stored response both count as signed out.
            if (userResponseStr.isNullOrEmpty()) {
                layoutBkashBtn.visibility = View.GONE
                layoutBkashWhenNotLoggedIn.visibility = View.VISIBLE

                tvMessage.setTextColor(colorModel.backgroundTitleColorLightInt)
                Glide
                    .with(activity)
                    .load(Uri.parse("file:///android_asset/images/donation/banking/bkash.png"))
                    .into(ivBkashWithReceipt)
                tvBkashWithReceipt.setTextColor(colorModel.toolbarColorInt)
                layoutBkashWithReceipt.apply {
                    setBkashDrawable()
                    // This button validates the amount and then sends the user to sign in rather
                    // than straight to checkout.
                    setOnClickListener { payWithBkashWithReceipt(binding) }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful sign-in, checkout starts with the amount still in the field. setupUI
        // re-runs so the layout switches to the direct button now that a user is stored.
        if (requestCode == BKASH_REGISTRATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startBkashDonationActivity()
            setupUI()
        }

        // Handled whatever the resultCode is; only the returned extras decide the outcome.
        if (requestCode == AFTER_BKASH_PAYMENT_REQUEST_CODE) {

            var title = ""
            var message = ""
            var paymentStatusCode = -1
            // Missing extras leave title and message empty and the status at -1, which ends as a
            // cancel toast below.
            if (data != null && data.extras != null) {
                val extras = data.extras!!
                title =
                    if (extras.containsKey("title")) extras.getString("title")!! else ""
                message =
                    if (extras.containsKey("message")) extras.getString("message")!! else ""
                paymentStatusCode = if (extras.containsKey("KEY_BKASH_PAYMENT_CODE"))
                    extras.getInt("KEY_BKASH_PAYMENT_CODE")
                else -1
            }

            // Status 0 means success: title and message go back to the screen that started this
            // one with RESULT_OK, and this screen closes. For example, extras
            // {KEY_BKASH_PAYMENT_CODE=0, title="Done"} give the caller title "Done" and message
            // "".
            when (paymentStatusCode) {
                0 -> {
                    val intent = Intent()
                    intent.putExtra("title", title)
                    intent.putExtra("message", message)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return
                }

                else -> {
                    // Any non-zero status without text is reported as a cancellation.
                    if (title.isBlank() && message.isBlank()) {
                        showToast("Bkash payment cancelled!")
                        return
                    }

                    when {
                        title.isNotBlank() && message.isNotBlank() -> {
                            showConfirmationDialog(title, message)
                        }

                        // When only one text is present it becomes the dialog message and no title
                        // is shown; title "" with message "Failed" gives
                        // showConfirmationDialog(null, "Failed").
                        title.isNotBlank() || message.isNotBlank() -> {
                            showConfirmationDialog(null, if (title.isNotBlank()) title else message)
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like system back; run turns the Unit result into true so the
        // event counts as handled.
        return if (item.itemId == android.R.id.home) onBackPressed().run { true }
        else super.onOptionsItemSelected(item)
    }

    private fun showConfirmationDialog(title: String?, message: String) {
        val confirmationDialog = ConfirmationDialog(activity, colorModel)
        confirmationDialog.showDialog(title, message)
    }

    fun showToast(message: String) {
        if (utils == null) utils = Utils()
        utils?.showToast(
            activity,
            message,
            Gravity.BOTTOM,
            0,
            com.utils.Utils.dpToPx(100)
        )
    }

    /**
     * Checks run top to bottom and the first match wins, so later branches can rely on earlier
     * ones.
     */
    private fun afterClickBkash(binding: ActivityBkashBinding) {
        val minimumAmountModel = MinimumAmountModel()
        val etBkashAmount = binding.etBkashAmount
        val amount = etBkashAmount.text.toString()

        when {
            // Text that does not parse as Int, such as "abc" or "99999999999", lands here. Past
            // this branch toInt cannot throw on non-empty text.
            amount.isNotEmpty() && !isIntSupported(amount) -> {
                showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")
            }

            // Empty text, zero or negatives such as "-5" ask the user to enter an amount.
            amount.isEmpty() || amount.toInt() < 1 -> {
                showToast("দয়া করে বিকাশের অ্যামাউন্ট দিন।")
            }

            // Values of at least 1 but below MinimumAmountModel's minimum show its message; the
            // isEmpty test can no longer match here.
            amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount -> {
                showToast(minimumAmountModel.minimumAmountMessage)
            }

            // Network is checked only once the amount is valid.
            !NetworkUtilsKotlin.isNetworkAvailable(activity) -> {
                showToast(Constants.localizedString.checkInternet)
            }

            else -> {
                // Checkout rereads the amount from the field rather than receiving it as a value.
                startBkashDonationActivity()
            }
        }
    }

    /**
     * Same validation as afterClickBkash; only the final step differs.
     */
    private fun payWithBkashWithReceipt(binding: ActivityBkashBinding) {
        val minimumAmountModel = MinimumAmountModel()
        val etBkashAmount = binding.etBkashAmount
        val amount = etBkashAmount.text.toString()
        when {
            amount.isNotEmpty() && !isIntSupported(amount) -> {
                showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")
            }

            amount.isEmpty() || amount.toInt() < 1 -> {
                showToast("দয়া করে বিকাশের অ্যামাউন্ট দিন।")
            }

            amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount -> {
                showToast(minimumAmountModel.minimumAmountMessage)
            }

            !NetworkUtilsKotlin.isNetworkAvailable(activity) -> {
                showToast(Constants.localizedString.checkInternet)
            }

            else -> {
                // The sign-in result comes back with BKASH_REGISTRATION_REQUEST_CODE, and
                // onActivityResult then starts checkout.
                val intent = Intent(activity, AuthenticationActivity::class.java)
                intent.putExtra(
                    "will_finish_activity",
                    true
                )
                activity.startActivityForResult(
                    intent,
                    BKASH_REGISTRATION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * True only when the whole text parses as Int. Overflow, signs without digits, spaces or
     * letters all give false.
     */
    private fun isIntSupported(amount: String): Boolean {
        return try {
            amount.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun startBkashDonationActivity() {
        // The amount is the raw field text at launch time, so after sign-in it uses what the user
        // typed before leaving.
        val values = Checkout().apply {
            this.amount = binding.etBkashAmount.text.toString()
            this.version = "two"
            this.intent = "sale"
        }
        val intent = Intent(context, BkashWebViewCheckoutActivity::class.java)
        intent.putExtra("values", values as Serializable)
        startActivityForResult(intent, AFTER_BKASH_PAYMENT_REQUEST_CODE)
    }

    override fun onDestroy() {
        // Hides the keyboard opened by showKeyboard before the activity is torn down.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }
}
