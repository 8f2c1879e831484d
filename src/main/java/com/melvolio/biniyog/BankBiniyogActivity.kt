/*
 * Shows a screen with two bank-account cards, each holding a logo, a localized bank name, a styled
 * multi-line account block and a copy button. onCreate inflates the binding and sets up the
 * toolbar, then loadTheme colors the screen and calls setUpBankInfo once per bank, passing that
 * bank's views from the binding and a SpannableStringBuilder from one of the two builder methods.
 * Tapping a bank's info card, its text or its copy button puts that bank's block on the clipboard
 * and shows a toast. Both system back and toolbar navigation go through afterBackPressed, which
 * only finishes the activity.
 */
package com.melvolio.biniyog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.format
import com.melvolio.core_module.getColorBlueThemeWise
import com.melvolio.core_module.getColorGreenThemeWise
import com.melvolio.core_module.getColorRedThemeWise
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.databinding.ActivityBankBiniyogBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.TextSelectCallback
import com.utils.helpers.setWhatsApp
import com.utils.setImageTintColor

class BankBiniyogActivity : BaseActivity() {

    /**
     * Built on first access in onCreate; the same instance is later handed to loadTheme, so every
     * view touched there belongs to the hierarchy passed to setContentView.
     */
    private val binding by lazy {
        ActivityBankBiniyogBinding.inflate(layoutInflater)
    }
    /**
     * Used here only to show the copy confirmation toast.
     */
    private val hafiziUtils by lazy {
        Utils()
    }
    /**
     * Fixed English text, unlike the copy button label, which comes from
     * Constants.localizedString.
     */
    private val bankInfoCopiedMsg = "Account Details copied to clipboard"

    //region Override Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be set as content before the toolbar is installed and the views are styled
        // below.
        setContentView(binding.root)
        binding.apply {
            initActionBar(appBar)
            loadTheme(this)
        }
        // Registered with this activity as lifecycle owner, so the callback goes away with the
        // activity; system back then behaves the same as the toolbar arrow.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    //endregion

    //region Init Functions

