/*
 * Shows the payment details for sending money through one of two transfer apps and copies bank
 * details to the clipboard. The choice arrives as the WhichSendMoney intent extra, with a title
 * and an optional footer message. onCreate reads the extras first, then builds the toolbar, then
 * themes and fills the views, because later steps read what earlier ones set. Only the
 * TAP_TAP_SEND choice shows the birth year line and the wallet and bank cards. Every copy action
 * writes to the clipboard and shows a toast.
 */
package com.melvolio.biniyog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.biniyog.OtherBiniyogActivity.WhichSendMoney
import com.melvolio.biniyog.utils.MobileBanking
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.format
import com.melvolio.core_module.getColorBlueThemeWise
import com.melvolio.core_module.getColorGreenThemeWise
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.isLightTheme
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.showCustomToast
import com.melvolio.core_module.textSize
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.visibility
import com.melvolio.databinding.ActivitySendMoneyBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.Keys
import com.utils.TextSelectCallback
import com.utils.helpers.setWhatsApp
import com.utils.setImageTintColor

/**
 * One screen whose content depends on whichSendMoney. Any value other than TAP_TAP_SEND, null
 * included, gets the other app's package and the reduced layout.
 */
class SendMoneyActivity : BaseActivity() {

    /**
     * Stays null when the extra is absent. Every comparison below then treats it as not
     * TAP_TAP_SEND.
     */
    private var whichSendMoney: OtherBiniyogActivity.WhichSendMoney? = null
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate. After that,
     * every view lookup goes through this one instance.
     */
    private val binding by lazy {
        ActivitySendMoneyBinding.inflate(layoutInflater)
    }
    private val hafiziUtils by lazy { Utils() }
    /**
     * Stays empty when the title extra is absent. It becomes the toolbar text, which MobileBanking
     * later reads as its dialog title.
     */
    private var headerTitle = ""
    /**
     * When blank, tvMessage is hidden instead of showing an empty box.
     */
    private var bottomMessage = ""
    /**
     * Shown after every clipboard write, whichever view was tapped.
     */
    private val bankInfoCopiedMsg = "Account Details copied to clipboard"

    /**
     * The order matters. loadBundle fills headerTitle and whichSendMoney before initActionBar
     * writes the title. loadTheme runs last because it reads both values and the title text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadBundle()
        initActionBar(binding.appBar)
        loadTheme(binding)
        // Both system back and the toolbar arrow end in afterBackPressed, so back behavior is
        // changed in one place.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
    }

    /**
     * Each key is checked with containsKey, so a missing extra leaves the field's default instead
     * of overwriting it.
     */
    private fun loadBundle() {
        intent.extras?.let {
            if (it.containsKey(Keys.KEY_TITLE)) headerTitle = it.getString(Keys.KEY_TITLE, "")
            if (it.containsKey(Keys.KEY_MESSAGE)) bottomMessage = it.getString(Keys.KEY_MESSAGE, "")
            if (it.containsKey(Keys.KEY_WHICH_SEND_MONEY)) {
                // API 33 and later use the typed getSerializable overload. Older versions use the
                // deprecated untyped call plus a cast.
                whichSendMoney = if (isFromAPI(Build.VERSION_CODES.TIRAMISU)) {
                    it.getSerializable(
                        Keys.KEY_WHICH_SEND_MONEY, OtherBiniyogActivity.WhichSendMoney::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(Keys.KEY_WHICH_SEND_MONEY) as OtherBiniyogActivity.WhichSendMoney
                }
            }
        }
    }

    /**
     * Hides the built-in title and shows a back arrow. The title goes into the custom tvTitle view
     * instead.
     */
    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // Replaces the static chevron set just above whenever the drawable utility returns a
            // themed arrow. Otherwise the chevron stays.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }
        appBar.appBar.setNavigationOnClickListener { afterBackPressed() }
        appBar.tvTitle.run {
            text = headerTitle
            this.textSize(23f)
        }

    }

