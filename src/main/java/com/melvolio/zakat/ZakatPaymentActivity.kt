/*
 * Shows a zakat payment screen: it themes the toolbar and body, embeds a payment view, and fills a
 * bank-transfer card whose details can be copied to the clipboard. onCreate attaches the lazily
 * inflated layout, sets up the toolbar, then calls loadTheme, which colors the views and calls
 * setUpBankInfo for the bank card. The system back press and the toolbar's up button both go to
 * afterBackPressed, which closes the screen. The info card, its text and the copy button all share
 * copyBankInfo through onClickBankInfo. The styled bank details are rebuilt from theme colors each
 * time dutchBanglaBankInfo is read.
 */
package com.melvolio.zakat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import com.melvolio.R
import com.melvolio.biniyog.ssl_commerce_zakat.SSLCommerceZakatPaymentView
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.withAlpha
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.showCustomToast
import com.melvolio.core_module.format
import com.melvolio.core_module.getColorBlueThemeWise
import com.melvolio.core_module.getColorGreenThemeWise
import com.melvolio.core_module.getColorRedThemeWise
import com.melvolio.databinding.ActivityZakatPaymentBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.TextSelectCallback
import com.utils.setImageTintColor
import com.utils.helpers.setWhatsApp

class ZakatPaymentActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated on first access in onCreate, when layoutInflater is usable;
     * every later reference gets that same binding.
     */
    private val binding: ActivityZakatPaymentBinding by lazy {
        ActivityZakatPaymentBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Fixed English text, unlike the title and copy label, which come from
     * Constants.localizedString; it is shown after every copy whatever the app language.
     */
    private val bankInfoCopiedMsg: String = "Account Details copied to clipboard"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first touch of binding inflates the layout; the views must be attached before the
        // theme and listeners below are applied to them.
        setContentView(binding.root)

        with(binding) {
            initActionBar(appBar)
            loadTheme(this)

            // The callback is tied to this activity's lifecycle; while it is enabled it takes the
            // back press instead of the default handling.
            onBackPressedDispatcher.addCallback(this@ZakatPaymentActivity) {
                afterBackPressed()
            }
        }
    }

    /**
     * Hides the action bar's own title because tvTitle in the toolbar layout shows the screen
     * name.
     */
    private fun initActionBar(appBarBinding: AppBarBinding) = with(appBarBinding) {
        setSupportActionBar(appBar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is set first, so an indicator is still shown when
            // getToolbarLeftArrow returns null.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // Prefer the theme-tinted arrow when one is available
            drawableUtils.getToolbarLeftArrow(activity, colorModel)
                ?.let {
                    setHomeAsUpIndicator(it)
                }
        }
        // The up arrow takes the same exit path as the system back press.
        appBar.setNavigationOnClickListener {
            afterBackPressed()
        }

        tvTitle.text = Constants.localizedString.mZakat
    }

    private fun loadTheme(binding: ActivityZakatPaymentBinding) = with(binding) {
        with(appBar) {
            with(colorModel) {
                StatusNavigation(activity).setStatusNavigationColor(null, null)
                fixContentOverlappingIssue(colorModel, colorUtils)

                appBar.setBackgroundColor(toolbarColorInt)
                tvTitle.setTextColor(toolbarTitleColorInt)
            }
        }
        rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        // The body uses the selected background color at 0.7 alpha, set apart from the root's
        // plain background.
        layoutBody.setBackgroundColor(
            withAlpha(
                colorModel.backgroundColorSelected2Int,
                0.7f
            )
        )

        with(cvBottomPaymentOptionMsg) {
            setCardBackgroundColor(colorModel.backgroundColorInt)
        }
        with(tvBottomPaymentOptionMsg) {
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }

        // Built only for its effect on the sslCommerceZakat views; the instance is not kept.
        SSLCommerceZakatPaymentView(
            baseActivity = this@ZakatPaymentActivity,
            binding = sslCommerceZakat,
        )

        // The included bank layout supplies every view; the label is picked by isBanglaLanguage,
        // and the body text comes from the dutchBanglaBankInfo getter.
        with(dbblBankPaymentZakat) {
            setUpBankInfo(
                colorModel = colorModel,
                cvBank = cvBank,
                cvBankLogo = cvBankLogo,
                ivBankLogo = ivBankLogo,
                tvBankLogo = tvBankLogo,
                bankLogoName = "logo_dbbl.png",
                bankLogoText = if (isBanglaLanguage()) "ডাচ্-বাংলা ব্যাংক" else "Dutch Bangla Bank",
                cvBankInfo = cvBankInfo,
                tvBankInfo = tvBankInfo,
                cvCopy = cvBankCopy,
                layoutCopy = layoutBankCopy,
                ivCopy = ivBankCopy,
                tvCopy = tvBankCopy,
                bankInfoText = dutchBanglaBankInfo
            )
        }

        whatsAppSupport.setWhatsApp(
            whatsAppSupportNumber = "8801000000000",
            colorModel = colorModel,
            drawableUtils = drawableUtils
        )
    }

    /**
     * The single exit used by both the back callback and the toolbar navigation listener.
     */
    private fun afterBackPressed() {
        finish()
    }

    /**
     * Colors the bank card's views, loads the logo, and makes the info card, info text and copy
     * button each copy the same bankInfoText.
     */
    private fun setUpBankInfo(
        colorModel: ColorModel,
        cvBank: CardView,
        cvBankLogo: CardView,
        ivBankLogo: ImageView,
        tvBankLogo: TextView,
        bankLogoName: String,
        bankLogoText: String,
        cvBankInfo: CardView,
        tvBankInfo: TextView,
        cvCopy: CardView,
        layoutCopy: ViewGroup,
        ivCopy: ImageView,
        tvCopy: TextView,
        bankInfoText: SpannableStringBuilder,
    ) {
        with(colorModel) {
            with(drawableUtils) {

                val bankColor = backgroundColorInt
                // The logo and info cards use a color between the base and selected backgrounds,
                // so they stand out from the outer card painted with plain backgroundColorInt.
                val bankLogoBgColor =
                    getMiddleColor(backgroundColorInt, backgroundColorSelected2Int)

                with(cvBank) {
                    setCardBackgroundColor(bankColor)
                }

                with(cvBankLogo) {
                    setCardBackgroundColor(bankLogoBgColor)
                }

                with(ivBankLogo) {
                    // The logo file name is put after a fixed asset folder, e.g. "logo_dbbl.png"
                    // gives "images/biniyog/logo_dbbl.png".
                    ivBankLogo.setImageFromAsset(
                        activity,
                        "images/biniyog/$bankLogoName"
                    )
                }

                with(tvBankLogo) {
                    setTextColor(backgroundTitleColorBoldInt)
                    text = bankLogoText
                }

                with(cvBankInfo) {
                    setCardBackgroundColor(bankLogoBgColor)
                    // Tapping anywhere on the info card copies the full details.
                    onClickBankInfo(cvBankInfo, bankInfoText)
                }

                with(tvBankInfo) {
                    text = bankInfoText
                    onClickBankInfo(tvBankInfo, bankInfoText)
                    setTextColor(backgroundTitleColorInt)
                    // Selection lets a user copy part of the text, while a tap still copies all of
                    // it through the listener above.
                    setTextIsSelectable(true)
                    customSelectionActionModeCallback = TextSelectCallback(activity, tvBankInfo)
                }


                with(cvCopy) {
                    setCardBackgroundColor(getColorGreenThemeWise())
                    onClickBankInfo(cvCopy, bankInfoText)
                }

                with(layoutCopy) {
                    // The copy button's ripple is green at rest and blue when pressed, with 5 dp
                    // corners converted to pixels.
                    background =
                        getAdaptiveRippleDrawable(
                            normalColor = getColorGreenThemeWise(),
                            pressedColor = getColorBlueThemeWise(),
                            radii = dpToPx(5f)
                        )
                }

                with(tvCopy) {
                    setTextColor(Color.WHITE)
                    text = Constants.localizedString.copy
                }
                // White icon and label keep contrast on the green copy button.
                ivCopy.setImageTintColor(Color.WHITE)
            }
        }
    }

    /**
     * The listener captures the builder passed at setup, so later taps copy that same text even if
     * theme colors change afterward.
     */
    private fun onClickBankInfo(view: View, bankInfo: CharSequence) {
        view.setOnClickListener {
            copyBankInfo(bankInfo)
        }
    }

    private fun copyBankInfo(bankInfo: CharSequence) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "bank_info" is the clip's label; the copied content is bankInfo itself.
        val clip = ClipData.newPlainText("bank_info", bankInfo)
        clipboard.setPrimaryClip(clip)

        // The toast is shown only after the clip has been set.
        showCustomToast(
            context = this,
            message = bankInfoCopiedMsg
        )
    }

    /**
     * Each read builds a new builder, so colors come from the current theme; here it is read once,
     * in loadTheme. Every label is bold and each value gets blue, red or green; lines end with
     * "\n" except the last.
     */
    private val dutchBanglaBankInfo: SpannableStringBuilder
        get() {
            return SpannableStringBuilder()
                .append("Bank: ".format(isBold = true))
                .append("Dutch-Bangla ".format(color = getColorBlueThemeWise()))

                .append("Bank".format(color = getColorRedThemeWise()))
                .append(" PLC".format(color = getColorGreenThemeWise()))
                .append("\n")

                .append("Acc Name: ".format(isBold = true))
                .append("Example Trust".format(color = getColorBlueThemeWise()))
                .append("\n")

                .append("Acc No: ".format(isBold = true))
                .append("1234567890123".format(color = getColorRedThemeWise()))
                .append("\n")

                .append("Branch: ".format(isBold = true))
                .append(
                    "Shyamoli Branch (Formerly, Ring Road Branch)".format(
                        color = getColorGreenThemeWise()
                    )
                )
                .append("\n")

                .append("SWIFT Code: ".format(isBold = true))
                .append("DBBLBDDH".format(color = getColorBlueThemeWise()))
                .append("\n")

                .append("Routing Number: ".format(isBold = true))
                .append("090263978".format(color = getColorRedThemeWise()))
        }
}