    private fun initActionBar(appBar: AppBarBinding) {
        // Must run before supportActionBar is read, otherwise the apply block below sees null and
        // does nothing.
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The resource arrow is set first as a fallback; the themed arrow replaces it only
            // when getToolbarLeftArrow returns non-null.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }
        // Sends the toolbar's up arrow straight to afterBackPressed instead of the options-menu
        // path.
        appBar.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }
        // Title comes from the launching intent's "title" extra; if that extra is missing, the
        // value is null and the title shows as empty.
        appBar.tvTitle.text = intent.getStringExtra("title")
    }

    //endregion

    //region Other load Functions

    private fun loadTheme(binding: ActivityBankBiniyogBinding) {
        // The nested scopes let tvTitle and the inner appBar resolve on AppBarBinding, the bank
        // views on the activity binding, and names such as toolbarColorInt on colorModel.
        with(binding) {
            with(appBar) {
                with(colorModel) {
                    StatusNavigation(activity).setStatusNavigationColor(null, null)
                    this@BankBiniyogActivity.fixContentOverlappingIssue(colorModel, colorUtils)
                    appBar.setBackgroundColor(toolbarColorInt)
                    tvTitle.setTextColor(toolbarTitleColorInt)
                    rootLayout.setBackgroundColor(backgroundColorInt)
                    // Sets up the support contact view with a fixed number, using the current
                    // colorModel and drawableUtils for its styling.
                    whatsAppSupport.setWhatsApp(
                        whatsAppSupportNumber = "8801000000000",
                        colorModel = colorModel,
                        drawableUtils = drawableUtils
                    )

                    // Islami Bank logo + name + account
                    setUpBankInfo(
                        colorModel,
                        cvIbbl,
                        cvIbblLogo,
                        ivIbblLogo,
                        tvIbblLogo,
                        "logo_ibbl.png",
                        if (isBanglaLanguage()) "ইসলামী ব্যাংক" else "Islami Bank",
                        cvIbblInfo,
                        tvIbblInfo,
                        cvIbblCopy,
                        layoutIbblCopy,
                        ivIbblCopy,
                        tvIbblCopy,
                        getIslamiBankInfo()
                    )

                    // DBBL logo + name + account
                    setUpBankInfo(
                        colorModel,
                        cvDbbl,
                        cvDbblLogo,
                        ivDbblLogo,
                        tvDbblLogo,
                        "logo_dbbl.png",
                        if (isBanglaLanguage()) "ডাচ্-বাংলা ব্যাংক"
                        else "Dutch Bangla Bank",
                        cvDbblInfo,
                        tvDbblInfo,
                        cvDbblCopy,
                        layoutDbblCopy,
                        ivDbblCopy,
                        tvDbblCopy,
                        getDutchBanglaBankInfo()
                    )
                }
            }
        }
    }

    /**
     * Three views get the same copy-on-click handler: the info card, the info text and the copy
     * card. Each call captures only its own bankInfoText, so the two banks never copy each other's
     * block.
     */
    private fun setUpBankInfo(
        colorModel: ColorModel,
        cardView: CardView,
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
        bankInfoText: SpannableStringBuilder
    ) {
        with(colorModel) {
            // drawableUtils is a receiver here so that getAdaptiveRippleDrawable and dpToPx
            // resolve on it.
            with(drawableUtils) {
                cardView.setCardBackgroundColor(backgroundColorSelected2Int)
                cvBankLogo.setCardBackgroundColor(backgroundColorInt)
                // The asset path is the fixed folder plus the given file name, for example
                // "logo_ibbl.png" becomes "images/biniyog/logo_ibbl.png".
                ivBankLogo.setImageFromAsset(activity, "images/biniyog/$bankLogoName")
                tvBankLogo.setTextColor(backgroundTitleColorBoldInt)
                tvBankLogo.text = bankLogoText
                cvBankInfo.setCardBackgroundColor(backgroundColorInt)
                cvBankInfo.onClickBankInfo(bankInfoText)
                //region Setup Bank Info
                tvBankInfo.text = bankInfoText
                tvBankInfo.setTextColor(backgroundTitleColorInt)
                // The text is made selectable and given a custom selection action-mode callback,
                // and it also gets the copy listener below.
                tvBankInfo.setTextIsSelectable(true)
                tvBankInfo.customSelectionActionModeCallback =
                    TextSelectCallback(activity, tvBankInfo)
                tvBankInfo.onClickBankInfo(bankInfoText)
                //endregion
                //region Setup Copy
                cvCopy.setCardBackgroundColor(getColorGreenThemeWise())
                cvCopy.onClickBankInfo(bankInfoText)
                // The ripple background uses the green theme color as its base and blue as its
                // second color, with all four corners rounded by 5dp converted to pixels.
                layoutCopy.background = getAdaptiveRippleDrawable(
                    getColorGreenThemeWise(),
                    getColorBlueThemeWise(),
                    CornerRadius.all(dpToPx(5f).toFloat())
                )
                // The label and icon are white so they stand out on the green copy card.
                tvCopy.setTextColor(Color.WHITE)
                tvCopy.text = Constants.localizedString.copy
                ivCopy.setImageTintColor(Color.WHITE)
                //endregion
            }
        }
    }

    /**
     * Private extension so any view can be wired to copy the given text; the lambda keeps a
     * reference to the CharSequence passed at setup time.
     */
    private fun View.onClickBankInfo(
        bankInfoText: CharSequence
    ) {
        setOnClickListener {
            copyBankInfo(bankInfoText)
        }
    }

    //endregion

    //region Other Functions

    private fun copyBankInfo(bankInfo: CharSequence) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Wraps the text in a plain-text clip labelled "bank_info"; setPrimaryClip then replaces
        // whatever the clipboard held.
        val clip = ClipData.newPlainText("bank_info", bankInfo)
        clipboard.setPrimaryClip(clip)
        // Confirms the copy with the fixed message, placed at the bottom through hafiziUtils.
        hafiziUtils.showToast(
            activity,
            bankInfoCopiedMsg,
            Gravity.BOTTOM,
            0,
            20
        )
    }

    private fun afterBackPressed() {
        // Only closes this screen and returns nothing to the caller.
        finish()
    }

    /**
     * Builds six lines, each made of a label passed through format with isBold = true and a value
     * passed through format with the green theme color. Lines are joined with "\n" and there is no
     * trailing newline, so copied text ends with the last value. Colors are read when this runs,
     * during loadTheme, so a later theme change is not reflected.
     */
    private fun getIslamiBankInfo(): SpannableStringBuilder {
        val text = SpannableStringBuilder()
            .append(
                "Bank: ".format(
                    isBold = true
                )
            )
            .append(
                "Islami Bank Bangladesh PLC".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "Acc Name: ".format(
                    isBold = true
                )
            )
            .append(
                "ACMEWORKS LTD".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "Acc No: ".format(
                    isBold = true
                )
            )
            .append(
                "00000000000000000".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "Branch: ".format(
                    isBold = true
                )
            )
            .append(
                "Mohammadpur Krishi Market Branch".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "SWIFT Code: ".format(
                    isBold = true
                )
            )
            .append(
                "IBBLBDDH".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "Routing Number: ".format(
                    isBold = true
                )
            )
            .append(
                "125263377".format(
                    color = getColorGreenThemeWise()
                )
            )
        // Returned mutable and unshared; each call creates a fresh builder.
        return text
    }

    /**
     * Same six labels in the same order as the first builder, but the values cycle through the
     * blue, red and green theme colors. The bank name itself is split into three pieces so each
     * piece can take a different color.
     */
    private fun getDutchBanglaBankInfo(): SpannableStringBuilder {
        val text = SpannableStringBuilder()
            .append(
                "Bank: ".format(
                    isBold = true
                )
            )
            .append(
                "Dutch-Bangla ".format(
                    color = getColorBlueThemeWise()
                )
            )
            .append(
                "Bank".format(
                    color = getColorRedThemeWise()
                )
            )
            .append(
                " PLC".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "Acc Name: ".format(
                    isBold = true
                )
            )
            .append(
                "ACME WORKS LTD".format(
                    color = getColorBlueThemeWise()
                )
            )
            .append("\n")
            .append(
                "Acc No: ".format(
                    isBold = true
                )
            )
            .append(
                "0000000000000".format(
                    color = getColorRedThemeWise()
                )
            )
            .append("\n")
            .append(
                "Branch: ".format(
                    isBold = true
                )
            )
            .append(
                "Mohammadpur Branch".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append(
                "SWIFT Code: ".format(
                    isBold = true
                )
            )
            .append(
                "DBBLBDDH".format(
                    color = getColorBlueThemeWise()
                )
            )
            .append("\n")
            .append(
                "Routing Number: ".format(
                    isBold = true
                )
            )
            .append(
                "090263286".format(
                    color = getColorRedThemeWise()
                )
            )
        // As with the first builder, the last line has no "\n", so the clipboard text ends with
        // the final value.
        return text
    }

    //endregion

}
