/*
 * Shows a permission prompt only when it is needed. If every requested permission is already
 * granted, the click listener runs at once. Otherwise an OK/Cancel dialog with Bangla or English
 * buttons is shown, and the same listener is its callback.
 */
package com.utils.permission

import android.app.Activity
import com.dorrovia.utils.listeners.MyClickListener
import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass
import com.melvolio.core_module.isBanglaLanguage
import com.utils.Utils

class NotifPhnPermissionDialog(
    private val activity: Activity, private val title: String, private val message: String, private val clickListener: MyClickListener
) {

    fun showPermissionDialog(permissions: Array<String>, isDoNotShowButtonAvailable: Boolean = false) {
        // There is two condition.
        // True condition, when All Permissions are Granted
        if (Utils.isAllPermissionsGranted(activity, permissions)) {
            clickListener.click()
        }
        // False Condition, when All Permissions are not Granted
        else {
            val dialog = OkCancelDontShowAgainDialogClass(
                activity,
                title = title,
                message = message,
                cancelBtnTxt = if (isBanglaLanguage()) "বাতিল করুন" else "Cancel",
                okBtnTxt = if (isBanglaLanguage()) "পারমিশন দিন" else "Allow"
            )
            // The don't-show-again view is enabled only on request, under this fixed key, so every
            // caller shares one stored choice.
            if (isDoNotShowButtonAvailable) dialog.willVisibleDontShowView("will_show_notification_phone_permission_dialog", true)
            // The caller's click() is the single action for both branches, so it must be safe to
            // run whether or not anything is still missing.
            dialog.loadDialog { clickListener.click() }
        }
    }
}
