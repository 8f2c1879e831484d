/*
 * Shows a themed, titleless permission dialog when some of the given permissions are missing, and
 * runs the click listener directly when all are granted. In the dialog, the set-permission button
 * dismisses the dialog and then runs the same listener. The Dialog instance is kept in a field so
 * dismissDialog can close it later.
 */
package com.utils.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.utils.Utils
import com.utils.listeners.MyClickListener

class PermissionDialog(
    private val activity: Activity,
    private val colorModel: ColorModel?,
    private val clickListener: MyClickListener,
) {

    /**
     * Holds the latest dialog shown; it stays null until a permission is found missing.
     */
    var dialog: Dialog? = null

    fun showPermissionDialog(permissions: Array<String>) {
        // There is two condition.
        // True condition, when All Permissions are Granted
        if (Utils.isAllPermissionsGranted(activity, permissions)) {
            clickListener.click()
        }
        // False Condition, when All Permissions are not Granted
        else {
            // Each call that finds a missing permission builds a new Dialog and replaces the
            // stored reference.
            dialog = Dialog(activity)
            dialog!!.let {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setCancelable(true)
                it.setContentView(R.layout.layout_dialog_permission)

                // colorModel may be null in the constructor, but it must be non-null whenever the
                // dialog is built, or the !! throws.
                val backgroundColorInt = colorModel!!.backgroundColorInt
                val backgroundColorfulTitleColorBoldInt =
                    colorModel.backgroundColorfulTitleColorBoldInt
                val backgroundTitleColorInt = colorModel.backgroundTitleColorInt

                // backgroundColorInt = Screen background
                // backgroundColorfulTitleColorBoldInt = Bold Text Color
                // backgroundTitleColorInt = Simple Text Color

                val layoutPermission = it.findViewById<LinearLayout>(R.id.layoutPermission)
                layoutPermission.setBackgroundColor(backgroundColorInt)

                val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
                tvTitle.setTextColor(backgroundColorfulTitleColorBoldInt)


                val tvDetails = it.findViewById<TextView>(R.id.tvDetails)
                tvDetails.setTextColor(backgroundTitleColorInt)
                // Only the first permission is checked; if it is fine location, the title and
                // details are replaced with Bangla location text, and otherwise the layout's own
                // texts stay.
                if (permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION) {
                    tvTitle.text = "লোকেশন পারমিশন"
                    tvDetails.text = "কাছাকাছি মসজিদ দেখতে লোকেশন পারমিশন লাগবে।"
                }

                val tvSetPermission = it.findViewById<TextView>(R.id.tvSetPermission)
                tvSetPermission.setTextColor(backgroundColorfulTitleColorBoldInt)
                // Dismissing before calling the listener keeps the dialog from staying on screen
                // while the listener runs its request.
                tvSetPermission.setOnClickListener { _ ->
                    dismissDialog()
                    clickListener.click()
                }
                it.show()
            }
        }
    }


    /**
     * Dismisses only when Utils reports the activity as active, the dialog exists and it is
     * currently showing; otherwise it does nothing.
     */
    @SuppressLint("NewApi")
    private fun dismissDialog() {
        if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity) && dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
        }
    }
}
