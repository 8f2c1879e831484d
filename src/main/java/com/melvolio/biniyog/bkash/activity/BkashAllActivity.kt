/*
 * Runs the bKash deposit screen: it lists a merchant number and one to three personal numbers
 * through MobileBanking, takes an amount, checks it, and opens BkashWebViewCheckoutActivity for a
 * result. onCreate must keep its order: init copies colours from colorModel into nullable fields
 * and sets activity, and loadTheme later force-unwraps both. initActionBar must also run before
 * loadTheme, because loadTheme reads the toolbar title as the dialog title. When the checkout
 * screen returns code 0, this screen passes title and message back with RESULT_OK and closes. Any
 * other outcome stays here and shows a dialog or a toast.
 */
package com.melvolio.biniyog.bkash.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast


import com.bumptech.glide.Glide
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.model.Checkout
import com.melvolio.biniyog.utils.LogoLayoutComponents
import com.melvolio.biniyog.utils.MinimumAmountModel
import com.melvolio.biniyog.utils.MobileBanking
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.bkashColor
import com.melvolio.core_module.bkashContentColor
import com.melvolio.core_module.bkashPressedColor
import com.melvolio.core_module.withAlpha
import com.melvolio.core_module.important_classes.BiniyogData
import com.melvolio.core_module.important_classes.BiniyogMethod
import com.melvolio.core_module.important_classes.BiniyogOrigin
import com.melvolio.core_module.important_classes.BiniyogType
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashAllBinding
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.bkashImageName
import com.utils.helpers.setWhatsApp

import java.io.Serializable

/**
 * context, activity, colorModel, colorUtils and drawableUtils are not declared in this class; it
 * uses them as inherited members, and init assigns context and activity before anything else reads
 * them.
 */
class BkashAllActivity : BaseActivity() {
    /**
     * Created on the first showToast call and reused after that; it is a separate instance from
     * hafiziUtils.
     */
    private var utils: Utils? = null

    /**
     * These colour fields stay null until init runs; loadTheme uses !! on several of them, so
     * calling it first would throw.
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
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * sees the same view tree.
     */
    private val binding: ActivityBkashAllBinding by lazy {
        ActivityBkashAllBinding.inflate(
            layoutInflater
        )
    }

    /**
     * onActivityResult compares against this value to recognise results coming back from the
     * checkout screen.
     */
    private val AFTER_BKASH_PAYMENT_REQUEST_CODE = 11

    /**
     * Given to MobileBanking so the number cards can use it.
     */
    private val hafiziUtils by lazy { Utils() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableAutoFill()
        setContentView(binding.root)
        init()
        initActionBar()
        loadTheme()
        setupUI()
    }

