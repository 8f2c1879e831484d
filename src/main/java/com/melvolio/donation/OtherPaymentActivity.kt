/*
 * Shows the payment details for one of three payment apps, chosen by a WhichDonation value passed
 * in the launching intent together with a title, a message and a details string. onCreate reads
 * the extras first, then builds the toolbar and themes the views, because the title, logo,
 * bank-field visibility and dialog text all depend on those fields. Tapping the card or the copy
 * icon copies the details to the clipboard. It then opens a dialog that repeats the details and
 * offers the package list that matches the chosen app.
 */
package com.melvolio.donation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.format
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.isIndia
import com.melvolio.core_module.textSize
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityGPayBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.Keys
import com.utils.alertdialog.ConfirmationPlayStoreDialog
import com.utils.helpers.setWhatsApp
import com.utils.setImageTintColor

class OtherPaymentActivity : AppCompatActivity() {

    /**
     * Inflated on first access. onCreate passes its root to setContentView before anything else
     * reads the views.
     */
    private val binding: ActivityGPayBinding by lazy { layoutInflater.let { ActivityGPayBinding.inflate(it) } }

    private val activity: OtherPaymentActivity by lazy { this }

    /**
     * Built lazily on first access and then reused. Every tint and background in this screen comes
     * from this one model.
     */
    private val colorModel by lazy {
        val colorUtils = ColorUtils()
        colorUtils.initColorModel(this)!!
    }

    private val drawableUtils by lazy {
        DrawableUtils()
    }

    private val hafiziUtils by lazy {
        Utils()
    }

    /**
     * These four fields are filled by loadBundle. Strings stay empty and whichDonation stays null
     * when their key is missing or there are no extras.
     */
    private var title: String = ""

    private var message: String = ""

    private var details: String = ""

    private var whichDonation: WhichDonation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before initActionBar and loadTheme, because both read title and whichDonation.
        loadBundle()
        initActionBar(binding.appBar)

