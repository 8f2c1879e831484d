/*
 * Builds and shows a themed dialog with one button from layout_dialog_permission. Each showDialog
 * call creates a new Dialog, colors its views from the ColorModel and hides the title row when no
 * title is given. It then wires the button to dismiss the dialog first and call the optional
 * listener after that. The color model defaults to the shared one cached by getColorModel.
 */
package com.dorrovia.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.listeners.MyClickListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R

class ConfirmationDialog(
    private val context: Context,
    private var colorModel: ColorModel? = getColorModel(context),
    private val clickListener: MyClickListener? = null
) {
    /**
     * Holds only the dialog from the latest showDialog call, so dismissDialog can close only that
     * one.
     */
    var dialog: Dialog? = null

    fun showDialog(title:String?=null, details:String, isCancelable:Boolean = true) {
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(isCancelable)
        dialog!!.setContentView(R.layout.layout_dialog_permission)

        // The background color goes on the layout, the bold colorful title color on the title and
        // button, and the title color on the details text.
        val backgroundColor = colorModel!!.backgroundColorInt
        val normalTextColor = colorModel!!.backgroundColorfulTitleColorBoldInt
        val verseViewTextColor = colorModel!!.backgroundTitleColorInt
        run {
            val permissionLayout = dialog!!.findViewById<View>(R.id.layoutPermission) as LinearLayout
            permissionLayout.setBackgroundColor(backgroundColor)

            val tvTitle = dialog!!.findViewById<View>(R.id.tvTitle) as TextView
            tvTitle.setTextColor(normalTextColor)

            val viewSeparator = dialog!!.findViewById<View>(R.id.viewTitleSeparator)
            // A null or blank title hides both the title and its separator, though the text below
            // is still assigned.
            if (title.isNullOrBlank()){
                tvTitle.visibility = View.GONE
                viewSeparator.visibility = View.GONE
            }
            val tvDetails = dialog!!.findViewById<View>(R.id.tvDetails) as TextView
            tvDetails.setTextColor(verseViewTextColor)

            tvTitle.text=title
            tvDetails.text=details

            val tvSetPermission = dialog!!.findViewById<View>(R.id.tvSetPermission) as TextView
            tvSetPermission.setTextColor(normalTextColor)
            tvSetPermission.setOnClickListener {
                dismissDialog()
                clickListener?.let {
                    clickListener.click()
                }
            }
        }
        dialog!!.show()
    }

    private fun dismissDialog() {
        // The dialog is closed only when the context is an Activity that Utils.isActivityActive
        // reports as active. Otherwise it stays open.
        if (context is Activity) {
            if (!Utils.isActivityActive(context)) {
                return
            }
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
    }
}
