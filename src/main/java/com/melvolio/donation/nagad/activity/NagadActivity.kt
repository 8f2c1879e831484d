/*
 * Collects a donation amount for the Nagad payment service, checks it, and passes it to a web view
 * payment screen; users with no stored sign-in response go through authentication first. onCreate
 * runs in a fixed order: init fills the color fields from a lazily built ColorModel, initActionBar
 * creates the DrawableUtils, loadTheme unwraps the color fields with !!, and setupUI reads the
 * colorModel and drawableUtils fields directly. Each of these steps therefore depends on the ones
 * before it. Two button handlers share the same amount checks and differ only in which screen they
 * launch. Results come back through onActivityResult, keyed by two request codes: a successful
 * sign-in starts the payment, and a payment result either closes this screen with its title and
 * message or shows them to the user.
 */
package com.melvolio.donation.nagad.activity

import com.melvolio.core_module.sign_in_helper.getUserResponseStr
import com.melvolio.biniyog.nagad.activity.NagadWebViewActivity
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
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityNagadBinding
import com.melvolio.donation.utils.MinimumAmountModel
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.showKeyboard

class NagadActivity : AppCompatActivity() {
    /**
     * Request code for the sign-in screen opened from the receipt button; an OK result for it goes
     * straight on to the payment screen.
     */
    private val NAGAD_REGISTRATION_REQUEST_CODE = 10
    /**
     * Request code for the payment web view; its result carries the title, message and payment
     * code read in onActivityResult.
     */
    private val AFTER_NAGAD_PAYMENT_REQUEST_CODE = 11

    private lateinit var binding: ActivityNagadBinding
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var colorUtils: ColorUtils
    private lateinit var drawableUtils: DrawableUtils
    private lateinit var colorModel: ColorModel
    /**
     * Created on first use by showToast and reused for later toasts.
     */
    private var utils: Utils? = null

    // region Colors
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
    // endregion

