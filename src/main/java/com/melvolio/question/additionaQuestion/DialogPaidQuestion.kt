/*
 * Shows a modal dialog asking whether to go ahead with a paid question, and runs a callback only
 * when the user confirms. The dialog's colours come from the activity's colorModel, so it matches
 * the current toolbar theme. show stores the callback and then builds the dialog, and the positive
 * button reads that field when it is clicked.
 */
package com.melvolio.question.additionaQuestion

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.melvolio.R
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.localization.Constants
import com.yarolegovich.lovelydialog.LovelyStandardDialog

class DialogPaidQuestion(
    private val baseActivity: BaseActivity
    , ) {

    /**
     * Read at click time, not when the dialog is built, so reassigning it while the dialog is open
     * changes what Ok runs.
     */
    var onClickOk  : (() -> Unit)? = null

    fun show(onClickOk  : (() -> Unit)? = null) {
        this.onClickOk = onClickOk
        setAlertInfo(baseActivity)
    }

    private fun setAlertInfo(baseActivity: BaseActivity) {
        val headerColor = baseActivity.colorModel.toolbarColorInt
        val headerTextColor = baseActivity.colorModel.toolbarTitleColorInt
        val infoColor = ContextCompat.getColor(baseActivity, R.color.black)
        val messageColor = ContextCompat.getColor(baseActivity, R.color.black_subtitle)
        // The info icon is tinted with the toolbar title colour so it stays visible on the header
        // colour.
        val headerIcon = AppCompatResources
                .getDrawable(baseActivity, R.drawable.ic_info_outline_white_36dp)
                .let {
                    baseActivity.drawableUtils.getImageDrawable(it, headerTextColor)
                }


        LovelyStandardDialog(baseActivity)
                .setTopColor(headerColor)
                .setIcon(headerIcon)
                .setMessage("অতিরিক্ত প্রশ্নের চাপে আপাতত ফ্রি প্রশ্ন করার অপশনটি বন্ধ রয়েছে। আপনি কি পেইড প্রশ্ন করতে চান ?")
                .configureMessageView { textView ->
                    setInfoText(baseActivity, textView, android.R.style.TextAppearance_Medium, messageColor)
                    // Lets the user select and copy the message text.
                    textView.setTextIsSelectable(true)
                }
                .setPositiveButtonColor(infoColor)
                .setPositiveButton(Constants.localizedString.ok) { v ->
                    onClickOk?.invoke()
                }
                .setNegativeButtonColor(infoColor)
                .setNegativeButtonText(Constants.localizedString.cancel)
                .show()
    }

    /**
     * The order matters: setTextAppearance applies the style's own colour and typeface, so the
     * custom font and colour must be set after it or they would be overwritten.
     */
    private fun setInfoText(context: Context, tv: TextView, textAppearance: Int, color: Int) {
        TextViewCompat.setTextAppearance(tv, textAppearance)
        // The font is loaded from assets on every call; createFromAsset throws if the named asset
        // is missing.
        tv.typeface = Typeface.createFromAsset(context.assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED)
        tv.setTextColor(color)
    }
}