    /**
     * Colors the chrome, sets the logos, wires the phone card and the name fields, then shows or
     * hides the bank section by whichSendMoney.
     */
    private fun loadTheme(binding: ActivitySendMoneyBinding) {
        binding.appBar.run {
            StatusNavigation(activity).setStatusNavigationColor(null, null)
            fixContentOverlappingIssue(this@SendMoneyActivity, colorModel, colorUtils)
            appBar.setBackgroundColor(colorModel.toolbarColorInt)
            tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        }
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.whatsAppSupport.setWhatsApp(
            "8801700000000",
            colorModel,
            drawableUtils
        )

        binding.cvBkashNagadRocket.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        binding.tvBkashNagadRocket.setTextColor(colorModel.backgroundTitleColorInt)
        binding.cvBank.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        binding.tvBank.setTextColor(colorModel.backgroundTitleColorInt)

        // The constructor gets a folder prefix and a .png suffix, and the calls inside the block
        // pass bare image names.
        AssetImage(activity, "images/biniyog/banking/", ".png").let { assetImage ->
            with(assetImage) {
                // Only ivBkash has separate light and dark images, chosen by isLightTheme. The
                // other two logos use one image each.
                binding.ivBkash.setImageFromAsset(
                    if (isLightTheme()) "bkash_light" else "bkash_dark"
                )
                binding.ivNagad.setImageFromAsset("nagad")
                binding.ivRocket.setImageFromAsset("rocket")
            }
        }
        // The tag and dialog title are fixed here. Only the store package changes: TAP_TAP_SEND
        // gets the taptap package, anything else gets the send_wave package.
        MobileBanking(
            dialogTitle = binding.appBar.tvTitle.text.toString(),
            playStorePackage = resources.getString(
                if (whichSendMoney == WhichSendMoney.TAP_TAP_SEND) R.string.taptap_send_app_package else R.string.send_wave_app_package
            ),
            drawableUtils = drawableUtils,
            colorModel = colorModel,
            tag = "send_wave / tap_tap_send",
            hafiziUtils = hafiziUtils
        ).run {
            // Binds the phone card, its text and its copy icon to the phone, HTML and copy-message
            // string resources. Null goes to the first and last parameters.
            mobileBankingItem(
                this@SendMoneyActivity,
                null,
                binding.cardViewSendMoney,
                binding.tvPhone,
                binding.ivCopySendMoney,
                R.string.send_money_phone,
                R.string.send_money_phone_html,
                R.string.copy_message,
                null
            )
        }
        binding.tvFirstName.run {
            setTextColor(colorModel.backgroundTitleColorInt)
            // Kotlin evaluates arguments left to right. So the color span starts at the length
            // before the append and ends at the length after it. For "First Name: " that is 12 to
            // 12 plus the value's length.
            SpannableStringBuilder("First Name: ").let {
                val styleStart = it.length
                val style = StyleSpan(Typeface.BOLD)
                it.setSpan(
                    ForegroundColorSpan(colorModel.backgroundTitleColorInt),
                    it.length,
                    it.append(resources.getText(R.string.send_money_first_name)).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // styleStart was taken before the append, so the bold span covers only the
                // appended value, not the label.
                it.setSpan(
                    style,
                    styleStart,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                this.text = it
            }
        }
        binding.tvLastName.run {
            setTextColor(colorModel.backgroundTitleColorInt)
            // Same layout as the first name. The label "Last Name: " is 11 characters, so both
            // spans start at 11.
            SpannableStringBuilder("Last Name: ").let {
                val styleStart = it.length
                val style = StyleSpan(Typeface.BOLD)
                it.setSpan(
                    ForegroundColorSpan(colorModel.backgroundTitleColorInt),
                    it.length,
                    it.append(resources.getText(R.string.send_money_last_name)).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    style,
                    styleStart,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                this.text = it
            }
        }
        binding.tvBirthYear.run {
            // The birth year line is visible only for TAP_TAP_SEND. It is still built for the
            // other choice, only hidden.
            visibility(whichSendMoney == WhichSendMoney.TAP_TAP_SEND)
            setTextColor(colorModel.backgroundTitleColorInt)
            SpannableStringBuilder("Birth Year: ").let {
                val styleStart = it.length
                val style = StyleSpan(Typeface.BOLD)
                it.setSpan(
                    ForegroundColorSpan(colorModel.backgroundTitleColorInt),
                    it.length,
                    it.append(resources.getText(R.string.send_money_birth_year)).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    style,
                    styleStart,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                this.text = it
            }
        }
        binding.tvMessage.run {
            // A blank or whitespace-only footer from the extras hides this view.
            visibility(bottomMessage.isNotBlank())
            background = drawableUtils.getDrawable(colorModel.backgroundColorSelectedInt, drawableUtils.dpToPx(10), 0, 0)
            setTextColor(colorModel.backgroundTitleColorInt)
            text = bottomMessage
        }
        //bKash, nagad, rocket & bank
        if (whichSendMoney == WhichSendMoney.TAP_TAP_SEND) {
            binding.cvBkashNagadRocket.isVisible = true
            binding.cvBank.isVisible = true
            binding.ibblBankPayment.root.isVisible = true
            //IBBL BANK INFO
            binding.ibblBankPayment.run {
                setUpBankInfo(
                    colorModel = colorModel,
                    cardView = cvBank,
                    cvBankLogo = cvBankLogo,
                    ivBankLogo = ivBankLogo,
                    tvBankLogo = tvBankLogo,
                    bankLogoName = "logo_ibbl.png",
                    bankLogoText = if (isBanglaLanguage()) "ইসলামী ব্যাংক" else "Islami Bank",
                    cvBankInfo = cvBankInfo,
                    tvBankInfo = tvBankInfo,
                    cvCopy = cvBankCopy,
                    layoutCopy = layoutBankCopy,
                    ivCopy = ivBankCopy,
                    tvCopy = tvBankCopy,
                    bankInfoText = getIslamiBankInfo()
                )
            }
        } else {
            binding.cvBkashNagadRocket.isVisible = false
            binding.cvBank.isVisible = false
            binding.ibblBankPayment.root.isVisible = false
        }
    }

    /**
     * Only finishes the activity, with no result set.
     */
    private fun afterBackPressed() {
        finish()
    }

    /**
     * Styles one bank card. The outer card uses the plain background, and the logo and info cards
     * use a derived middle color. The info card, the info text and the copy button each copy
     * bankInfoText when tapped.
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
        val bankCardViewBgColor = colorModel.backgroundColorInt
        // getMiddleColor takes the plain and selected backgrounds. Its result is reused for the
        // logo card and the info card.
        val cvColor = getMiddleColor(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelected2Int
        )

        cardView.setCardBackgroundColor(bankCardViewBgColor)
        cvBankLogo.setCardBackgroundColor(cvColor)
        // Unlike the phone logos, this path names the file with its extension under
        // images/biniyog/.
        ivBankLogo.setImageFromAsset(activity, "images/biniyog/$bankLogoName")
        tvBankLogo.run {
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            text = bankLogoText
        }

        cvBankInfo.setCardBackgroundColor(cvColor)
        //ibbl bank text
        cvBankInfo.onClickBankInfo(bankInfoText)
        tvBankInfo.run {
            text = bankInfoText
            setTextColor(colorModel.backgroundTitleColorInt)
            // Selectable text lets a user copy part of the details. TextSelectCallback supplies
            // the selection action mode.
            setTextIsSelectable(true)
            customSelectionActionModeCallback = TextSelectCallback(activity, this)
        }
        // The click listener on the text gives a single tap a full copy, separate from the
        // long-press selection.
        tvBankInfo.onClickBankInfo(bankInfoText)
        cvCopy.run {
            setCardBackgroundColor(getColorGreenThemeWise())
            onClickBankInfo(bankInfoText)
        }
        // The ripple goes on the inner layout, with 5dp corners, over the card's green background.
        layoutCopy.background = drawableUtils.getAdaptiveRippleDrawable(
            getColorGreenThemeWise(),
            getColorBlueThemeWise(),
            CornerRadius.all(drawableUtils.dpToPx(5f).toFloat())
        )
        tvCopy.run {
            setTextColor(Color.WHITE)
            text = Constants.localizedString.copy
        }
        ivCopy.setImageTintColor(Color.WHITE)
    }

    /**
     * Extension so one line wires any view to copy the same text.
     */
    private fun View.onClickBankInfo(bankInfo: CharSequence) {
        setOnClickListener { copyBankInfo(bankInfo) }
    }

    /**
     * Builds a plain-text clip labeled bank_info from the given CharSequence, then shows
     * bankInfoCopiedMsg.
     */
    private fun copyBankInfo(text: CharSequence) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "bank_info", text
            )
        )
        showCustomToast(this, bankInfoCopiedMsg)
    }

    /**
     * Builds six label-value lines joined by five newlines, with no trailing newline. Each label
     * is formatted bold and each value with the theme-wise green. The result is both shown and
     * copied, so changing it changes both.
     */
    private fun getIslamiBankInfo(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append("Bank: ".format(isBold = true))
            .append(
                "Islami Bank Bangladesh PLC".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append("Acc Name: ".format(isBold = true))
            .append("SAMPLE ACCOUNT HOLDER".format(color = getColorGreenThemeWise()))
            .append("\n")
            .append("Acc No: ".format(isBold = true))
            .append("12345678901234567".format(color = getColorGreenThemeWise()))
            .append("\n")
            .append("Branch: ".format(isBold = true))
            .append(
                "Mohammadpur Krishi Market Branch".format(
                    color = getColorGreenThemeWise()
                )
            )
            .append("\n")
            .append("SWIFT Code: ".format(isBold = true))
            .append("IBBLBDDH".format(color = getColorGreenThemeWise()))
            .append("\n")
            .append("Routing Number: ".format(isBold = true))
            .append("125263377".format(color = getColorGreenThemeWise()))
    }
}