    /**
     * From API 26 on, this removes the whole window tree from autofill, including the amount
     * field; older versions skip it and keep default autofill.
     */
    private fun disableAutoFill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }


    private fun init() {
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

    /**
     * The home indicator is first set to ic_chevron_left and then replaced by the themed arrow
     * from drawableUtils when that call returns non-null.
     */
    private fun initActionBar() {
        val binding = this.binding
        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)

            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }

        }
        // loadTheme later reads this text as the MobileBanking dialog title, so it has to be set
        // before that point.
        binding.appBar.tvTitle.setText(R.string.bkash_biniyog)
    }

    private fun loadTheme() {
        val binding = this.binding
        // activity!! depends on init having assigned activity earlier in onCreate.
        StatusNavigation(activity!!)
            .setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)


        binding.appBar.apply {
            appBar.setBackgroundColor(toolbarColor!!)
            tvTitle.setTextColor(toolbarTitleColor!!)
        }
        // MULTIPLY tints the spinner's existing pixels with the colourful title colour instead of
        // replacing them.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)
        )

        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.layoutBody.setBackgroundColor(
            colorModel.backgroundColorSelected2Int.withAlpha(0.7f)
        )
        binding.cardBkash.setCardBackgroundColor(backgroundColor!!)
        binding.cvBottomPaymentOptionMsg.setCardBackgroundColor(backgroundColor!!)
        binding.tvBottomPaymentOptionMsg.setTextColor(colorfulTitleColor!!)

        // The dialog title is copied from the toolbar text set in initActionBar.
        val mobileBanking = MobileBanking(
            dialogTitle = binding.appBar.tvTitle.text.toString(),
            playStorePackage = getResources().getString(R.string.bkash_app_package),
            drawableUtils = drawableUtils,
            colorModel = colorModel,
            tag = "bkash",
            hafiziUtils = hafiziUtils
        )

        // with makes mobileBanking an implicit receiver for setupAmountLayout, which is called on
        // the amount container with the amount field.
        with(mobileBanking) {
            binding.layoutAmount.setupAmountLayout(binding.etBkashAmount)
        }

        // The merchant card is bound as a PAYMENT entry, while the personal cards below are bound
        // as SEND_MONEY.
        mobileBanking.mobileBankingItem(
            activity,
            BiniyogData(
                BiniyogMethod.BKASH,
                BiniyogType.PAYMENT,
                BiniyogOrigin.LOCAL
            ),
            binding.cardViewBkashMerchant,
            binding.tvBkashMerchant,
            binding.ivCopyBkashMerchant,
            R.string.bkash_merchant_phone,
            R.string.bkash_merchant_text,
            R.string.bkash_merchant_message,
            LogoLayoutComponents(
                cardView = binding.layoutBkashMerchantLogo.cardView,
                layout = binding.layoutBkashMerchantLogo.linearLayout,
                textView = binding.layoutBkashMerchantLogo.textView,
                imageView = binding.layoutBkashMerchantLogo.imageView
            )
        )

        // The list holds one entry normally and three when isRamadanMonth returns true.
        val bkashPersonalList = mutableListOf<BkashPersonal>()
        bkashPersonalList += BkashPersonal(
            phoneResId = R.string.bkash_personal_phone,
            textResId = R.string.bkash_personal_text
        )
        if (com.utils.Utils.isRamadanMonth(activity)) {
            bkashPersonalList += listOf(
                BkashPersonal(
                    phoneResId = R.string.bkash_personal_phone2,
                    textResId = R.string.bkash_personal_text2
                ),
                BkashPersonal(
                    phoneResId = R.string.bkash_personal_phone3,
                    textResId = R.string.bkash_personal_text3
                )
            )
        }


        // Shuffle the list
        val randomizedList = bkashPersonalList.shuffled()
        // getOrNull returns null past the end, so with a single entry secondItem and thirdItem are
        // null and cards 2 and 3 become GONE.
        val firstItem = randomizedList.getOrNull(0)
        val secondItem = randomizedList.getOrNull(1)
        val thirdItem = randomizedList.getOrNull(2)

        // Because of the shuffle, which personal number lands in the first card can change each
        // time onCreate runs, including when the activity is recreated.
        if (firstItem != null) {
            binding.cardViewBkashPersonal.visibility = View.VISIBLE
            mobileBanking.mobileBankingItem(
                activity,
                BiniyogData(
                    BiniyogMethod.BKASH,
                    BiniyogType.SEND_MONEY,
                    BiniyogOrigin.LOCAL
                ),
                binding.cardViewBkashPersonal,
                binding.tvBkashPersonal,
                binding.ivCopyBkashPersonal,
                firstItem.phoneResId,
                firstItem.textResId,
                R.string.bkash_personal_message,
                LogoLayoutComponents(
                    cardView = binding.layoutBkashPersonalLogo.cardView,
                    layout = binding.layoutBkashPersonalLogo.linearLayout,
                    textView = binding.layoutBkashPersonalLogo.textView,
                    imageView = binding.layoutBkashPersonalLogo.imageView
                )
            )
        } else {
            binding.cardViewBkashPersonal.visibility = View.GONE
        }


        if (secondItem != null) {
            binding.cardViewBkashPersonal2.visibility = View.VISIBLE
            mobileBanking.mobileBankingItem(
                activity,
                BiniyogData(
                    BiniyogMethod.BKASH,
                    BiniyogType.SEND_MONEY,
                    BiniyogOrigin.LOCAL
                ),
                binding.cardViewBkashPersonal2,
                binding.tvBkashPersonal2,
                binding.ivCopyBkashPersonal2,
                secondItem.phoneResId,
                secondItem.textResId,
                R.string.bkash_personal_message,
                LogoLayoutComponents(
                    cardView = binding.layoutBkashPersonal2Logo.cardView,
                    layout = binding.layoutBkashPersonal2Logo.linearLayout,
                    textView = binding.layoutBkashPersonal2Logo.textView,
                    imageView = binding.layoutBkashPersonal2Logo.imageView
                )
            )
        } else {
            binding.cardViewBkashPersonal2.visibility = View.GONE
        }

        if (thirdItem != null) {
            binding.cardViewBkashPersonal3.visibility = View.VISIBLE
            mobileBanking.mobileBankingItem(
                activity,
                BiniyogData(
                    BiniyogMethod.BKASH,
                    BiniyogType.SEND_MONEY,

                    BiniyogOrigin.LOCAL
                ),
                binding.cardViewBkashPersonal3,
                binding.tvBkashPersonal3,
                binding.ivCopyBkashPersonal3,
                thirdItem.phoneResId,
                thirdItem.textResId,
                R.string.bkash_personal_message,
                LogoLayoutComponents(
                    cardView = binding.layoutBkashPersonal3Logo.cardView,
                    layout = binding.layoutBkashPersonal3Logo.linearLayout,
                    textView = binding.layoutBkashPersonal3Logo.textView,
                    imageView = binding.layoutBkashPersonal3Logo.imageView
                )
            )
        } else {
            binding.cardViewBkashPersonal3.visibility = View.GONE
        }

        // Binds the WhatsApp support view to a fixed number and styles it with the current colour
        // model and drawable helper.
        binding.whatsAppSupport.setWhatsApp("8801700000000", colorModel, drawableUtils)

    }

    /**
     * Pairs the string resource id of a personal number with the id of its label text; both are
     * passed to mobileBankingItem.
     */
    data class BkashPersonal(
        val phoneResId: Int,
        val textResId: Int
    )


    /**
     * Styles the amount field and the pay button, then wires the button to afterClickBkash.
     */
    private fun setupUI() {
        val colorModel = colorModel
        val drawableUtils = drawableUtils
        val binding = this.binding

        binding.etBkashAmount.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        binding.etBkashAmount.setTextColor(colorModel.backgroundTitleColorBoldInt)
        binding.etBkashAmount.setBackgroundColor(colorModel.backgroundColorSelected2Int)

        binding.cardBkashBtn.apply {
            setCardBackgroundColor(bkashColor)
            setOnClickListener {
                afterClickBkash(binding)
            }
        }

        /**
         * The button background is a ripple built from the bKash colours by
         * setPaymentButtonDrawable.
         */
        setPaymentButtonDrawable(binding.tvBkash)
        binding.tvBkash.setTextColor(bkashContentColor)

        /**
         * Loads the bKash logo from app assets; bkashImageName picks the file name from the
         * current light or dark theme.
         */
        Glide.with(activity).load(
            Uri.parse("file:///android_asset/images/biniyog/banking/${bkashImageName(isLightTheme())}")
        ).into(binding.ivBkash)

    }

    /**
     * Builds an adaptive ripple that switches from bkashColor to bkashPressedColor when pressed,
     * with all four corners rounded by 5dp converted to pixels.
     */
    private fun setPaymentButtonDrawable(view: View) {
        view.background = drawableUtils.getAdaptiveRippleDrawable(
            bkashColor, bkashPressedColor,
            CornerRadius.all(drawableUtils.dpToPx(5f).toFloat())
        )
    }

    /**
     * A missing extras bundle gives ("", "", -1), and so does each key that is absent on its own,
     * so the code below always has non-null strings.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AFTER_BKASH_PAYMENT_REQUEST_CODE) {

            val payload = data?.extras?.let { extras ->
                val title = if (extras.containsKey("title")) extras.getString("title")!!
                else ""
                val message = if (extras.containsKey("message")) extras.getString("message")!!
                else ""
                val code = if (extras.containsKey("KEY_BKASH_PAYMENT_CODE"))
                    extras.getInt("KEY_BKASH_PAYMENT_CODE")
                else -1

                Triple(title, message, code)
            } ?: Triple("", "", -1)

            val (title, message, code) = payload

            // Only code 0 counts as success; the -1 default and every other code go to the else
            // branch.
            if (code == 0) {
                val returnIntent = Intent().apply {
                    putExtra("title", title)
                    putExtra("message", message)
                }
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                // Example: a blank title with the message "Failed" takes the second branch and
                // shows a dialog with message "Failed" and a null title.
                when {
//                    Both title and message exist
                    title.isNotBlank() && message.isNotBlank() ->
                        showConfirmationDialog(title = title, message = message)

//                    Only one exists
                    title.isNotBlank() || message.isNotBlank() ->
                        showConfirmationDialog(message = title.ifBlank { message })

//                    Both are empty means Bkash was cancelled
                    else -> showToast("Bkash payment cancelled!")
                }
            }


        }

    }

    /**
     * The up button finishes without calling setResult, so the caller receives Android's default
     * RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    //============================================================//
    /*Actual Payment or local related code are listed below*/

    private fun showConfirmationDialog(title: String? = null, message: String) {
        // A null title is passed straight to showDialog, which is how the single-text case appears
        // without a title.
        val dialog = ConfirmationDialog(activity, colorModel)
        dialog.showDialog(title, message)
    }

    /**
     * Places the toast 100 px above the bottom edge of layoutBkashBtn. Example: with the view's
     * top at 800 px and a height of 120, y = 820. The position is read from the current layout, so
     * it only makes sense after the view has been laid out.
     */
    fun showToast(message: String) {
        if (utils == null)
            utils = Utils()

        val layoutToolbar = binding.layoutBkashBtn
        val location = IntArray(2)
        layoutToolbar.getLocationOnScreen(location)
        val y = location[1] + layoutToolbar.height - 100

        utils!!.showToast(
            activity,
            SpannableString(message),
            Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, y
        )
    }

    /**
     * Strings that Integer.parseInt rejects, such as "99999999999", skip straight to the
     * maximum-amount message. Parsable values are checked in order: below 1, below minimumAmount,
     * no network, and only then is checkout started. Example: "-5" parses, and -5 < 1 gives the
     * enter-amount toast.
     */
    private fun afterClickBkash(binding: ActivityBkashAllBinding) {
        val minimumAmountModel = MinimumAmountModel()

        val amount = binding.etBkashAmount.text.toString()
        if (amount.isEmpty() || isIntSupported(amount)) {

            if (amount.isEmpty() || amount.toInt() < 1) {
                val amountMsg = "দয়া করে বিকাশের অ্যামাউন্ট দিন।"
                showToast(amountMsg)
            } else if (amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount) {
                showToast(minimumAmountModel.minimumAmountMessage)
            } else if (!NetworkUtilsKotlin.isNetworkAvailable(context!!)) {
                val networkMsg = Constants.localizedString.checkInternet
                showToast(networkMsg)

            } else {
                startBkashBiniyogActivity()
            }

        } else {
            val msg =
                "সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।"
            showToast(msg)
        }
    }

    /**
     * parseInt throws NumberFormatException for non-decimal text or for values outside the Int
     * range; either case returns false. A leading sign is accepted.
     */
    private fun isIntSupported(s: String): Boolean {
        return try {
            Integer.parseInt(s)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends the raw field text as the amount, together with the fixed version and intent values.
     * The Serializable cast picks the putExtra overload that takes a Serializable. The result
     * comes back to onActivityResult under AFTER_BKASH_PAYMENT_REQUEST_CODE.
     */
    private fun startBkashBiniyogActivity() {
        val checkout = Checkout().apply {
            amount = binding.etBkashAmount.text.toString()
            version = "two"
            intent = "sale"
        }
        val intent = Intent(context, BkashWebViewCheckoutActivity::class.java).apply {
            putExtra("values", checkout as Serializable)
        }
        startActivityForResult(intent, AFTER_BKASH_PAYMENT_REQUEST_CODE)
    }

    /**
     * Hides the keyboard before super.onDestroy, while the activity's window is still available to
     * the helper.
     */
    override fun onDestroy() {
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }
}
