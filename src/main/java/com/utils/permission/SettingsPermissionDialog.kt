/*
 * Reports an already granted permission straight to the listener; otherwise it builds a cancelable
 * dialog, colored from colorModel, that shows the given title and message. Tapping the dialog's
 * action text closes the dialog and asks the listener for the permission. The dialog is kept in a
 * field so the private dismiss step can reach it.
 */
package com.utils.permission

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.utils.isActivityActive
import com.utils.listeners.PermissionListeners

class SettingsPermissionDialog(private val context: Context, private val title: String, private val message: String, private val colorModel: ColorModel?, private val permissionListeners: PermissionListeners) {
    /**
     * Set to a new Dialog on each call made without permission.
     */
    var dialog: Dialog? = null

    fun showPermissionDialog(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            permissionListeners.onPermissionGranted()
        } else {
            dialog = Dialog(context)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
            dialog!!.setContentView(R.layout.layout_dialog_permission)

            // colorModel must be non-null here, or the !! throws before anything is shown.
            val backgroundColor = colorModel!!.backgroundColorInt
            val backgroundColorfulTitleColorBold = colorModel.backgroundColorfulTitleColorBoldInt
            val backgroundTitleColor = colorModel.backgroundTitleColorInt

            val layoutPermission = dialog!!.findViewById<LinearLayout>(R.id.layoutPermission)
            layoutPermission.setBackgroundColor(backgroundColor)

            val tvTitle = dialog!!.findViewById<TextView>(R.id.tvTitle)
            tvTitle.setTextColor(backgroundColorfulTitleColorBold)

            val tvDescription = dialog!!.findViewById<TextView>(R.id.tvDetails)
            tvDescription.setTextColor(backgroundTitleColor)

            tvTitle.text = title
            tvDescription.text = message

            val tvSetPermission = dialog!!.findViewById<TextView>(R.id.tvSetPermission)

            tvSetPermission.setTextColor(backgroundColorfulTitleColorBold)
            // Dismissing first means onPermissionNeeded runs after the dialog has been closed.
            tvSetPermission.setOnClickListener {
                dismissDialog()
                permissionListeners.onPermissionNeeded()
            }


            // The dialog is built and stored either way, but shown only when isActivityActive
            // reports true.
            if (isActivityActive(context)) {
                dialog!!.show()
            }
        }
    }

    // Method to dismiss the dialog
    private fun dismissDialog() {
        if (isActivityActive(context)) {
            // Skips dismissal when no dialog was built yet or it is already hidden.
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }
}
