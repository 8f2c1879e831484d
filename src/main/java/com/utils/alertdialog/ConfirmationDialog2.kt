/*
 * Shows a themed single-button confirmation dialog from the layout_confirmation_dialog layout,
 * with a scrollable body whose links can be tapped. Colours for the background, title, body and OK
 * button come from a ColorModel that must be non-null when showDialog runs. Each call creates a
 * new Dialog kept in dialog, and the OK button dismisses it through dismissDialog before invoking
 * the optional MyClickListener.
 */
package com.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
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
import com.melvolio.core_module.setupFastScrollScrollView
import com.utils.listeners.MyClickListener

class ConfirmationDialog2(
    private val activity: Activity,
    private var colorModel: ColorModel? = getColorModel(activity),
    private val clickListener: MyClickListener? = null
) {

    /**
     * Replaced on every showDialog call, so the OK handler can only dismiss the latest dialog.
     */
    var dialog: Dialog? = null

    fun showDialog(
        title: String? = null,
        message: SpannableStringBuilder,
        okText: String = Constants.localizedString.ok,
        isCancelable: Boolean = true
    ) {

        dialog = Dialog(activity)
        dialog?.also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)

            it.setCancelable(isCancelable)
            it.setContentView(R.layout.layout_confirmation_dialog)

            @ColorInt val backgroundColorInt = colorModel!!.backgroundColorInt
            @ColorInt val colorfulTitleColor = colorModel!!.backgroundColorfulTitleColorBoldInt
            @ColorInt val titleColor = colorModel!!.backgroundTitleColorInt

            val fSV: FastScrollScrollView = it.findViewById(R.id.fSV)
            fSV.setupFastScrollScrollView(activity)

            val layoutPermission: LinearLayout = it.findViewById(R.id.layoutPermission)
            layoutPermission.setBackgroundColor(backgroundColorInt)

            val tvTitle: TextView = it.findViewById(R.id.tvTitle)
            tvTitle.setTextColor(colorfulTitleColor)

            val viewTitle = it.findViewById<View>(R.id.viewTitleSeparator)

            // Null, empty or whitespace-only titles hide the title and its separator.
            if (title.isNullOrBlank()) {
                tvTitle.visibility = View.GONE
                viewTitle.visibility = View.GONE
            }

            val tvDetails: TextView = it.findViewById(R.id.tvDetails)
            tvDetails.setTextColor(titleColor)
            tvTitle.text = title
            tvDetails.text = message
            // LinkMovementMethod makes clickable spans in the message respond to taps; without it
            // they would render but do nothing.
            tvDetails.movementMethod = LinkMovementMethod.getInstance()

            val tvSetPermission: TextView = it.findViewById(R.id.tvOk)
            tvSetPermission.text = okText
            tvSetPermission.setTextColor(colorfulTitleColor)
            // Closes the dialog first, then notifies the listener; a null listener is skipped.
            tvSetPermission.setOnClickListener { _ ->
                dismissDialog()
                clickListener?.click()
            }

            it.show()
        }

    }

    /**
     * Acts only while Utils.isActivityActive reports the activity active and the dialog is
     * showing.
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
