/*
 * Shows the payment details for one of three payment apps and lets the user copy them and open a
 * follow-up dialog. onCreate reads the intent extras into the title, message, details and whichPay
 * fields first; the action bar, the theming and the click handlers all read those fields
 * afterwards. Colours for every view come from one lazily built ColorModel. The card and the copy
 * icon share one click handler, which writes the details to the clipboard and opens
 * ConfirmationPlayStoreDialog with store packages chosen by whichPay. Bank rows appear only when
 * isBankVisible holds.
 */
package com.melvolio.biniyog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.format
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.isIndia
import com.melvolio.core_module.textSize
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityGPayBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.Keys
import com.utils.alertdialog.ConfirmationPlayStoreDialog
import com.utils.helpers.setWhatsApp
import com.utils.setImageTintColor

class OtherBiniyogActivity : AppCompatActivityLib() {

    private val binding: ActivityGPayBinding by lazy { ActivityGPayBinding.inflate(layoutInflater)}
    private val activity: OtherBiniyogActivity by lazy { this@OtherBiniyogActivity }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The !! throws on first access if initColorModel returns null; the first access happens in
     * initActionBar, when the toolbar arrow is built.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils: Utils by lazy { Utils() }

    /**
     * These four fields keep their defaults (empty strings or null) when the matching extra is
     * missing, so the screen still renders with a blank title, no logo and bank rows hidden.
     */
    private var title: String = ""
    private var message: String = ""
    private var details: String = ""
    private var whichPay: WhichPay? = null

    enum class WhichPay {
        PHONEPE,
        GOOGLE_PAY,
        PAYTM,
    }

    enum class WhichSendMoney {
        TAP_TAP_SEND,
        SEND_WAVE,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must run before initActionBar and loadTheme, because they read title, details and
        // whichPay when they build the views.
        loadBundle()
        initActionBar(binding.appBar)
        loadTheme(binding = binding)
        // System back and the toolbar up arrow both end in afterBackPressed, so the screen closes
        // the same way either way.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
    }

