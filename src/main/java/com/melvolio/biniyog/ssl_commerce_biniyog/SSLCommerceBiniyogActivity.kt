/*
 * Collects an investment amount and a currency from the user, checks them, and starts an SSL
 * Commerce payment request. onCreate loads the currency list and picks a BDT default, then styles
 * the screen and wires up the currency picker and the submit button. The selected currency is
 * shared state: the picker callback replaces it and refreshes the labels, and the submit handler
 * reads it for the minimum-amount rule and for the request. While a request runs, the progress bar
 * takes the place of the input layout, and a successful request closes the screen.
 */
package com.melvolio.biniyog.ssl_commerce_biniyog

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.view.isVisible
import com.lorsano.BaseActivityOrientation
import com.melvolio.R
import com.melvolio.biniyog.utils.setupAmountLayout
import com.melvolio.core_module.getCdnBaseUrlBanking
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.setImageFromUrl
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.showDebugLongToast
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivitySslCommerceBiniyogBinding
import com.melvolio.model.biniyog.MembershipId
import com.utils.biniyog
import com.utils.biniyogAmount
import com.utils.hideKeyboard
import unnamed.CurrencyDialog
import unnamed.loadCurrenciesFromJson

class SSLCommerceBiniyogActivity : BaseActivityOrientation() {
    companion object {
        /**
         * Intent extra holding the image file name that loadTheme appends to the banking CDN base
         * URL; when it is absent, "others_bg.png" is used.
         */
        const val KEY_URL_IMAGE_PATH = "key_image_path"
    }

    //---------------------------------------------------------Vars------------------------------------------------------------------------------
    private val urlImagePath by lazy { intent?.getStringExtra(KEY_URL_IMAGE_PATH) ?: "others_bg.png" }
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use shares
     * that one view hierarchy.
     */
    private val binding by lazy { ActivitySslCommerceBiniyogBinding.inflate(layoutInflater) }

    // Payment data
    private lateinit var currency: CurrencyDialog.Currency
    /**
     * Both fields are lateinit and read by setCurrencyText, so initCurrency must run before any
     * view setup, or reading them throws UninitializedPropertyAccessException. bdCurrency stays
     * fixed as the default, while currency follows the user's choice.
     */
    private lateinit var bdCurrency: CurrencyDialog.Currency