    // region Override Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableAutoFill()
        binding = ActivityNagadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: setupUI reads fields that only init and initActionBar set, and
        // loadTheme unwraps colors that init copies.
        init()
        initActionBar()
        loadTheme()
        setupUI()
    }

    private fun disableAutoFill() {
        // Disable Auto Fill
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only on API 26 and above; NO_EXCLUDE_DESCENDANTS turns autofill off for the decor
            // view and every view under it, the amount field included.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    private fun init() {
        // Both fields point at this activity and are passed wherever a Context or an Activity is
        // needed.
        context = this
        activity = this
        // Colors
        getColorUtils()
        getColorModel()
        // These color fields stay null until this point; loadTheme unwraps several of them with
        // !!, so it must run after init.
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
                // Title
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // This chevron is the fallback; it is replaced below when DrawableUtils returns a
                // themed arrow, and kept if that returns null.
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                // Drawable
                val arrowLeft = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
                if (arrowLeft != null)
                    setHomeAsUpIndicator(arrowLeft)
            }
            // Title
            tvTitle.setText(R.string.nagad_donation)
        }
    }

    private fun getColorUtils(): ColorUtils {
        if (!::colorUtils.isInitialized)
            colorUtils = ColorUtils()
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        if (!::colorModel.isInitialized)
            // The !! makes a null model from initColorModel fail here with a NullPointerException
            // rather than later.
            colorModel = getColorUtils().initColorModel(this)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (!::drawableUtils.isInitialized)
            drawableUtils = DrawableUtils()
        return drawableUtils
    }

    private fun loadTheme() {
        binding.apply {
            StatusNavigation(activity).setStatusNavigationColor(null, null)
            toolbar.setBackgroundColor(toolbarColor!!)
            tvTitle.setTextColor(toolbarTitleColor!!)
            rootLayout.setBackgroundColor(backgroundColor!!)
            // MULTIPLY tints the spinner's indeterminate drawable with the colorful title color.
            progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)
        }
    }

    private fun setupUI() {
        // Reads the fields directly instead of through the getters, so init and initActionBar must
        // already have run; the second call from onActivityResult is fine because both fields are
        // set by then.
        val colorModel = colorModel
        val drawableUtils = drawableUtils
        binding.apply {
            tvNagadTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
            etNagadAmount.apply {
                setHintTextColor(colorModel.backgroundTitleColorLightInt)
                setTextColor(colorModel.backgroundTitleColorBoldInt)
                setBackgroundColor(colorModel.backgroundColorSelectedInt)
            }
            etNagadAmount.showKeyboard()
            layoutNagadBtn.apply {
                setNagadDrawable(this)
                // The lambda calls afterClickNagad, which starts the payment directly once the
                // amount passes its checks.
                setOnClickListener { afterClickNagad(binding) }
            }
            tvNagad.setTextColor(colorModel.toolbarColorInt)
            Glide.with(activity).load(Uri.parse("file:///android_asset/images/donation/banking/nagad.png")).into(ivNagad)

            loadNagadWhenWithoutLogin(binding)
        }
    }

    private fun setNagadDrawable(view: View) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()
        // Gives both Nagad buttons the same ripple background, built from the toolbar palette and
        // a 5 dp value converted to pixels.
        drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarTitleColorInt,
            colorModel.toolbarSubTitleColorInt,
            drawableUtils.dpToPx(5),
            colorModel.toolbarColorInt,
            1
        ).also { view.background = it }
    }

    private fun loadNagadWhenWithoutLogin(binding: ActivityNagadBinding) {
        // Starts from the signed-in layout and switches only when no user response is stored, so a
        // repeat call after sign-in brings back the direct payment button.
        binding.layoutNagadBtn.visibility = View.VISIBLE
        binding.layoutNagadWhenNotLoggedIn.visibility = View.GONE
        val colorModel = getColorModel()
        val userResponse = context.getUserResponseStr()
        // Null and empty both count as signed out; in that case the receipt button, which goes
        // through sign-in, replaces the direct one.
        if (userResponse.isNullOrEmpty()) {
            binding.layoutNagadBtn.visibility = View.GONE
            binding.layoutNagadWhenNotLoggedIn.visibility = View.VISIBLE
            binding.tvMessage.setTextColor(colorModel.backgroundTitleColorLightInt)
            Glide.with(this).load(Uri.parse("file:///android_asset/images/donation/banking/nagad.png")).into(binding.ivNagadWithReceipt)
            binding.tvNagadWithReceipt.setTextColor(colorModel.toolbarColorInt)
            binding.layoutNagadWithReceipt.apply {
                setNagadDrawable(this)
                setOnClickListener { payWithNagadWithReceipt(binding) }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK goes on, and a cancelled sign-in leaves the screen unchanged. The payment
        // uses whatever amount is still in the field, then setupUI runs again so the signed-in
        // layout shows.
        if (requestCode == NAGAD_REGISTRATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                startNagadDonationActivity()
                setupUI()
            }
        }

        if (requestCode == AFTER_NAGAD_PAYMENT_REQUEST_CODE) {
            var title = ""
            var message = ""
            // -1 means no payment code, so a missing extras bundle or a missing key falls into the
            // non-success branch.
            var nagadPaymentCode = -1
            val extras = data?.extras
            if (extras != null) {
                if (extras.containsKey("title")) title = extras.getString("title", "")
                if (extras.containsKey("message")) message = extras.getString("message", "")
                if (extras.containsKey("KEY_NAGAD_PAYMENT_CODE")) nagadPaymentCode = extras.getInt("KEY_NAGAD_PAYMENT_CODE")
            }
            // Code 0 is the only value treated as success: the screen closes with RESULT_OK and
            // passes the title and message to the activity that started it.
            if (nagadPaymentCode == 0) {
                // pass title and message back along with the result
                val intent = Intent()
                intent.putExtra("title", title)
                intent.putExtra("message", message)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Example: a blank title with message "Failed" gives a dialog with only that
                // message; a title and a message together give a titled dialog; both blank give
                // the cancellation toast.
                if (title.isBlank() && message.isBlank()) {
                    val cancelled = "Nagad payment cancelled!"
                    showToast(cancelled)
                } else if (title.isNotBlank() && message.isNotBlank()) {
                    showConfirmationDialog(title, message)
                } else if (title.isNotBlank() || message.isNotBlank()) {
                    showConfirmationDialog(message = if (title.isNotBlank()) title else message)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // Maps the toolbar's up arrow to ordinary back navigation.
                onBackPressed() // this is default back
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region Custom Functions
    private fun showConfirmationDialog(title: String? = null, message: String) {
        val confirmationDialog = ConfirmationDialog(activity, getColorModel())
        confirmationDialog.showDialog(title, message)
    }

    fun showToast(message: String) {
        if (utils == null)
            utils = Utils()
        // Shown at the bottom of the screen with a 100 dp vertical offset converted to pixels.
        utils!!.showToast(activity, message, Gravity.BOTTOM, 0, com.utils.Utils.dpToPx(100))
    }

    private fun afterClickNagad(binding: ActivityNagadBinding) {
        val minimum = MinimumAmountModel()
        val sAmount = binding.etNagadAmount.text.toString()
        // The checks run in order and stop at the first one that fails: text that doesn't parse as
        // an Int, then empty or below 1, then below MinimumAmountModel's minimum, then no network.
        // Example: "0" parses, so it reaches the second check and gets the enter-amount toast.
        // Because the first check already passed, the later toInt calls can't throw.
        if (sAmount.isNotEmpty() && !isIntSupported(sAmount)) {
            val maxAmountBn = com.utils.Utils.getBanglaNumber("1000000000")
            val msg = "সর্বোচ্চ এমাউন্ট $maxAmountBn টাকা।"
            showToast(msg)
        } else if (sAmount.isEmpty() || sAmount.toInt() < 1) {
            val msg = "দয়া করে নগদের অ্যামাউন্ট দিন।"
            showToast(msg)
        } else if (sAmount.isEmpty() || sAmount.toInt() < minimum.minimumAmount) {
            showToast(minimum.minimumAmountMessage)
        } else if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            showToast(Constants.localizedString.checkInternet)
        } else {
            startNagadDonationActivity()
        }
    }

    /**
     * Uses the same checks as afterClickNagad but opens sign-in on success; the amount stays in
     * the field and startNagadDonationActivity reads it again when sign-in returns OK.
     */
    private fun payWithNagadWithReceipt(binding: ActivityNagadBinding) {
        val minimum = MinimumAmountModel()
        val sAmount = binding.etNagadAmount.text.toString()
        if (sAmount.isNotEmpty() && !isIntSupported(sAmount)) {
            val maxAmountBn = com.utils.Utils.getBanglaNumber("1000000000")
            val msg = "সর্বোচ্চ এমাউন্ট $maxAmountBn টাকা।"
            showToast(msg)
        } else if (sAmount.isEmpty() || sAmount.toInt() < 1) {
            val msg = "দয়া করে নগদের অ্যামাউন্ট দিন।"
            showToast(msg)
        } else if (sAmount.isEmpty() || sAmount.toInt() < minimum.minimumAmount) {
            showToast(minimum.minimumAmountMessage)
        } else if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            showToast(Constants.localizedString.checkInternet)
        } else {
            // for Nagad Registration
            val intent = Intent(activity, AuthenticationActivity::class.java)
            intent.putExtra("will_finish_activity", true)
            // activity is this screen, so the result comes back to this class's onActivityResult
            // under NAGAD_REGISTRATION_REQUEST_CODE.
            activity.startActivityForResult(intent, NAGAD_REGISTRATION_REQUEST_CODE)
        }
    }

    private fun isIntSupported(input: String): Boolean {
        return try {
            // Any exception from toInt, such as from non-digit text or a value outside the Int
            // range, gives false; "-5" parses, so it is left to the below-1 check.
            input.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun startNagadDonationActivity() {
        // Sends the raw text of the field as a String extra, not the parsed number, so callers
        // must check it first.
        val sAmount = binding.etNagadAmount.text.toString()

        val intent = Intent(context, NagadWebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("amount", sAmount)
        intent.putExtras(bundle)
        startActivityForResult(intent, AFTER_NAGAD_PAYMENT_REQUEST_CODE)
    }

    override fun onDestroy() {
        // Hides the keyboard opened in setupUI before the activity is torn down.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }
    // endregion
}
