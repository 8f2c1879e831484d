/*
 * Collects a bKash donation amount, checks it, and launches a web checkout screen, passing the
 * result back to its caller. onCreate builds the themed screen, and setupUI chooses between a
 * single pay button and two payment choices, depending on whether a stored user response exists.
 * Both click paths run the same amount checks before starting another activity for a result.
 * onActivityResult then either opens checkout after a successful registration or handles the
 * payment outcome. The color model and helper objects are created lazily and shared across all
 * these steps.
 */
package com.melvolio.bkash.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.bkash.model.Checkout
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashBinding
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.showKeyboard

class BkashActivity : AppCompatActivity() {

    private var appTitle = Constants.localizedString.donation
    /**
     * Request codes let onActivityResult tell a registration return apart from a payment return.
     */
    private val BKASH_REGISTRATION_REQUEST_CODE = 10
    private val AFTER_BKASH_PAYMENT_REQUEST_CODE = 11

    // viewBinding
    private lateinit var binding: ActivityBkashBinding

    // library defined class
    private lateinit var context: Context
    private lateinit var activity: Activity

    private lateinit var utils: Utils

    // u-res common utils
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils

    /**
     * The nullable colors are copied from the color model in init; loadTheme unwraps them with !!,
     * so init must run first.
     */
    private var toolbarColor : Int? = null
    private var toolbarTitleColor : Int? = null
    private var navigationColor : Int? = null

    private var backgroundColor : Int? = null

    private var backgroundColorSelected : Int? = null

    private var textColorLight : Int? = null
    private var textColor : Int? = null
    private var textColorBold : Int? = null

    private var colorfulTitleColor : Int? = null
    private var colorfulTitleColorBold : Int? = null


