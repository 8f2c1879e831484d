/*
 * Lets the user enter an amount and start a Nagad payment, and shows a merchant number, shuffled
 * personal numbers and a WhatsApp support button through MobileBanking. onCreate runs init,
 * initActionBar, loadTheme and setupUI in that order. init sets activity and the color fields that
 * the later steps read, and loadTheme reads the toolbar title that initActionBar sets. A click on
 * the Nagad button checks the amount in afterClickNagad and, if it passes, opens
 * NagadWebViewActivity for a result under request code 11. onActivityResult reads a title, a
 * message and a payment code from the returned extras, then either finishes with RESULT_OK or
 * reports the outcome by toast or dialog.
 */
package com.melvolio.biniyog.nagad.activity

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
import com.melvolio.biniyog.utils.LogoLayoutComponents
import com.melvolio.biniyog.utils.MinimumAmountModel
import com.melvolio.biniyog.utils.MobileBanking
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.important_classes.BiniyogData
import com.melvolio.core_module.important_classes.BiniyogMethod
import com.melvolio.core_module.important_classes.BiniyogOrigin
import com.melvolio.core_module.important_classes.BiniyogType
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.nagadColor
import com.melvolio.core_module.nagadContentColor
import com.melvolio.core_module.nagadPressedColor
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.withAlpha
import com.melvolio.databinding.ActivityNagadAllBinding
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.helpers.setWhatsApp

class NagadAllActivity : BaseActivity() {
    /**
     * Theme colors copied from colorModel in init. They stay 0 until init runs, so any step that
     * reads them must come after it.
     */
    private var backgroundColor: Int = 0
    private var backgroundColorSelected: Int = 0
    private var textColorLight: Int = 0
    private var textColor: Int = 0
    private var textColorBold: Int = 0
    private var toolbarColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var navigationColor: Int = 0
    private var colorfulTitleColor: Int = 0
    private var colorfulTitleColorBold: Int = 0
    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every later view
     * lookup goes through this one instance.
     */
    private val binding by lazy {
        ActivityNagadAllBinding.inflate(layoutInflater)
    }

    private val hafiziUtils by lazy { Utils() }
    /**
     * Created on first use in showToast, separately from the lazy hafiziUtils that is handed to
     * MobileBanking.
     */
    private lateinit var utils: Utils

    /**
     * Tags the NagadWebViewActivity launch so onActivityResult can tell its result apart from any
     * other result.
     */
    private val AFTER_NAGAD_PAYMENT_REQUEST_CODE = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableAutoFill()
        setContentView(binding.root)

