/*
 * Binds one themed mobile banking option card and copies its number when tapped. mobileBankingItem
 * builds a title from an HTML string resource, replacing the highlight placeholder with a theme
 * color. It then styles the card, text and icon, and routes card and icon clicks to the same
 * handler. That handler copies the phone resource text to the clipboard. When a message resource
 * is given, it also shows a confirmation dialog holding the title, the message and
 * DonationConstants text, plus the Play Store package values passed to the constructor.
 */
package com.melvolio.donation.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.donation.DonationConstants
import com.utils.alertdialog.ConfirmationPlayStoreDialog
import com.utils.fromHtml
import com.utils.setImageTintColor

class MobileBanking(
    private val dialogTitle: String,
    private val playStorePackage: String = "",
    private val playStorePackages: ArrayList<String> = arrayListOf(),
    private val colorModel: ColorModel,
    private val hafiziUtils: Utils,
    private val tag: String,
) {


    fun mobileBankingItem(
        activity: Activity,
        cv: CardView,
        tv: TextView,
        iv: ImageView,
        phoneStrResId: Int,
        textStrResId: Int,
        msgStrResId: Int,

        ) {

        val headerTitle = fromHtml(
            activity.resources.getString(textStrResId).replace(
                "highlighted_title_color",
                colorModel.backgroundHighlightedTitleColor
            )
        )
        // The text view and both click closures capture this one builder instance, so each dialog
        // starts with the same styled title shown on the card.
        val finalTitle = SpannableStringBuilder(headerTitle)
        cv.setCardBackgroundColor(colorModel.backgroundColorInt)

        cv.setOnClickListener {
            clickMobileBankingItem(
                activity,
                phoneStrResId,
                msgStrResId,
                finalTitle
            )
        }
        tv.text = finalTitle
        tv.setTextColor(colorModel.backgroundTitleColorInt)
        iv.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
        iv.setOnClickListener {
            clickMobileBankingItem(
                activity,
                phoneStrResId,
                msgStrResId,
                finalTitle
            )
        }

    }

    private fun clickMobileBankingItem(
        activity: Activity,
        phoneStrResId: Int,
        msgStrResId: Int,
        headerTitle:SpannableStringBuilder,


        ) {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the tag plus a phone suffix, and getText keeps any styling in the
        // resource.
        val clip =
            ClipData.newPlainText(tag + "_phone", activity.resources.getText(phoneStrResId))
        clipboard.setPrimaryClip(clip)

        // A zero resource id means no message: the number is still copied, but no dialog appears.
        if (msgStrResId != 0) {
            val donationMsg = activity.resources.getString(msgStrResId)


            val finalMsg = SpannableStringBuilder()
                .append(headerTitle)
                .append("\n\n")
                .append(donationMsg)
                .append(with(DonationConstants) { activity.donationDialogMsg })
            showConfirmationDialog(activity, dialogTitle, finalMsg)

        }

    }

    private fun showConfirmationDialog(
        activity: Activity,
        title: String?=null,
        message:SpannableStringBuilder
    )
    {
        ConfirmationPlayStoreDialog(activity,colorModel).showDialog(title,
            message,
            playStorePackage,
            playStorePackages)
    }

}