    /**
     * The order matters: init fills context, activity and the colors, and initActionBar creates
     * drawableUtils through its lazy getter. setupUI reads drawableUtils directly and would throw
     * if it ran before initActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableAutoFill()
        binding = ActivityBkashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initActionBar()

        loadTheme()
        setupUI()
    }

    private fun disableAutoFill() {
        // Autofill exists only from API 26 (O). Excluding the whole decor view keeps autofill
        // suggestions off every field on the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    private fun init() {
        context = this
        activity = this

        colorUtils = getColorUtils()
        colorModel = getColorModel()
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
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                // The chevron resource acts as a fallback; it is replaced only when the themed
                // arrow drawable is non-null.
                actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                val drawableIcon = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
                if (drawableIcon != null) {
                    actionBar.setHomeAsUpIndicator(drawableIcon)
                }
            }

            tvTitle.setText(R.string.bkash_donation)
        }
    }

    private fun getColorUtils(): ColorUtils {
        if (!::colorUtils.isInitialized) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    /**
     * The color model is built once on first use. The !! turns a null result from initColorModel
     * into a crash here, not later.
     */
    private fun getColorModel(): ColorModel {
        if (!::colorModel.isInitialized) {
            colorModel = getColorUtils().initColorModel(this)!!
        }
        return colorModel
    }
    private fun getDrawableUtils(): DrawableUtils {
        if (!::drawableUtils.isInitialized) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun loadTheme() {
        binding.apply {
            StatusNavigation(activity).setStatusNavigationColor(null, null)

            toolbar.setBackgroundColor(toolbarColor!!)
            tvTitle.setTextColor(toolbarTitleColor!!)

            rootLayout.setBackgroundColor(backgroundColor!!)

            // MULTIPLY tints the indeterminate spinner with the colorful title color.
            progressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)
            )
        }
    }

    private fun setupUI() {
        val colorModel = colorModel
        val drawableUtils = drawableUtils
        binding.apply {
            tvBkashTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
            etBkashAmount.setHintTextColor(colorModel.backgroundTitleColorLightInt)
            etBkashAmount.setTextColor(colorModel.backgroundTitleColorBoldInt)
            etBkashAmount.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            // The keyboard is opened at once for the amount field; onDestroy hides it again.
            etBkashAmount.showKeyboard()

            layoutBkashBtn.setOnClickListener {
                afterClickBkash(binding)
            }
            setBkashDrawable(layoutBkashBtn)
            tvBkash.setTextColor(colorModel.toolbarColorInt)

            Glide.with(activity).load(Uri.parse("file:///android_asset/images/donation/banking/bkash.png")).into(ivBkash)

            // This runs last so it can override the default visibility of the pay button.
            loadBkashWhenWithoutLogin(binding)
        }
    }

    /**
     * Gives a view a ripple background built from toolbar colors and a 5dp value converted to
     * pixels. The pay button and both login-state choices share it.
     */
    private fun setBkashDrawable(it: View) {
        it.background =
            getDrawableUtils().getAdaptiveRippleDrawable(
                getColorModel().toolbarTitleColorInt,
                getColorModel().toolbarSubTitleColorInt,
                getDrawableUtils().dpToPx(5),
                getColorModel().toolbarColorInt,
                1
            )
    }

    private fun loadBkashWhenWithoutLogin(binding: ActivityBkashBinding) {
        // Shows the plain pay button by default. Only a null or empty stored user response swaps
        // it for the two choices below.
        binding.layoutBkashBtn.visibility = View.VISIBLE
        binding.layoutBkashWhenNotLoggedIn.visibility = View.GONE
        val colorModel = getColorModel()
        if (KotlinUtils.getUserResponseStr(context).isNullOrEmpty()) {
            binding.layoutBkashBtn.visibility = View.GONE
            binding.layoutBkashWhenNotLoggedIn.visibility = View.VISIBLE

            binding.tvMessage.setTextColor(colorModel.backgroundTitleColorLightInt)
            // user will register and then pay
            binding.tvWithReceipt.apply {
                setTextColor(
                    colorModel.toolbarColorInt
                )
                setBkashDrawable(this)
                setOnClickListener {
                    payWithBkashWithReceipt(binding)
                }
            }
            // user will pay without registering
            binding.tvWithoutReceipt.apply {
                setTextColor(
                    colorModel.toolbarColorInt
                )
                setBkashDrawable(this)
                setOnClickListener {
                    afterClickBkash(binding)
                }
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == BKASH_REGISTRATION_REQUEST_CODE && resultCode == RESULT_OK) {
            // After registration, checkout starts with the amount still in the field. setupUI then
            // re-checks the stored user response, which changes which buttons show, and
            // re-attaches the listeners.
            startBkashDonationActivity()
            setupUI()
        }

        if (requestCode == AFTER_BKASH_PAYMENT_REQUEST_CODE) {
            var message = ""
            var title = ""
            var code = -1
            intent?.extras?.apply {
                if (containsKey("title")) {
                    title = getString("title")!!
                }
                if (containsKey("message")) {
                    message = getString("message")!!
                }

                if (containsKey("KEY_BKASH_PAYMENT_CODE")) {
                    code = getInt("KEY_BKASH_PAYMENT_CODE")
                }
            }

            if (code == 0) {
                val results = Intent()
                results.putExtra("title", title)
                results.putExtra("message", message)
                setResult(RESULT_OK, results)
                finish()
            } else if (title.isBlank() && message.isBlank()) {
                showToast("Bkash payment cancelled!")
            } else if (title.isNotBlank() && message.isNotBlank()) {
                showConfirmationDialog(title, message)
            } else if (title.isNotBlank() || message.isNotBlank()) {
                showConfirmationDialog(message = if (title.isNotBlank()) title else message)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun showConfirmationDialog(title: String? = null, message: String) {
        ConfirmationDialog(activity, getColorModel())
            .showDialog(title, message)
    }

    fun showToast(message: String) {
        // Utils is created on the first toast. Toasts sit at the bottom, offset upward by 100dp.
        if (!::utils.isInitialized) {
            utils = Utils()
        }
        utils.showToast(
            activity, message, Gravity.BOTTOM, 0,
            com.utils.Utils.dpToPx(100)
        )
    }

    /**
     * The checks run from the outside in. First, a non-empty string that is not a valid Int
     * (letters, or "3000000000", which overflows Int) gets the maximum-amount toast. Next, an
     * empty value or one below 1 asks for an amount. Then 1 to 9 gets the minimum-of-10 toast.
     * Only 10 or more reaches the network check. Example: "5" gets the minimum toast, and "50"
     * with a network connection starts checkout.
     */
    private fun afterClickBkash(binding: ActivityBkashBinding) {
        val amount = binding.etBkashAmount.text.toString()
        if (!(amount.isNotEmpty() && !isIntSupported(amount))) {
            // toInt cannot throw here, because the outer check has already rejected non-empty
            // strings that do not parse.
            if (amount.isNotEmpty() && amount.toInt() >= 1) {
                if (amount.isNotEmpty() && amount.toInt() >= 10) {
                    if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) showToast(
                        Constants.localizedString.checkInternet)
                    else startBkashDonationActivity()
                } else {
                    showToast("সর্বনিম্ন এমাউন্ট ১০ টাকা।")
                }
            } else {
                showToast("দয়া করে বিকাশের অ্যামাউন্ট দিন।")
            }
        } else {
            showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")

        }
    }

    /**
     * Uses the same amount checks as afterClickBkash, but sends the user to authentication first.
     * Checkout starts only when that activity returns RESULT_OK with the registration request
     * code.
     */
    private fun payWithBkashWithReceipt(binding: ActivityBkashBinding) {
        val amount = binding.etBkashAmount.text.toString()
        if (!(amount.isNotEmpty() && !isIntSupported(amount))) {
            if (amount.isNotEmpty() && amount.toInt() >= 1) {
                if (amount.isNotEmpty() && amount.toInt() >= 10) {
                    if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) showToast(
                        Constants.localizedString.checkInternet)
                    else {
                        val intent = Intent(activity, AuthenticationActivity::class.java)
                        intent.putExtra("will_finish_activity", true)
                        // activity is this screen, so the result comes back to this class's
                        // onActivityResult.
                        activity.startActivityForResult(
                            intent,
                            BKASH_REGISTRATION_REQUEST_CODE
                        )
                    }
                } else {
                    showToast("সর্বনিম্ন এমাউন্ট ১০ টাকা।")
                }
            } else {
                showToast("দয়া করে বিকাশের অ্যামাউন্ট দিন।")
            }
        } else {
            showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")

        }
    }

    /**
     * Reports whether the whole string parses as a Kotlin Int. Overflow, signs in the wrong place
     * and non-digits all return false.
     */
    private fun isIntSupported(s: String): Boolean {
        return try {
            s.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The amount is read from the field at call time, not passed in. This lets the
     * post-registration path reuse it after returning from authentication.
     */
    private fun startBkashDonationActivity() {
        val checkout = Checkout()
        checkout.amount = binding.etBkashAmount.text.toString()
        checkout.version = "two"
        checkout.intent = "sale"
        val intentBkash = Intent(context, BkashWebViewCheckoutActivity::class.java)
        // The checkout object travels as the "values" extra. The checkout screen's result comes
        // back under the payment request code.
        intentBkash.putExtra("values", checkout)
        startActivityForResult(
            intentBkash,
            AFTER_BKASH_PAYMENT_REQUEST_CODE
        )
    }

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the activity's window still exists.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }
}