        init()
        initActionBar()
        loadTheme()
        setupUI()
    }

    private fun disableAutoFill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the whole window's view tree, including the amount field, from autofill.
            // The flag exists only from API 26, hence the version check.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }


    /**
     * Sets activity and context, then copies colorModel's colors into fields. initActionBar passes
     * activity to getToolbarLeftArrow and loadTheme uses the color fields, so this must run first.
     */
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


    private fun initActionBar() {
        with(binding.appBar)
        {
            setSupportActionBar(appBar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // The resource chevron is only the fallback. It stays when getToolbarLeftArrow
                // returns null; otherwise the themed drawable replaces it.
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)


                drawableUtils.getToolbarLeftArrow(
                    activity,
                    colorModel
                )?.let {
                    setHomeAsUpIndicator(it)
                }
            }

            // loadTheme reads this text back as the MobileBanking title, so it must be set before
            // loadTheme runs.
            tvTitle.setText(R.string.nagad_biniyog)
        }
    }


    private fun loadTheme() {
        val binding = binding

        StatusNavigation(activity).setStatusNavigationColor(
            null, null
        )

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        with(binding.appBar)
        {
            appBar.setBackgroundColor(toolbarColor)
            tvTitle.setTextColor(toolbarTitleColor)
        }


        binding.rootLayout.setBackgroundColor(backgroundColor)

        // MULTIPLY tints the spinner's indeterminate drawable with the colorful title color.
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorfulTitleColor,
            PorterDuff.Mode.MULTIPLY
        )

        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.layoutBody.setBackgroundColor(
            withAlpha(
                colorModel.backgroundColorSelected2Int, 0.7f
            )
        )


        binding.cardNagad.setCardBackgroundColor(backgroundColor)
        binding.cvBottomPaymentOptionMsg.setCardBackgroundColor(backgroundColor)
        binding.tvBottomPaymentOptionMsg.setTextColor(colorfulTitleColor)


        //setup amount layout
        val toolbarTitle = binding.appBar.tvTitle.text.toString()
        val appPackage = resources.getString(R.string.nagad_app_package)
        // One MobileBanking instance, tagged "nagad", fills the amount layout and all three number
        // cards below. They therefore share the same drawableUtils, colorModel and hafiziUtils.
        val mobileBanking = MobileBanking(
            toolbarTitle, appPackage,
            drawableUtils = drawableUtils,
            colorModel = colorModel,
            tag = "nagad",
            hafiziUtils = hafiziUtils
        ).apply {
            binding.layoutAmount.setupAmountLayout(binding.etNagadAmount)
        }

        // Each entry pairs a phone string resource with its label resource. Adding a second entry
        // would make the second personal card appear.
        val personalList = arrayListOf(
            NagadPersonal(
                R.string.nagad_personal_phone,
                R.string.nagad_personal_text
            )
        )

        mobileBanking.apply {
            // The merchant card is always filled and typed as PAYMENT, while the personal cards
            // below are typed as SEND_MONEY.
            mobileBankingItem(
                this@NagadAllActivity,
                BiniyogData(
                    BiniyogMethod.NAGAD,
                    BiniyogType.PAYMENT,
                    BiniyogOrigin.LOCAL
                ),
                binding.cardViewNagadMerchant,
                binding.tvNagadMerchant,
                binding.ivCopyNagadMerchant,
                R.string.nagad_merchant_phone,
                R.string.nagad_merchant_text,
                R.string.nagad_merchant_message,
                LogoLayoutComponents(
                    binding.layoutNagadMerchantLogo.cardView,
                    binding.layoutNagadMerchantLogo.linearLayout,
                    binding.layoutNagadMerchantLogo.imageView,
                    binding.layoutNagadMerchantLogo.textView
                )
            )

            // Shuffling picks which personal number goes in the first card; with one entry
            // secondPersonal is always null, so the second card is hidden.
            personalList.shuffled().let { shuffledList ->
                val firstPersonal = shuffledList.getOrNull(0)
                val secondPersonal = shuffledList.getOrNull(1)

                if (firstPersonal != null) {
                    binding.cardViewNagadPersonal.visibility = View.VISIBLE

                    mobileBankingItem(
                        this@NagadAllActivity,
                        BiniyogData(
                            BiniyogMethod.NAGAD,
                            BiniyogType.SEND_MONEY,
                            BiniyogOrigin.LOCAL
                        ),
                        binding.cardViewNagadPersonal,
                        binding.tvNagadPersonal,
                        binding.ivCopyNagadPersonal,
                        firstPersonal.phoneResId,
                        firstPersonal.textResId,
                        R.string.nagad_personal_message,
                        LogoLayoutComponents(
                            binding.layoutNagadPersonalLogo.cardView,
                            binding.layoutNagadPersonalLogo.linearLayout,
                            binding.layoutNagadPersonalLogo.imageView,
                            binding.layoutNagadPersonalLogo.textView
                        )
                    )
                } else binding.cardViewNagadPersonal.visibility = View.GONE

                if (secondPersonal != null) {
                    binding.cardViewNagadPersonal2.visibility = View.VISIBLE

                    mobileBankingItem(
                        this@NagadAllActivity,
                        BiniyogData(
                            BiniyogMethod.NAGAD,
                            BiniyogType.SEND_MONEY,
                            BiniyogOrigin.LOCAL
                        ),
                        binding.cardViewNagadPersonal2,
                        binding.tvNagadPersonal2,
                        binding.ivCopyNagadPersonal2,
                        secondPersonal.phoneResId,
                        secondPersonal.textResId,
                        R.string.nagad_personal_message,
                        LogoLayoutComponents(
                            binding.layoutNagadPersonal2Logo.cardView,
                            binding.layoutNagadPersonal2Logo.linearLayout,
                            binding.layoutNagadPersonal2Logo.imageView,
                            binding.layoutNagadPersonal2Logo.textView
                        )
                    )
                } else binding.cardViewNagadPersonal2.visibility = View.GONE
            }
        }

        // Binds the support button to a fixed number, styled with the theme's colors and
        // drawables.
        binding.whatsAppSupport.setWhatsApp(
            "8801000000000",
            colorModel,
            drawableUtils
        )
    }


    /**
     * Styles the amount field and the Nagad button and loads the Nagad logo from the app's assets.
     * It only wires the click; all amount checks happen in afterClickNagad.
     */
    private fun setupUI() = with(binding) {
        val colorModel = colorModel
        val drawableUtils = drawableUtils
        with(etNagadAmount) {
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            setBackgroundColor(colorModel.backgroundColorSelected2Int)
        }

        with(cardNagadBtn) {
            setCardBackgroundColor(nagadColor)
            // The binding is passed so afterClickNagad reads the amount field at click time, not
            // at setup time.
            setOnClickListener { afterClickNagad(binding) }
        }

        setPaymentButtonDrawable(tvNagad)
        tvNagad.setTextColor(nagadContentColor)
        Glide.with(activity).load(Uri.parse("file:///android_asset/images/biniyog/banking/nagad.png"))
            .into(binding.ivNagad)
    }


    private fun setPaymentButtonDrawable(view: View) {
        val drawableUtils = drawableUtils
        val colorModel = colorModel
        // Uses 5 dp, converted to pixels by dpToPx, for all four corners.
        val cornerRadius = CornerRadius.all(drawableUtils.dpToPx(5.0f).toFloat())

        // The background shows nagadColor normally and nagadPressedColor while pressed.
        view.background = drawableUtils.getAdaptiveRippleDrawable(
            nagadColor,
            nagadPressedColor, cornerRadius
        )
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == AFTER_NAGAD_PAYMENT_REQUEST_CODE) {
            var title = ""
            var message = ""
            // -1 means no code came back; only 0 counts as success.
            var KEY_NAGAD_PAYMENT_CODE = -1

            val extras = data?.extras
            if (extras != null) {
                if (extras.containsKey("title")) {
                    title = extras.getString("title")!!
                }
                if (extras.containsKey("message")) {
                    message = extras.getString("message")!!
                }
                if (extras.containsKey("KEY_NAGAD_PAYMENT_CODE")) {
                    KEY_NAGAD_PAYMENT_CODE = extras.getInt("KEY_NAGAD_PAYMENT_CODE")
                }
            }



            //now manage the response
            if (KEY_NAGAD_PAYMENT_CODE == 0) {
                val intent = Intent().apply {
                    putExtra("title", title)
                    putExtra("message", message)
                }
                setResult(RESULT_OK, intent)
                finish()

            } else if (title.isBlank() && message.isBlank()) {
                showToast("Nagad payment cancelled!")

            } else if (title.isNotBlank() && message.isNotBlank()) {
                showConfirmationDialog(title, message)

            } else if (title.isNotBlank() || message.isNotBlank()) {
                showConfirmationDialog(message = if (title.isNotBlank()) title else message)
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * title defaults to null so callers can show a message-only dialog.
     */
    private fun showConfirmationDialog(title: String? = null, message: String) {
        ConfirmationDialog(activity, colorModel).showDialog(title, message)
    }

    /**
     * Places the toast at top center, with a y offset 100 px above the bottom edge of
     * layoutNagadBtn on screen. For example, a layout at screen y 1500 that is 200 px tall gives
     * an offset of 1600.
     */
    fun showToast(message: String) {
        if (!this::utils.isInitialized) {
            utils = Utils()
        }

        val borderLayImg = binding.layoutNagadBtn
        val position = IntArray(2)
        borderLayImg.getLocationOnScreen(position)
        // getLocationOnScreen gives screen coordinates and height is the laid-out height, so the
        // offset is only meaningful once the layout has been measured.
        val bottomMargin = position[1] + borderLayImg.height - 100
        val spannableString = SpannableString(message)

        utils.showToast(
            activity, spannableString,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            0, bottomMargin
        )
    }


    /**
     * The text must parse as an Int, be at least 1, and reach MinimumAmountModel's minimum. Only
     * then is the network checked and the web view started.
     */
    private fun afterClickNagad(binding: ActivityNagadAllBinding) {
        val minimumAmountModel: MinimumAmountModel = MinimumAmountModel()
        val amount = binding.etNagadAmount.text.toString()

        // Non-empty text that toInt rejects, such as "12a", "1.5" or "3000000000" (above
        // Int.MAX_VALUE), skips to the else branch and gets the maximum-amount message.
        if (amount.isEmpty() || isIntSupported(amount)) {
            // input field is empty OR amount has proper integer value
            if (amount.isEmpty() || amount.toInt() < 1) {
                val message = "দয়া করে নগদের অ্যামাউন্ট দিন।"
                showToast(message)

            } else if (amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount) {
                showToast(minimumAmountModel.minimumAmountMessage)

            } else {
                // The network is checked last, so an offline user still sees amount errors first.
                if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
                    val message = Constants.localizedString.checkInternet
                    showToast(message)
                    return
                }
                startNagadBiniyogActivity()
            }

        } else { //amount is not a valid integer
            // The limit shown is the fixed 1000000000 formatted by getBanglaNumber. It is only
            // displayed, never compared against the input.
            val amountStr = com.utils.Utils.getBanglaNumber("1000000000")

            val message = "সর্বোচ্চ এমাউন্ট $amountStr টাকা।"
            showToast(message)
        }
    }

    // Function to check if the string parses as an integer
    private fun isIntSupported(amount: String): Boolean {
        // toInt accepts only an optional leading sign and decimal digits, so spaces, separators
        // and decimal points fail. The catch turns that failure into false.
        return try {
            amount.toInt()
            true
        } catch (ignored: Exception) {
            false
        }
    }


    private fun startNagadBiniyogActivity() {
        // Re-reads the field instead of taking a checked value, so it relies on being called right
        // after afterClickNagad's checks. The raw string is passed under the key "amount".
        val amount = binding.etNagadAmount.text.toString()

        val intent = Intent(
            context,
            NagadWebViewActivity::class.java
        )
        val args = Bundle()
        args.putString("amount", amount)
        intent.putExtras(args)

        // Uses the same request code that onActivityResult checks; a result under any other code
        // would be ignored there.
        startActivityForResult(intent, AFTER_NAGAD_PAYMENT_REQUEST_CODE)
    }


    override fun onDestroy() {
        // Hides the keyboard before super.onDestroy, while the activity is still usable.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }

    /**
     * Holds a phone resource id and its label resource id for one personal card. Both are passed
     * to mobileBankingItem.
     */
    data class NagadPersonal(
        val phoneResId: Int,
        val textResId: Int
    )
}
