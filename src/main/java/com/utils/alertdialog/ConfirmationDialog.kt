/*
 * Builds and shows a themed confirmation dialog from the layout_dialog_permission layout,
 * colouring its background, title, body, optional privacy-policy text and confirm button from a
 * ColorModel. The String overload wraps its message and forwards to the SpannableStringBuilder
 * overload, which does all the work. Each show creates a new Dialog and stores it in dialog, and
 * the confirm button dismisses that stored dialog before notifying the optional MyClickListener.
 */
package com.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.visibility
import com.melvolio.core_module.setupFastScrollScrollView
import com.utils.listeners.MyClickListener

/**
 * colorModel defaults to the cached model from getColorModel, and it must be non-null when
 * showDialog runs because it is read with !!.
 */
class ConfirmationDialog(
    private val activity: Activity,
    private var colorModel: ColorModel? = getColorModel(activity),
    private val clickListener: MyClickListener? = null
) {

    /**
     * Replaced on every showDialog call, so dismissDialog only reaches the most recently shown
     * dialog.
     */
    var dialog: Dialog? = null

    fun showDialog(
        title: String? = null,
        message: String,
        cancel: String = Constants.localizedString.cancel,
        ok: String = Constants.localizedString.ok,
        isCancelable: Boolean = true
    ) {
        // Supplies a privacy-policy builder with no text, so the privacy section's visibility
        // check switches it off.
        showDialog(title, SpannableStringBuilder(message), SpannableStringBuilder(), cancel, ok, isCancelable)
    }


    fun showDialog(
        title: String? = null,
        message: SpannableStringBuilder,
        privacyPolicy: SpannableStringBuilder = SpannableStringBuilder(),
        cancel: String = Constants.localizedString.cancel,
        ok: String = Constants.localizedString.ok,
        isCancelable: Boolean = true
    ) {
        dialog = Dialog(activity)
        dialog?.also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)

            it.setCancelable(isCancelable)
            it.setContentView(R.layout.layout_dialog_permission)

            @ColorInt val backgroundColorInt = colorModel!!.backgroundColorInt
            @ColorInt val colorfulTitleColor = colorModel!!.backgroundColorfulTitleColorBoldInt
            @ColorInt val titleColor = colorModel!!.backgroundTitleColorInt

            val layoutPermission: LinearLayout = it.findViewById(R.id.layoutPermission)
            layoutPermission.setBackgroundColor(backgroundColorInt)

            val tvTitle: TextView = it.findViewById(R.id.tvTitle)
            tvTitle.setTextColor(colorfulTitleColor)

            val viewTitle = it.findViewById<View>(R.id.viewTitleSeparator)

            // A null, empty or whitespace-only title such as "  " hides both the title and its
            // separator; the text is still assigned below but not shown.
            if (title.isNullOrBlank()) {
                tvTitle.visibility = View.GONE
                viewTitle.visibility = View.GONE
            }

            val tvDetails: TextView = it.findViewById(R.id.tvDetails)
            tvDetails.setTextColor(titleColor)
            tvTitle.text = title
            tvDetails.text = message

            val tvPrivacyPolicy: TextView = it.findViewById(R.id.tvPrivacyPolicy)
            tvPrivacyPolicy.setTextColor(titleColor)
            tvPrivacyPolicy.text = privacyPolicy

            val fSVPrivacyPolicy: FastScrollScrollView = it.findViewById(R.id.fSVPrivacyPolicy)
            // The privacy scroll view's visibility follows whether privacyPolicy has any
            // non-whitespace text.
            fSVPrivacyPolicy.visibility(privacyPolicy.isNotBlank())
            fSVPrivacyPolicy.setupFastScrollScrollView(activity)

            val tvSetPermission: TextView = it.findViewById(R.id.tvSetPermission)
            tvSetPermission.text = ok
            tvSetPermission.setTextColor(colorfulTitleColor)
            // The dismissal attempt comes before the listener call, so the listener runs after the
            // dialog is closed, or left open if the activity is not active.
            tvSetPermission.setOnClickListener { _ ->
                dismissDialog()
                clickListener?.click()
            }

            it.show()
        }

    }

    /**
     * Dismisses only when Utils.isActivityActive reports the activity active and the stored dialog
     * is showing; otherwise it does nothing.
     */
    private fun dismissDialog() {
        if (activity is Activity && Utils.isActivityActive(activity)) {
            dialog?.also {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

}
