/*
 * Builds the zakat payment form and runs it. On construction it picks a default currency, applies
 * theme colors, wires the currency picker and then wires the pay button, in that order. The chosen
 * currency lives in a mutable field that three places share: the picker callback writes it, and
 * the label and hint text and the pay-button validation read it. The pay button checks the typed
 * amount and then passes the amount and currency code to the activity's payment call. That call's
 * callbacks swap in a progress view around the request and close the activity on success.
 */
package com.melvolio.biniyog.ssl_commerce_zakat

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.melvolio.biniyog.utils.setupAmountLayout
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.showDebugLongToast
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.zakatColor
import com.melvolio.core_module.zakatContentColor
import com.melvolio.core_module.zakatPressedColor
import com.melvolio.databinding.LayoutSslCommerceZakatBinding
import com.utils.hideKeyboard
import com.utils.zakatAmount
import unnamed.CurrencyDialog
import unnamed.CurrencyDialog.Currency
import unnamed.loadCurrenciesFromJson

class SSLCommerceZakatPaymentView(
    private val baseActivity: BaseActivity,
    binding: LayoutSslCommerceZakatBinding
) {

    /**
     * Currently chosen currency. The picker callback replaces it, and setCurrencyText and the pay
     * handler read it. It must be assigned by initCurrency before either of them runs, or lateinit
     * access throws.
     */
    private lateinit var currency: Currency
    /**
     * Reference currency that stays fixed. The minimum-amount rule applies only when the chosen
     * currency's code equals this one's.
     */
    private lateinit var bdCurrency: Currency
    private val colorModel: ColorModel by lazy { baseActivity.colorModel }
    private val drawableUtils: DrawableUtils by lazy { baseActivity.drawableUtils }

    /**
     * Order matters here: setUpCurrency calls setCurrencyText, which reads both lateinit fields,
     * so initCurrency has to come first.
     */
    init {
        initCurrency()
        loadTheme(binding)
        setUpCurrency(binding)
        setUpApply(binding)
    }

    private fun initCurrency() {
        // Takes the entry with code BDT from the asset-loaded list. If no entry has that code, a
        // hard-coded Taka currency is used instead, so the field is always set.
        bdCurrency = loadCurrenciesFromJson(baseActivity)
            .find { it.code == "BDT" }
            ?: Currency(
                symbol = "Tk",
                symbolNative = "৳",
                name = "Bangladeshi Taka",
                code = "BDT",
                emoji = "🇧🇩"
            )
        // The selection starts out as the reference currency.
        currency = bdCurrency
    }

    private fun loadTheme(binding: LayoutSslCommerceZakatBinding) = with(binding) {

        // MULTIPLY mode tints the spinner's drawable with the theme's title color.
        progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel.backgroundColorfulTitleColorInt,
            PorterDuff.Mode.MULTIPLY
        )

        cardViewZakat.setCardBackgroundColor(
            colorModel.backgroundColorInt
        )

        // Tapping one of the quick-amount chips fills etAmount (see setupAmountLayout).
        layoutAmount.setupAmountLayout(etAmount, drawableUtils, colorModel)
        // 5 dp in pixels. It rounds every corner of the amount field but only the right-hand
        // corners of the currency selector.
        val cornerSize = drawableUtils.dpToPx(5f).toFloat()
        etAmount.apply {
            background = drawableUtils.getDrawable(
                colorModel.backgroundColorSelected2Int,
                CornerRadius.all(cornerSize)
            )

            setHintTextColor(colorModel.backgroundTitleColorLightInt)

            setTextColor(colorModel.backgroundTitleColorInt)

            setCursorColor(
                context = baseActivity,
                color = colorModel.backgroundColorSelectedInt,
                3
            )
        }

        cvCurrency.setCardBackgroundColor(colorModel.backgroundColorInt)

        layoutCurrency.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            cornerRadii = CornerRadius(topRight = cornerSize, bottomRight = cornerSize)
        )

        ivCurrency.setImageTintColor(colorModel.backgroundTitleColorLightInt)
        tvCurrency.setTextColor(colorModel.backgroundTitleColorInt)

        cvZakatBtn.setCardBackgroundColor(zakatColor)

        tvZakatBtn.background = drawableUtils.getAdaptiveRippleDrawable(
            zakatColor,
            zakatPressedColor,
            cornerRadii = CornerRadius.all(drawableUtils.dpToPx(5f).toFloat())
        )
        tvZakatBtn.setTextColor(zakatContentColor)

        // The button icon is loaded by Glide from the app's bundled assets through a file URI.
        Glide.with(baseActivity)
            .load(Uri.parse("file:///android_asset/images/zakat/zakat.png"))
            .into(ivZakatBtn)
    }

    private fun setUpCurrency(binding: LayoutSslCommerceZakatBinding) {
        setCurrencyText(binding)

        // The keyboard is hidden before the dialog opens. The selection callback overwrites the
        // shared currency and then refreshes both the label and the hint.
        binding.layoutCurrency.setOnClickListener {
            hideKeyboard(binding.etAmount)
            CurrencyDialog(baseActivity).showCurrencyDialog(binding.tvCurrency) { selected ->
                currency = selected
                setCurrencyText(binding)
                showDebugLongToast(baseActivity, "Selected: ${selected.name}")
            }
        }
    }

    private fun setCurrencyText(binding: LayoutSslCommerceZakatBinding) = with(binding) {
        // Label is the emoji, two spaces, then the code in parentheses. The hint adds the native
        // symbol, for example ending in "(৳)" for the default currency.
        tvCurrency.text = "${currency.emoji}  (${currency.code})"
        etAmount.hint = "$zakatAmount (${currency.symbolNative})"
    }

    private fun setUpApply(binding: LayoutSslCommerceZakatBinding) {
        binding.cvZakatBtn.setOnClickListener {
            hideKeyboard(binding.etAmount)
            val amount = binding.etAmount.text.toString().toDoubleOrNull()

            // Written as !(amount > 0) rather than amount <= 0 so that NaN is also rejected. The
            // text "NaN" parses to NaN, and every comparison with NaN is false. Zero and negative
            // values fail here too.
            if (amount == null || !(amount > 0)) {
                baseActivity.showLongToast("Please enter valid amount")
                return@setOnClickListener
            }

            // The minimum applies only in the reference currency. For example, 5 BDT is rejected,
            // while 5 in any other currency continues to the payment call.
            if (currency.code == bdCurrency.code && amount < 10) {
                baseActivity.showLongToast("Minimum Amount should be 10")
                return@setOnClickListener
            }

            // The product id is a constant. onApiStart shows the progress view, onApiEnd restores
            // the form, and onSuccess closes the screen.
            baseActivity.callSslCommerceZakatPaymentApi(
                productId = 7,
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
                },
            )
        }
    }


    /**
     * isInvisible keeps both views in the layout while hiding one, so switching between them does
     * not shift the surrounding layout.
     */
    private fun setupProgressBar(binding: LayoutSslCommerceZakatBinding, isProgressing: Boolean) =
        with(binding) {
            layoutProgress.isInvisible = !isProgressing
            cardViewZakat.isInvisible = isProgressing
        }

}
