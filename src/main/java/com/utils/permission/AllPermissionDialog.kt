/*
 * Shows a themed dialog that explains a permission request, or skips it when every requested
 * permission is already granted. In both cases the caller's MyClickListener is the continuation.
 * It fires at once when nothing is missing. Otherwise it fires after the user taps the
 * set-permission text, which first dismisses the dialog.
 */
package com.utils.permission

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.utils.Utils
import com.utils.listeners.MyClickListener

class AllPermissionDialog(
    private val activity: Activity,
    private val title: String,
    private val message: String,
    private val colorModel: ColorModel?,
    private val clickListener: MyClickListener
) {

    /**
     * Holds the most recent dialog; each showPermissionDialog call that needs a dialog replaces it
     * with a new one.
     */
    var dialog: Dialog? = null

    fun showPermissionDialog(permissions: Array<String>) {
        if (Utils.isAllPermissionsGranted(activity, permissions)) {
            clickListener.click()
            return
        }
        dialog = Dialog(activity)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Cancelling with back closes the dialog without calling clickListener.
            setCancelable(true)
            setContentView(R.layout.layout_dialog_permission)
            // The !! throws when colorModel is null and a dialog is needed; after it, the smart
            // cast lets the next lines use colorModel without a check.
            val colorPrimary = colorModel!!.backgroundColorInt
            val backgroundColorfulTitleColor = colorModel.backgroundColorfulTitleColorBoldInt
            val backgroundTitleColor = colorModel.backgroundTitleColorInt
            val layout: LinearLayout = findViewById(R.id.layoutPermission)
            layout.setBackgroundColor(colorPrimary)
            val tvTitle = findViewById<TextView>(com.melvolio.namajtime.R.id.tvTitle)
            tvTitle.setTextColor(backgroundColorfulTitleColor)
            val tvDetails = findViewById<TextView>(R.id.tvDetails)
            tvDetails.setTextColor(backgroundTitleColor)
            tvTitle.text = title
            tvDetails.text = message
            val tvSetPermission = findViewById<TextView>(R.id.tvSetPermission)
            tvSetPermission.setTextColor(backgroundColorfulTitleColor)
            tvSetPermission.setOnClickListener {
                dismissDialog()
                clickListener.click()
            }
            show()
        }
    }

    /**
     * Dismisses only when QuranUtils.isActivityActive reports true and the dialog is showing;
     * otherwise it does nothing, and the click handler still calls clickListener afterwards.
     */
    private fun dismissDialog() {
        if (QuranUtils.isActivityActive(activity)) {
            dialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
