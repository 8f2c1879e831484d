/*
 * Shows a themed dialog for a missing permission, or skips the dialog when the permission is
 * already granted. showPermissionDialog either calls onPermissionGranted at once, or builds a
 * Dialog coloured from colorModel and shows it only while the activity is active. Tapping the
 * set-permission text closes the dialog and then calls onPermissionNeeded.
 */
package com.melvolio.alarm.utils.permissions

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.melvolio.alarm.R
import com.melvolio.alarm.utils.listeners.PermissionListeners
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.theme.ColorModel

class SettingsPermissionDialog(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val colorModel: ColorModel?,
    private val permissionListeners: PermissionListeners
) {
    var dialog: Dialog? = null

    fun showPermissionDialog(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            permissionListeners.onPermissionGranted()
        } else {
            // Each call with false builds a new Dialog and overwrites the stored reference.
            dialog = Dialog(context)
            dialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)

                setContentView(R.layout.layout_dialog_permission)

                // colorModel is nullable but forced here, so a null model throws while building
                // the dialog; the granted path never reads it.
                val mColorBgInt = colorModel!!.backgroundColorInt
                val mColorRevInt = colorModel.backgroundColorfulTitleColorBoldInt
                val mColorTitleInt = colorModel.backgroundTitleColorInt

                findViewById<LinearLayout>(R.id.layoutPermission).setBackgroundColor(mColorBgInt)
                findViewById<TextView>(R.id.tvTitle).apply {
                    setTextColor(mColorRevInt)
                    this.text = title
                }
                findViewById<TextView>(R.id.tvDetails).apply {
                    setTextColor(mColorTitleInt)
                    this.text = message
                }
                findViewById<TextView>(R.id.tvSetPermission).apply {
                    setTextColor(mColorRevInt)
                    setOnClickListener {
                        // Dismissal comes first, so onPermissionNeeded runs with the dialog
                        // already closed.
                        dismissDialog()
                        permissionListeners.onPermissionNeeded()
                    }
                }

                if (context.isActivityActive()) show()
            }
        }
    }

    private fun dismissDialog() {
        // Dismisses only when the activity is active, the dialog exists and it is showing;
        // otherwise nothing happens.
        if (context.isActivityActive() && dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
        }
    }
}
