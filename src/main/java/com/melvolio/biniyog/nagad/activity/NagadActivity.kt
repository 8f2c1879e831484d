/*
 * Collects a Nagad investment amount, validates it and opens NagadWebViewActivity to pay it. If
 * isLoggedInUser() is false, it first opens AuthenticationActivity. onCreate fills the theme
 * colour fields from a lazily built ColorModel, styles the toolbar and views, then setupUI wires
 * one of two buttons depending on login state. The two routes come back through onActivityResult
 * under separate request codes. A successful authentication launches the web view. A finished web
 * view either closes this screen with RESULT_OK or shows a toast or dialog.
 */
package com.melvolio.biniyog.nagad.activity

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
import com.bumptech.glide.Glide
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.biniyog.utils.MinimumAmountModel
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityNagadBinding
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.showKeyboard

/**
 * Request codes that onActivityResult uses to tell the authentication result from the web view
 * payment result.
 */
private const val NAGAD_REGISTRATION_REQUEST_CODE = 10
private const val AFTER_NAGAD_PAYMENT_REQUEST_CODE = 11

class NagadActivity : AppCompatActivityLib() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var binding: ActivityNagadBinding
    private var colorUtils: ColorUtils? = null
    private lateinit var colorModel: ColorModel
    private var drawableUtils: DrawableUtils? = null
    private var utils: Utils? = null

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
     * Order matters: init sets activity and the colour fields, which initActionBar and loadTheme
     * then use. loadTheme force-unwraps those fields, so calling it before init would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableAutoFill()
        binding = ActivityNagadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initActionBar()
        loadTheme()
        setupUI()
    }

    private fun disableAutoFill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the whole view tree, including the amount field, from autofill on API 26
            // and above.
            this.window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /**
     * Fills context and activity before any other helper uses them. It copies the theme colours
     * into nullable fields that loadTheme later unwraps with !!.
     */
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
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is the fallback; it is replaced when getToolbarLeftArrow returns a
            // non-null themed arrow.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val leftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            leftArrow?.let {
                setHomeAsUpIndicator(leftArrow)
            }
        }
        binding.tvTitle.text = getString(R.string.nagad_biniyog)
    }

    /**
     * Lazily creates ColorUtils; init calls this first, so later calls reuse the same instance.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null)
            colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        // Builds the ColorModel only once, so init, setupUI and setNagadDrawable all share one
        // instance. A null result from initColorModel throws here.
        if (!this::colorModel.isInitialized) {
            colorModel = getColorUtils().initColorModel(this)!!
        }
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null)
            drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        binding.toolbar.run {
            setBackgroundColor(toolbarColor!!)
        }

        binding.tvTitle.run {
            setTextColor(toolbarTitleColor!!)
        }

        binding.rootLayout.setBackgroundColor(backgroundColor!!)
        // Tints the indeterminate progress spinner with the colourful title colour using MULTIPLY.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                colorfulTitleColor!!,
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    /**
     * Runs from onCreate and again after a successful authentication. Each run reapplies colours
     * and click listeners and re-evaluates which button layout is shown.
     */
    private fun setupUI() {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        binding.tvNagadTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
        binding.etNagadAmount.run {
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            setBackgroundColor(colorModel.backgroundColorSelectedInt)
            // Brings up the keyboard on the amount field; onDestroy hides it again.
            showKeyboard()
        }
        binding.layoutNagadBtn.run {
            setNagadDrawable(this)
            setOnClickListener {
                afterClickNagad(binding)
            }
        }

        binding.tvNagad.run {
            setTextColor(colorModel.toolbarColorInt)
        }
        Glide.with(activity).load(Uri.parse("file:///android_asset/images/biniyog/banking/nagad.png")).into(binding.ivNagad)

        loadNagadWhenWithoutLogin(binding)
    }

    /**
     * Both the logged-in button and the with-receipt button get this same ripple background.
     */
    private fun setNagadDrawable(view: View) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()
        view.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarTitleColorInt,
            colorModel.toolbarSubTitleColorInt,
            drawableUtils.dpToPx(5),
            colorModel.toolbarColorInt,
            1
        )
    }

    /**
     * First resets to the logged-in layout, then switches to the with-receipt layout only if
     * isLoggedInUser() is false. The reset lets a second setupUI call after login bring the main
     * button back.
     */
    private fun loadNagadWhenWithoutLogin(binding: ActivityNagadBinding) {
        binding.layoutNagadBtn.visibility = View.VISIBLE
        binding.layoutNagadWhenNotLoggedIn.visibility = View.GONE

        val colorModel = getColorModel()
        if (!this.isLoggedInUser()) {
            binding.layoutNagadBtn.visibility = View.GONE
            binding.layoutNagadWhenNotLoggedIn.visibility = View.VISIBLE

            binding.tvMessage.run {
                setTextColor(colorModel.backgroundTitleColorLightInt)
            }
            Glide.with(this@NagadActivity).load(Uri.parse("file:///android_asset/images/biniyog/banking/nagad.png")).into(binding.ivNagadWithReceipt)
            binding.tvNagadWithReceipt.run {
                setTextColor(colorModel.toolbarColorInt)
            }
            binding.layoutNagadWithReceipt.run {
                setNagadDrawable(this)
                setOnClickListener {
                    payWithNagadWithReceipt(binding)
                }
            }
        }
    }

    /**
     * For request code 10, only RESULT_OK continues: it opens the web view with whatever is
     * currently in the amount field and refreshes the UI. Other result codes are ignored.
     */
    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == NAGAD_REGISTRATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                startNagadBiniyogActivity()
                setupUI()
            }
        }
        if (requestCode == AFTER_NAGAD_PAYMENT_REQUEST_CODE) {
            // paymentCode starts at -1 so that a missing KEY_NAGAD_PAYMENT_CODE extra is never
            // mistaken for success.
            var title = ""
            var message = ""
            var paymentCode = -1
            if (intent != null && intent.extras != null) {
                val extra = intent.extras
                if (extra != null) {
                    title = if (extra.containsKey("title")) {
                        extra.getString("title", "")
                    } else {
                        ""
                    }
                    message = if (extra.containsKey("message")) {
                        extra.getString("message", "")
                    } else {
                        ""
                    }
                    if (extra.containsKey("KEY_NAGAD_PAYMENT_CODE")) {
                        paymentCode = extra.getInt("KEY_NAGAD_PAYMENT_CODE")
                    }
                }
            }
            // A payment code of 0 is the only success path. The title and message are passed back
            // to the caller and this screen finishes.
            if (paymentCode == 0) {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("title", title)
                    putExtra("message", message)
                })
                finish()
                return
            }

            // No text at all, for example when the web view returns no extras, is reported as a
            // cancelled payment.
            if (title.isBlank() && message.isBlank()) {
                showToast("Nagad payment cancelled!")
                return
            }
            // With both strings present, the dialog shows a title and a message. With only one,
            // that text becomes the message and there is no title. For example, title "Failed"
            // with a blank message shows "Failed" as the message.
            if (title.isBlank().not() && message.isBlank().not()) {
                showConfirmationDialog(title, message)
            } else if (title.isBlank().not() || message.isBlank().not()) {
                showConfirmationDialog(message = if (title.isBlank().not()) title else message)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the colorModel field directly, which init has already assigned.
     */
    private fun showConfirmationDialog(title: String? = null, message: String) {
        ConfirmationDialog(activity, colorModel).showDialog(title, message)
    }

    /**
     * Creates Utils on first use and shows the toast at the bottom, lifted 100dp.
     */
    fun showToast(message: String) {
        if (utils == null)
            utils = Utils()
        utils?.showToast(activity, message, Gravity.BOTTOM, 0, com.utils.Utils.dpToPx(100))
    }

    /**
     * Checks run in order and stop at the first failure: the amount must parse as an Int, be at
     * least 1, meet MinimumAmountModel.minimumAmount, and the network must be up. For example,
     * "5000000000" overflows Int and gets the maximum-amount toast, while "0" or "" gets the
     * enter-amount toast.
     */
    private fun afterClickNagad(binding: ActivityNagadBinding) {
        val minimumAmountModel = MinimumAmountModel()
        val amount = binding.etNagadAmount.text.toString()
        // An empty string skips this check and is caught by the next one, so toInt below only runs
        // on parseable text.
        if (amount.isNotEmpty() && amount.isIntSupported().not()) {
            showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")
            return
        }
        if (amount.isEmpty() || amount.toInt() < 1) {
            showToast("দয়া করে নগদের অ্যামাউন্ট দিন।")
            return
        }
        if (amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount) {
            showToast(minimumAmountModel.minimumAmountMessage)
            return
        }
        if (NetworkUtilsKotlin.isNetworkAvailable(activity).not()) {
            showToast(Constants.localizedString.getCheckInternet())
            return
        }
        startNagadBiniyogActivity()
    }

    /**
     * Uses the same validation as afterClickNagad, but sends the user to AuthenticationActivity
     * instead of paying directly. The payment itself starts only when that activity returns
     * RESULT_OK under request code 10.
     */
    private fun payWithNagadWithReceipt(binding: ActivityNagadBinding) {
        val minimumAmountModel = MinimumAmountModel()
        val amount = binding.etNagadAmount.text.toString()
        if (amount.isNotEmpty() && amount.isIntSupported().not()) {
            showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")
            return
        }
        if (amount.isEmpty() || amount.toInt() < 1) {
            showToast("দয়া করে নগদের অ্যামাউন্ট দিন।")
            return
        }
        if (amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount) {
            showToast(minimumAmountModel.minimumAmountMessage)
            return
        }
        if (NetworkUtilsKotlin.isNetworkAvailable(activity).not()) {
            showToast(Constants.localizedString.getCheckInternet())
            return
        }
        val intent = Intent(context, AuthenticationActivity::class.java)
        // Tells AuthenticationActivity to finish once it is done, so control returns here through
        // onActivityResult.
        intent.putExtra("will_finish_activity", true)
        activity.startActivityForResult(intent, NAGAD_REGISTRATION_REQUEST_CODE)
    }

    /**
     * Any exception from toInt, including overflow past Int range or non-digit text, counts as
     * unsupported. Signed values such as "-5" parse, and the at-least-1 check rejects them.
     */
    private fun String.isIntSupported(): Boolean {
        return try {
            this.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Passes the amount as the raw text from the field rather than the parsed Int. The web view's
     * result comes back under AFTER_NAGAD_PAYMENT_REQUEST_CODE.
     */
    private fun startNagadBiniyogActivity() {
        val amount = binding.etNagadAmount.text.toString()
        val intent = Intent(context, NagadWebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("amount", amount)
        intent.putExtras(bundle)
        startActivityForResult(intent, AFTER_NAGAD_PAYMENT_REQUEST_CODE)
    }

    override fun onDestroy() {
        // Hides the keyboard that setupUI opened before the activity is torn down.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }
}
