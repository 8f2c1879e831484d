/*
 * Builds a payment form for investing an amount through SSLCommerce, styled with the rocket
 * colors. It themes the amount field, currency selector and pay button from the activity's color
 * model, lets the user pick a currency from a popup, checks the typed amount and then hands the
 * payment call to the activity. The selected currency is the only state that changes: the picker
 * callback writes it and the button listener reads it at click time. While the call runs, a
 * progress layout takes the place of the form card, and the activity is finished on success.
 */
package com.melvolio.biniyog.ssl_commerce_biniyog

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.melvolio.biniyog.utils.setupAmountLayout
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.rocketColor
import com.melvolio.core_module.rocketContentColor
import com.melvolio.core_module.rocketPressedColor
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.showDebugLongToast
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutRocketSslCommerceBiniyogBinding
import com.melvolio.model.biniyog.MembershipId
import com.utils.biniyogAmount
import com.utils.hideKeyboard
import unnamed.CurrencyDialog
import unnamed.loadCurrenciesFromJson

/**
 * Holds no reference to the binding; each setup step gets it as a parameter, and the listeners
 * capture it.
 */
class SSLCommerceRocketBiniyog(
    private val baseActivity: BaseActivity,
    binding: LayoutRocketSslCommerceBiniyogBinding
) {
    // colores
    private val colorModel: ColorModel by lazy { baseActivity.colorModel }
    private val drawableUtils: DrawableUtils by lazy { baseActivity.drawableUtils }

    /**
     * Kept apart from currency so the minimum-amount rule can still compare against the default
     * code after the user switches currency.
     */
    private lateinit var bdCurrency : CurrencyDialog.Currency
    /**
     * The selected currency, starting equal to the default; read by the label, the hint and the
     * payment request.
     */
    private lateinit var currency : CurrencyDialog.Currency

    /**
     * Order matters: both lateinit currency fields must be assigned before setUpCurrency reads
     * currency, or Kotlin throws UninitializedPropertyAccessException.
     */
    init {
        initCurrency()
        loadTheme(binding)
        setUpCurrency(binding)
        setUpApply(binding)
    }


    private fun initCurrency() {
        // Default Currency
        val list = loadCurrenciesFromJson(baseActivity)
        // If the JSON list has no entry with code BDT, a built-in Taka entry is used, so the
        // lateinit fields are always set.
        bdCurrency = list.find { it.code ==  "BDT"} ?:  CurrencyDialog.Currency("Tk", "৳", "Bangladeshi Taka", "BDT", "\uD83C\uDDE7\uD83C\uDDE9")
        currency = bdCurrency
    }

    /// --------------------------------- setup ui ----------------------------------------------------------------------------
    private fun loadTheme(binding: LayoutRocketSslCommerceBiniyogBinding) {
        // progressbar
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY
        )

        // card view
        binding.cardViewBiniyog.setCardBackgroundColor(colorModel.backgroundColorInt)

        // layout amount
        binding.layoutAmount.setupAmountLayout(
            binding.etAmount, drawableUtils, colorModel
        )

        binding.etAmount.apply {
            // 5 dp converted to pixels and passed as a float, because CornerRadius takes float
            // radii.
            val radius = drawableUtils.dpToPx(5f)
            // etAmount
            background = drawableUtils.getDrawable(
                colorModel.backgroundColorSelected2Int,
                CornerRadius.all(radius.toFloat())
            )

            // hint text color
            setHintTextColor(colorModel.backgroundTitleColorLightInt)

            // Text Color
            setTextColor(colorModel.backgroundTitleColorInt)

            // cursor color
            setCursorColor(
                baseActivity, colorModel.backgroundColorSelectedInt, 3
            )
        }

        // Currency
        binding.cvCurrency.setCardBackgroundColor(colorModel.backgroundColorInt)
        // Only the second and third corner arguments get the 5 dp radius; the other two stay
        // square.
        binding.layoutCurrency.background = drawableUtils.getAdaptiveRippleDrawable(
            normalColor = colorModel.backgroundColorInt,
            pressedColor = colorModel.backgroundColorSelectedInt,
            cornerRadii = CornerRadius(0f, drawableUtils.dpToPx(5f).toFloat(), drawableUtils.dpToPx(5f).toFloat(), 0f)
        )

        // currency icon
        binding.ivCurrency.setImageTintColor(colorModel.backgroundTitleColorLightInt)

        // text currency
        binding.tvCurrency.setTextColor(colorModel.backgroundTitleColorInt)


        // biniyog button
        binding.cvBiniyogBtn.setCardBackgroundColor(rocketColor)
        binding.tvBiniyogBtn.background = drawableUtils.getAdaptiveRippleDrawable(
            rocketColor,
            rocketPressedColor,
            cornerRadii = CornerRadius.all(drawableUtils.dpToPx(5f).toFloat())
        )
        binding.tvBiniyogBtn.setTextColor(rocketContentColor)

        // icon
        Glide.with(baseActivity)
            .load(Uri.parse("file:///android_asset/images/biniyog/banking/rocket.png"))
            .into(binding.ivBiniyogBtn)
    }

    // currency
    private fun setUpCurrency(binding: LayoutRocketSslCommerceBiniyogBinding) {
        // currency
        setCurrencyText(binding)


        // The keyboard is closed before the popup is shown anchored to tvCurrency.
        binding.layoutCurrency.setOnClickListener {
            // hide keyboard
            binding.etAmount.hideKeyboard()

            CurrencyDialog(baseActivity).showCurrencyDialog(
                popupPositionView = binding.tvCurrency,
                onCurrencySelected = {
                    currency = it
                    setCurrencyText(binding)
                    showDebugLongToast(baseActivity, "Selected: ${it.name}")

                },
            )
        }
    }

    private fun setCurrencyText(binding: LayoutRocketSslCommerceBiniyogBinding) {
        // The label shows the flag emoji, then the code in parentheses, for example "(BDT)". The
        // hint ends with the native symbol, for example "(৳)" for the default.
        binding.tvCurrency.text = "${currency.emoji}  (${currency.code})"
        binding.etAmount.hint = "$biniyogAmount (${currency.symbolNative})"
    }


    // apply biniyog
    private fun setUpApply(binding: LayoutRocketSslCommerceBiniyogBinding) {
        binding.cvBiniyogBtn.setOnClickListener {
            // hide keyboard
            binding.etAmount.hideKeyboard()

            val amount  = binding.etAmount.text.toString().toDoubleOrNull()
            if (amount == null || amount <= 0.0){
                baseActivity.showLongToast("Please enter valid amount")
                return@setOnClickListener
            }

            // minimum amount
            if (currency.code == bdCurrency.code && amount < 10.0){
                // The minimum of 10 applies only while the selected code equals the default code.
                // For example, 5 is rejected in BDT but passes in any other currency.
                baseActivity.showLongToast("Minimum Amount should be 10")
                return@setOnClickListener
            }


            // all ok
            val membershipId = MembershipId.BINIYOG
            // The start and end callbacks switch the progress layout on and off around the
            // request. Success finishes the activity, so the form is not shown again.
            baseActivity.callSslCommercePaymentApi(
                membershipId = membershipId,
                currencyCode = currency.code,
                amount = amount,
                onApiStart = {
                    setupProgressBar(binding, true)
                },
                onApiEnd = {
                    setupProgressBar(binding, false)

                },
                onSuccess = {
                    baseActivity.finish()
                }
            )


        }

    }

    private fun setupProgressBar(
        binding: LayoutRocketSslCommerceBiniyogBinding,
        isProgressing: Boolean
    ) {
        // INVISIBLE rather than GONE keeps the space of both views, so the progress layout and the
        // card swap without shifting the layout.
        binding.layoutProgress.visibility = if (isProgressing) View.VISIBLE else View.INVISIBLE
        binding.cardViewBiniyog.visibility = if (isProgressing) View.INVISIBLE else View.VISIBLE

    }


}