    private fun loadBundle() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey(Keys.KEY_TITLE)) {
                title = bundle.getString(Keys.KEY_TITLE, "")
            }

            if (bundle.containsKey(Keys.KEY_MESSAGE)) {
                message = bundle.getString(Keys.KEY_MESSAGE, "")
            }

            if (bundle.containsKey(Keys.KEY_DETAILS)) {
                details = bundle.getString(Keys.KEY_DETAILS, "")
            }

            if (bundle.containsKey(Keys.KEY_WHICH_PAY)) {
                // From API 33 the typed getSerializable overload is used; older versions use the
                // untyped call and cast the result to WhichPay.
                whichPay = if (isFromAPI(Build.VERSION_CODES.TIRAMISU)) {
                    bundle.getSerializable(Keys.KEY_WHICH_PAY, WhichPay::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(Keys.KEY_WHICH_PAY) as WhichPay
                }
            }
        }
    }

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            // The plain chevron is a fallback. It is replaced just below whenever
            // getToolbarLeftArrow returns a themed drawable.
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { drawable ->
                it.setHomeAsUpIndicator(drawable)
            }
        }
        appBar.appBar.setNavigationOnClickListener { afterBackPressed() }

        appBar.tvTitle.text = title
        appBar.tvTitle.textSize(23f)
    }

    private fun loadTheme(binding: ActivityGPayBinding) {
        binding.appBar.apply {
            StatusNavigation(activity).setStatusNavigationColor(null, null)
            activity.fixContentOverlappingIssue(colorModel, colorUtils)
            appBar.setBackgroundColor(colorModel.toolbarColorInt)
            tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        }
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.whatsAppSupport.setWhatsApp(
            "910000000000",
            colorModel,
            drawableUtils
        )

        val assetImage = AssetImage(activity, "images/biniyog/banking/", ".png")
        // whichPay selects the asset name passed to an AssetImage built with the banking folder
        // and ".png". For example, PAYTM gives "paytm". A null whichPay passes an empty string
        // through orEmpty.
        with(assetImage) { binding.ivLogo.setImageFromAsset(whichPay?.let { mWhichPay ->
            when (mWhichPay) {
                WhichPay.PHONEPE -> "phonepe"
                WhichPay.GOOGLE_PAY -> "googlepay"
                WhichPay.PAYTM -> "paytm"
            }
        }.orEmpty()) }

        binding.cardView.apply {
            setCardBackgroundColor(colorModel.backgroundColorInt)
            // The card and ivCopyPaymentInfo get the same handler, so tapping either copies the
            // same text and shows the same dialog.
            mobileBankingItemClick(binding.cardView)
        }

        binding.tvPhone.apply {
            // The details extra is shown with the highlighted colour through format, while the
            // view's base text colour is the normal title colour.
            text = details.format(color = colorModel.backgroundHighlightedTitleColorInt)
            setTextColor(colorModel.backgroundTitleColorInt)
        }

        binding.ivCopyPaymentInfo.apply {
            setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
            mobileBankingItemClick(binding.ivCopyPaymentInfo)
        }

        binding.tvFullName.apply {
            visibility = if (isBankVisible()) View.VISIBLE else View.GONE
            setTextColor(colorModel.backgroundTitleColorInt)
            // boldStart and colorStart are both read after the label is in the builder, so both
            // spans cover only the appended resource value. With "Full Name: " (11 chars) and a
            // value of n chars, each span runs from 11 to 11+n, and the label stays unstyled.
            text = SpannableStringBuilder("Full Name: ").apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = length
                val foregroundColorSpan =
                    ForegroundColorSpan(colorModel.backgroundTitleColorInt)
                val colorStart = length
                append(resources.getText(R.string.g_pay_full_name))
                setSpan(
                    foregroundColorSpan,
                    colorStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvIFSCCode.apply {
            visibility = if (isBankVisible()) View.VISIBLE else View.GONE
            setTextColor(colorModel.backgroundTitleColorInt)
            // Same span layout as the full-name row: the "IFSC Code: " label (11 chars) is
            // unstyled, and only the appended value is bold and coloured.
            text = SpannableStringBuilder("IFSC Code: ").apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = length
                val foregroundColorSpan =
                    ForegroundColorSpan(colorModel.backgroundTitleColorInt)
                val colorStart = length
                append(resources.getText(R.string.g_pay_ifsc_code))
                setSpan(
                    foregroundColorSpan,
                    colorStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvAccountNumber.apply {
            visibility = if (isBankVisible()) View.VISIBLE else View.GONE
            setTextColor(colorModel.backgroundTitleColorInt)
            // Same span layout again: the spans start after the 16-character "Account Number: "
            // label.
            text = SpannableStringBuilder("Account Number: ").apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = length
                val foregroundColorSpan =
                    ForegroundColorSpan(colorModel.backgroundTitleColorInt)
                val colorStart = length
                append(resources.getText(R.string.g_pay_account_number))
                setSpan(
                    foregroundColorSpan,
                    colorStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    // Bank account details are only shown for Google Pay outside India
    private fun isBankVisible() = whichPay == WhichPay.GOOGLE_PAY && !activity.isIndia()

    private fun afterBackPressed() {
        finish()
    }

    private fun mobileBankingItemClick(view: View) {
        view.setOnClickListener {
            // The copied text always begins with details. When bank rows are visible, each row's
            // displayed text, label included, follows on its own line. StringBuilder keeps only
            // the characters, so the bold and colour spans are not copied.
            val copyText = StringBuilder()
            copyText.append(details)
            if (isBankVisible()) {
                copyText.apply {
                    append("\n")
                    append(binding.tvFullName.text)
                    append("\n")
                    append(binding.tvIFSCCode.text)
                    append("\n")
                    append(binding.tvAccountNumber.text)
                }
            }
            copyData(copyText.toString())
            // When bank rows are shown, the dialog uses the copy_message resource; otherwise it
            // uses the message extra.
            val dialogMessage = if (isBankVisible()) {
                view.resources.getString(R.string.copy_message)
            } else message
            // The dialog body is the details enlarged to 1.2× in the highlight colour, then a
            // blank line, then dialogMessage, then the BiniyogConstants dialog text appended
            // directly with no separator.
            val mFinalMessage = SpannableStringBuilder().apply {
                append(
                    details.format(
                        sizeProportion = 1.2f,
                        color = colorModel.backgroundHighlightedTitleColorInt
                    )
                ).append("\n\n").append(dialogMessage)
                    .append(with(BiniyogConstants) { activity.getBiniyogDialogMsg() })
            }
            showConfirmationDialog(title, mFinalMessage)
        }
    }

    /**
     * The parameter shadows the details field, so the clip holds whatever text the handler built,
     * not just the raw extra. ClipData.newPlainText stores it as plain text under the label
     * "details".
     */
    private fun copyData(details: String) {
        val systemManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("details", details)
        systemManager.setPrimaryClip(clipData)
    }

    private fun showConfirmationDialog(
        title: String? = null,
        msg: SpannableStringBuilder
    ) {
        ConfirmationPlayStoreDialog(
            activity = activity,
            colorModel = colorModel
        ).showDialog(
            title = title,
            message = msg,
            playStorePackages = whichPay?.let { whichPay ->
                when (whichPay) {
                    WhichPay.PHONEPE -> BiniyogConstants.phonepePkgs
                    WhichPay.GOOGLE_PAY -> BiniyogConstants.googlePayPkgs
                    WhichPay.PAYTM -> BiniyogConstants.paytmPkgs
                }
            } ?: arrayListOf()
        )
    }
}