        loadTheme(binding)

        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun loadBundle() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey(Keys.KEY_TITLE)) {
                title = bundle.getString(Keys.KEY_TITLE, "")
            }
            if (bundle.containsKey(Keys.KEY_MESSAGE)) {
                message = bundle.getString(Keys.KEY_MESSAGE, "")
            }
            if (bundle.containsKey(Keys.KEY_DETAILS)) {
                details = bundle.getString(Keys.KEY_DETAILS, "")
            }
            if (bundle.containsKey(Keys.KEY_WHICH_DONATION)) {
                whichDonation = when {
                    // On API 33 and above it uses the typed getSerializable overload. Older levels
                    // use the untyped call and cast the result.
                    isFromAPI(33) -> {
                        bundle.getSerializable(Keys.KEY_WHICH_DONATION, WhichDonation::class.java)
                    }
                    else -> {
                        bundle.getSerializable(Keys.KEY_WHICH_DONATION) as WhichDonation
                    }
                }
            }
        }
    }

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.also {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)

            // Sets a default chevron first. It is replaced only when getToolbarLeftArrow returns a
            // non-null themed drawable.
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // toolbar left arrow color
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.also { drawable ->
                it.setHomeAsUpIndicator(drawable)
            }
        }

        // The toolbar's up arrow and the system back button both go through afterBackPressed, so
        // both simply finish the screen.
        appBar.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }
        appBar.tvTitle.text = title
        appBar.tvTitle.textSize(23f)
    }

    private fun loadTheme(binding: ActivityGPayBinding) {
        binding.appBar.also {
            val colorModel = colorModel

            // status bar color change
            StatusNavigation(activity).also {
                it.setStatusNavigationColor(null, null)
            }

            it.appBar.setBackgroundColor(colorModel.toolbarColorInt)
            it.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        }

        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)


        binding.whatsAppSupport.also {
            it.setWhatsApp("910000000000", colorModel, drawableUtils)
        }

        // set payment logo
        AssetImage(activity, "images/donation/banking/", ".png").also {
            // Picks the asset name from whichDonation. A null value falls into the else branch and
            // passes an empty name.
            with(it) { binding.ivLogo.setImageFromAsset(
                when (whichDonation) {
                    WhichDonation.PHONEPE -> "phonepe"
                    WhichDonation.GOOGLE_PAY -> "googlepay"
                    WhichDonation.PAYTM -> "paytm"
                    else -> ""
                }
            ) }
        }

        binding.cardView.also {
            val cardView = it

            cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

            // The card and the copy icon share the same click handler, so tapping either one
            // copies the details and opens the same dialog.
            cardView.mobileBankingItemClick()
        }

        // payment details
        binding.tvPhone.also {
            val textView = it
            // Renders the raw details string through the format extension, with the highlighted
            // title color.
            textView.text = details.format(
                color = colorModel.backgroundHighlightedTitleColorInt
            )
            textView.setTextColor(colorModel.backgroundTitleColorInt)
        }

        // copy
        binding.ivCopyPaymentInfo.also {
            it.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)

            it.mobileBankingItemClick()
        }

        // full name
        binding.tvFullName.also {
            // These three bank rows are shown only for Google Pay outside India, as decided by
            // isBankVisible.
            it.visibility = if (isBankVisible()) View.VISIBLE else View.GONE
            it.setTextColor(colorModel.backgroundTitleColorInt)

            val spannableString = SpannableStringBuilder("Full Name: ")
            val boldSpan = StyleSpan(Typeface.BOLD)
            // boldStart and colorStart both equal the label length (11 for "Full Name: "), so the
            // spans cover only the appended resource text and the label stays plain.
            val boldStart = spannableString.length
            val colorSpan = ForegroundColorSpan(colorModel.backgroundTitleColorInt)
            val colorStart = spannableString.length
            spannableString.append(it.resources.getText(R.string.g_pay_full_name))
            spannableString.setSpan(
                colorSpan,
                colorStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                boldSpan,
                boldStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.text = spannableString
        }

        // ifsc code
        binding.tvIFSCCode.also {
            // Same layout as the full-name row: a plain label followed by bold, colored resource
            // text.
            it.visibility = if (isBankVisible()) View.VISIBLE else View.GONE
            it.setTextColor(colorModel.backgroundTitleColorInt)

            val spannableString = SpannableStringBuilder("IFSC Code: ")
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = spannableString.length
            val colorSpan = ForegroundColorSpan(colorModel.backgroundTitleColorInt)
            val colorStart = spannableString.length
            spannableString.append(it.resources.getText(R.string.g_pay_ifsc_code))
            spannableString.setSpan(
                colorSpan,
                colorStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                boldSpan,
                boldStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.text = spannableString
        }

        // account number
        binding.tvAccountNumber.also {
            // Same layout as the full-name row: a plain label followed by bold, colored resource
            // text.
            it.visibility = if (isBankVisible()) View.VISIBLE else View.GONE
            it.setTextColor(colorModel.backgroundTitleColorInt)

            val spannableString = SpannableStringBuilder("Account Number: ")
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = spannableString.length
            val colorSpan = ForegroundColorSpan(colorModel.backgroundTitleColorInt)
            val colorStart = spannableString.length
            spannableString.append(it.resources.getText(R.string.g_pay_account_number))
            spannableString.setSpan(
                colorSpan,
                colorStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                boldSpan,
                boldStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.text = spannableString
        }
    }

    /**
     * True only for GOOGLE_PAY when isIndia() is false. It controls the bank rows, what gets
     * copied and which dialog message is used.
     */
    private fun isBankVisible(): Boolean {
        return whichDonation == WhichDonation.GOOGLE_PAY && !isIndia()
    }

    private fun afterBackPressed() {
        finish()
    }

    /// ---------------->>>>>>>>>> View.mobileBankingItemClick() <<<<<<-----------------------------/////

    private fun View.mobileBankingItemClick() {
        // Captures the activity's fields once when the listener is set. isBankVisible and details
        // are still read each time a tap happens.
        val colorModel = colorModel
        val binding = binding
        val activity = this@OtherPaymentActivity

        this@mobileBankingItemClick.setOnClickListener {
            // Starts from the raw details and, when bank rows are visible, adds their displayed
            // text one line at a time. Example: details plus three lines, "Full Name: …", "IFSC
            // Code: …" and "Account Number: …".
            val details = StringBuilder().also { stringBuilder ->
                stringBuilder.append(activity.details)
                if (isBankVisible()) {
                    stringBuilder.append("\n")
                    stringBuilder.append(binding.tvFullName.text)
                    stringBuilder.append("\n")
                    stringBuilder.append(binding.tvIFSCCode.text)
                    stringBuilder.append("\n")
                    stringBuilder.append(binding.tvAccountNumber.text)
                }
            }.toString()
            // The copy happens before the dialog opens, so the clipboard is already filled
            // whatever the user does in the dialog.
            activity.copyData(details)

            // The bank case shows the fixed copy_message resource, and every other case shows the
            // message from the intent.
            val dialogMsg = if (isBankVisible()) {
                this@mobileBankingItemClick.resources.getString(R.string.copy_message)
            } else {
                activity.message
            }

            // Dialog body order: the details at 1.2x size, a blank line, the chosen message, then
            // the region note from DonationConstants.
            activity.showConfirmationDialog(
                title,
                SpannableStringBuilder().append(
                    activity.details.format(
                        sizeProportion = 1.2f,
                        color = colorModel.backgroundHighlightedTitleColorInt
                    )
                )
                    .append("\n\n")
                    .append(dialogMsg)
                    .append(
                        with(DonationConstants) {
                            activity.donationDialogMsg
                        }
                    )
            )
        }

    }

    private fun copyData(details: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labeled "details" and holds the same text built in the click handler.
        val clip: ClipData = ClipData.newPlainText(
            "details",
            details
        )
        clipboard.setPrimaryClip(clip)
    }

    private fun showConfirmationDialog(title: String? = null, message: SpannableStringBuilder) {
        // Each enum value selects its own package list. A null whichDonation gives an empty list.
        val pkgs: ArrayList<String> = when (whichDonation) {
            WhichDonation.PHONEPE -> {
                DonationConstants.phonepePkgs
            }
            WhichDonation.GOOGLE_PAY -> {
                DonationConstants.googlePayPkgs
            }
            WhichDonation.PAYTM -> {
                DonationConstants.paytmPkgs
            }
            else -> {
                arrayListOf()
            }
        }
        // Passes the selected packages as playStorePackages, together with the title and the
        // assembled message.
        ConfirmationPlayStoreDialog(activity, colorModel).showDialog(
            title,
            message,
            playStorePackages = pkgs
        )
    }

    /**
     * Passed through the intent as a Serializable extra. It selects the logo, the package list and
     * whether the bank rows appear.
     */
    enum class WhichDonation {
        PHONEPE, GOOGLE_PAY, PAYTM
    }

}