    /**
     * Looks for the entry with code "BDT" in the loaded list; if the list has none, a hard-coded
     * BDT entry is built, so the default always exists.
     */
    private fun initCurrency() {
        val currencies = loadCurrenciesFromJson(this)
        // default Bangladesh
        val bd = currencies.find { it.code == "BDT" } ?: run {
            CurrencyDialog.Currency("Tk", "\u09f3", "Bangladeshi Taka", "BDT", "\ud83c\udde7\ud83c\udde9")
        }
        bdCurrency = bd
        // A fresh screen starts with the default selected, so the BDT minimum applies until the
        // user picks another currency.
        currency = bdCurrency
    }
    //----------------------------------------------------------Others section-----------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before the binding setup, because setUpCurrency renders the currency text from
        // the lateinit fields straight away.
        initCurrency()
        binding.apply {
            initActionBar()
            loadTheme(this)
            setUpCurrency(this)
            setUpApply(this)
        }
    }

    /**
     * Sets a plain back chevron first, then replaces it with a themed arrow only when
     * drawableUtils returns one; the built-in title is hidden and tvTitle shows the text instead.
     */
    private fun ActivitySslCommerceBiniyogBinding.initActionBar() {
        appBar.apply {
            setSupportActionBar(appBar)
            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.setDisplayShowHomeEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { drawable ->
                    it.setHomeAsUpIndicator(drawable)
                }
            }
            tvTitle.text = Constants.localizedString.biniyog
            // The navigation arrow simply closes the screen.
            appBar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    /**
     * Applies colorModel colors and drawables to each widget; it attaches no click behaviour.
     */
    private fun loadTheme(binding: ActivitySslCommerceBiniyogBinding) {
        binding.apply {
            // Status bar color handling
            StatusNavigation(activity).setStatusNavigationColor(null, null)
            this@SSLCommerceBiniyogActivity.fixContentOverlappingIssue(colorModel, colorUtils)
            // App Bar
            appBar.apply {
                appBar.setBackgroundColor(colorModel.toolbarColorInt)
                tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
            }
            // Screen
            root.setBackgroundColor(colorModel.backgroundColorSelected2Int)
            // Progressbar
            progressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(
                    colorModel.backgroundColorfulTitleColorInt,
                    PorterDuff.Mode.MULTIPLY
                )
            )
            // Card - Background
            cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
            // Image
            imageView.setImageFromUrl(getCdnBaseUrlBanking() + urlImagePath)

            // Biniyog layout
            cardViewBiniyog.apply {
                setCardBackgroundColor(colorModel.backgroundColorInt)
            }

            // amount
            layoutAmount.let { textInputLayout ->
                etAmount.let { editText ->
                    // TextInputLayout styling
                    textInputLayout.setupAmountLayout(etAmount, drawableUtils, colorModel)
                    // EditText styling
                    val cornerRadiusPx = drawableUtils.dpToPx(5f).toFloat()
                    // Corner radii are 5dp converted to pixels, so they scale with screen density.
                    editText.background = drawableUtils.getDrawable(
                        backgroundColor = colorModel.backgroundColorSelected2Int,
                        cornerRadius = CornerRadius.all(cornerRadiusPx)
                    )

                    // Text colors
                    editText.setHintTextColor(colorModel.backgroundTitleColorLightInt)
                    editText.setTextColor(colorModel.backgroundTitleColorInt)

                    editText.setCursorColor(activity, colorModel.backgroundColorSelectedInt, 3)
                }
            }

            // Currency layout
            cvCurrency.setCardBackgroundColor(colorModel.backgroundColorInt)
            layoutCurrency.let { currencyLayout ->
                val cornerRadius = drawableUtils.dpToPx(5f).toFloat()
                // Only the two right-hand corners get the 5dp radius; the left corners stay
                // square.
                currencyLayout.background = drawableUtils.getAdaptiveRippleDrawable(
                    normalColor = colorModel.backgroundColorInt,
                    pressedColor = colorModel.backgroundColorSelectedInt,
                    cornerRadii = CornerRadius(bottomRight = cornerRadius, topRight = cornerRadius)
                )
            }
            ivCurrency.setImageTintColor(colorModel.backgroundTitleColorLightInt)
            tvCurrency.setTextColor(colorModel.backgroundTitleColorInt)
            cvBiniyog.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
            btnBiniyog.apply {
                setTextColor(colorModel.backgroundColorfulTitleColorInt)
                background = drawableUtils.getAdaptiveRippleDrawable(
                    normalColor = colorModel.backgroundColorSelected2Int,
                    pressedColor = colorModel.backgroundColorSelectedInt,
                    cornerRadii = CornerRadius.all(drawableUtils.dpToPx(5f).toFloat())
                )
            }
        }
    }

    //----------------------------------------------------------setUpCurrency-----------------------------------------------------------------------------

    private fun setUpCurrency(binding: ActivitySslCommerceBiniyogBinding) = binding.run {
        // initialize text from initial currency
        setCurrencyText(this)
        // Tapping the currency area opens the picker; the keyboard is hidden first so it does not
        // stay over the dialog.
        layoutCurrency.setOnClickListener {
            // Hide the soft keyboard if it is visible when currency is clicked.
            etAmount.hideKeyboard()
            val dialog = CurrencyDialog(this@SSLCommerceBiniyogActivity)
            dialog.showCurrencyDialog(tvCurrency) { selected ->
                currency = selected
                setCurrencyText(this)
                showDebugLongToast(this@SSLCommerceBiniyogActivity, "Selected: ${selected.name}")
            }
        }
    }

    /**
     * For example, a currency with code "USD" shows its emoji, two spaces, then "(USD)", and the
     * amount hint ends with that currency's native symbol in parentheses.
     */
    private fun setCurrencyText(binding: ActivitySslCommerceBiniyogBinding) = binding.run {
        tvCurrency.text = "${currency.emoji}  (${currency.code})"
        etAmount.hint = "$biniyogAmount (${currency.symbolNative})"
    }
    //----------------------------------------------------------setUpApply-----------------------------------------------------------------------------

    private fun setUpApply(binding: ActivitySslCommerceBiniyogBinding) {
        binding.run {
            // Biniyog button
            btnBiniyog.apply {
                text = biniyog
                setOnClickListener {
                    // Hide the soft keyboard if it is visible when apply is clicked.
                    etAmount.hideKeyboard()
                    // Empty or non-numeric text gives null here.
                    val amount = etAmount.text.toString().toDoubleOrNull()
                    // The check is written as !(amount > 0.0) rather than amount <= 0.0, so input
                    // such as "NaN", which parses to a NaN double, is rejected as well; "0" and
                    // "-5" also fail.
                    if (amount == null || !(amount > 0.0)) {
                        showLongToast("Please enter valid amount")
                        return@setOnClickListener
                    }
                    // The minimum of 10 applies only when the chosen code matches the default's
                    // code: 5 in BDT is refused, while 5 in any other currency goes on to the
                    // request.
                    if (currency.code == bdCurrency.code && amount < 10.0) {
                        showLongToast("Minimum Amount should be 10")
                        return@setOnClickListener
                    }
                    // The callbacks show the progress bar when the request starts, restore the
                    // form when it ends, and close the screen on success.
                    this@SSLCommerceBiniyogActivity.callSslCommercePaymentApi(
                        membershipId = MembershipId.BINIYOG,
                        currencyCode = currency.code,
                        amount = amount,
                        onApiStart = {
                            setupProgressBar(binding, true)
                        },
                        onApiEnd = {
                            setupProgressBar(binding, false)
                        },
                        onSuccess = {
                            finish()
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows exactly one of progressBar and layoutBiniyog, so the form is hidden while a request is
     * running and comes back when it ends.
     */
    private fun setupProgressBar(binding: ActivitySslCommerceBiniyogBinding, isProgressing: Boolean) = binding.run {
        progressBar.isVisible = isProgressing
        layoutBiniyog.isVisible = !isProgressing
    }
}
