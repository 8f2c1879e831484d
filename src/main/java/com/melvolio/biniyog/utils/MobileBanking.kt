package com.melvolio.biniyog.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.biniyog.BiniyogConstants
import com.melvolio.biniyog.BiniyogStepsDialog
import com.melvolio.core_module.important_classes.BiniyogData
import com.melvolio.core_module.important_classes.BiniyogOrigin
import com.melvolio.core_module.important_classes.BiniyogType
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.whatsAppBackgroundColor
import com.melvolio.core_module.withAlpha
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.databinding.LayoutAmountBinding
import com.utils.fromHtml
import com.utils.setImageTintColor
import com.utils.alertdialog.ConfirmationPlayStoreDialog

/**
 * Bundles the dialog title, Play Store target packages, theme helpers and a tag so each mobile
 * banking card can be wired with one call. The tag prefixes the clipboard label of copied phone
 * numbers.
 */
class MobileBanking(
    private val dialogTitle: String,
    private val playStorePackage: String = "",
    private val playStorePackages: ArrayList<String> = ArrayList(),
    private val drawableUtils: DrawableUtils,
    private val colorModel: ColorModel,
    private val tag: String
    ,private val hafiziUtils: Utils
) {

    /**
     * Sets up the amount layout for the receiving binding object.
     * @param etAmount The EditText for specifying the amount.
     */
    fun LayoutAmountBinding.setupAmountLayout(etAmount: TextView) {
        setupAmountLayout(etAmount, drawableUtils, colorModel)
    }

    /** The same card, for callers that hold the activity rather than running in its scope. */
    @JvmName("mobileBankingItemOf")
    fun mobileBankingItem(
        activity: AppCompatActivity,
        biniyogData: BiniyogData?,
        cv: CardView,
        tv: TextView,
        iv: ImageView,
        phoneStrResId: Int,
        textStrResId: Int,
        msgStrResId: Int,
        logoLayoutComponents: LogoLayoutComponents? = null,
    ) = activity.mobileBankingItem(biniyogData, cv, tv, iv, phoneStrResId, textStrResId, msgStrResId, logoLayoutComponents)

    /**
     * Handles the mobile banking item interactions for the app.
     * @param biniyogData The first parameter of type `BiniyogData`.
     * @param cv The CardView that represents the mobile banking item.
     * @param tv The TextView that displays the name of the mobile banking service.
     * @param iv The ImageView for displaying the phone icon.
     * @param phoneStrResId The string resource ID for the mobile banking phone number.
     * @param textStrResId The string resource ID for the mobile banking name.
     * @param msgStrResId The string resource ID for the mobile banking description.
     */
    fun AppCompatActivity.mobileBankingItem(
        biniyogData: BiniyogData?,
        cv: CardView,
        tv: TextView,
        iv: ImageView,
        phoneStrResId: Int,
        textStrResId: Int,
        msgStrResId: Int,
        logoLayoutComponents: LogoLayoutComponents? = null,
    ) {
        // The resource text carries the literal placeholder highlighted_title_color, which is
        // swapped for the theme's highlight colour before HTML parsing, so the coloured markup
        // survives into the spans.
        val headerTitle = SpannableStringBuilder(fromHtml(getString(textStrResId).replace(
            "highlighted_title_color",
            colorModel.backgroundHighlightedTitleColor
        )))


        cv.setCardBackgroundColor(colorModel.backgroundColorInt)
        // Set OnClickListener for the mobile banking item
        cv.setOnClickListener {
            // The card and the phone icon share one handler, so a tap on either copies the number
            // and opens the same dialog.
            clickMobileBankingItem(
                this,
                biniyogData,
                phoneStrResId,
                msgStrResId,
                headerTitle
            )
        }

        tv.text = headerTitle
        tv.setTextColor(colorModel.backgroundTitleColorInt)

        iv.setImageTintColor(whatsAppBackgroundColor)
        // Set OnClickListener for the phone icon
        iv.setOnClickListener {
            clickMobileBankingItem(
                this,
                biniyogData,
                phoneStrResId,
                msgStrResId,
                headerTitle
            )
        }


        // The logo block is optional; without it only the card, title and icon are styled.
        logoLayoutComponents?.let {
            it.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
            val background = drawableUtils.getDrawable(
                withAlpha(colorModel.backgroundColorSelected2Int, 0.7f),
                CornerRadius.all(drawableUtils.dpToPx(10f).toFloat())
            )

            it.layout.background = background

            val mLogo = it.imageView
            // The asset path is built from method and type values; with null data both parts
            // become the text "null", so the path points at a file that is not expected to exist.
            mLogo.setImageFromAsset(this, "images/biniyog/${biniyogData?.method?.value}/${biniyogData?.type?.value}.png")

            val mText = it.textView
            biniyogData?.type?.let {
                // The when has no else branch, so a new BiniyogType value forces an update here.
                mText.text = when(it) {
                    BiniyogType.SEND_MONEY -> "সেন্ডমানি"
                    BiniyogType.PAYMENT -> "পেমেন্ট"
                }
            }
            mText.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        }
    }

    /**
     * Handles the click event on a mobile banking item and processes the visualization of payment steps.
     *
     * @param activity The current activity instance where the click event occurs.
     * @param biniyogData The data object containing the information necessary for generating the payment steps.
     * @param phoneStrResId The resource ID of the phone number string that needs to be copied to the clipboard.
     * @param msgStrResId The resource ID of the instructional message string.
     * @param headerTitle The SpannableStringBuilder containing the header title content.
     */
    private fun clickMobileBankingItem(
        activity: AppCompatActivity,
        biniyogData: BiniyogData? = null,
        phoneStrResId: Int, msgStrResId: Int, headerTitle: SpannableStringBuilder
    ) {
        // The phone number is copied before any dialog opens, so it is on the clipboard whichever
        // branch runs below.
        val clipboard: ClipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val phoneNumClip =
            ClipData.newPlainText("${tag}_phone", activity.resources.getText(phoneStrResId))
        clipboard.setPrimaryClip(phoneNumClip)

        // LOCAL data shows parsed step-by-step instructions and a toast, then returns, so the Play
        // Store confirmation is never shown for it.
        if (biniyogData?.origin == BiniyogOrigin.LOCAL) {
            val paymentSteps = activity.parsePaymentSteps(biniyogData.method, biniyogData.type)
            BiniyogStepsDialog(activity,paymentSteps, colorModel).apply {
                    showDialog()
                }
            hafiziUtils.showToast(activity,
                SpannableString("নম্বরটি কপি\nকরা হয়েছে।"),
                80, 0, 200)
            return
        }

        // A zero resource id means no message, so neither the confirmation dialog nor anything
        // after the copy is shown.
        if (msgStrResId != 0) {
            val msgString = activity.resources.getString(
                msgStrResId
            )
            // The dialog text is the coloured header, a blank line, the service message, then the
            // shared closing text from BiniyogConstants.
            val msg = SpannableStringBuilder()
                .append(headerTitle).append("\n\n")
                .append(msgString).append(with(BiniyogConstants) { activity.getBiniyogDialogMsg() })

            showConfirmationDialog(
                activity,
                dialogTitle,
                msg
            )
        }

    }

    /**
     * Shows a confirmation dialog with a given title and message.
     *
     * @param activity The activity in which the dialog is shown.
     * @param title The title of the dialog.
     * @param message The message that will be displayed in the dialog.
     */
    private fun showConfirmationDialog(
        activity: Activity,
        title: String? = null,

        message: SpannableStringBuilder
    ) {
        ConfirmationPlayStoreDialog(activity, colorModel).showDialog(
            title,
            message,
            playStorePackage,
            playStorePackages
        )
    }
}
