/*
 * Runs a chain of up to two dialogs when constructed: an auto-start prompt, then a lock-screen
 * display prompt, ending in the optional onFinish callback. The chain starts only while the
 * preference Constants.ALRM_EXTRA_PERMISSION is true (it defaults to true) and KillerManager
 * reports the auto-start action. Otherwise onFinish runs at once. Both dialogs are non-cancelable,
 * so each path ends with a button that calls onFinish.
 */
package com.melvolio.app_intro

import android.app.Activity
import com.melvolio.alarm.alarm.util.custom_room_utils.managers.KillerManager
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.setPrefValue
import com.utils.Constants
import com.utils.alertdialog.MyAlertDialog
import com.utils.getAppName

class SpecialPermissionHelper(
    activity: Activity, private val onFinish: (() -> Unit)? = null
) {
    /**
     * Constructing the helper is what starts the flow; there is no separate start call.
     */
    init {
        showSpecialPermission(activity)
    }

    private fun showSpecialPermission(activity: Activity) {
        if (activity.getBooleanPrefValue(
                Constants.ALRM_EXTRA_PERMISSION, true
            ) && KillerManager.isActionAvailable(
                activity, KillerManager.Actions.ACTION_AUTOSTART
            )
        ) {
            // Cleared before any dialog is shown, so the flow is offered once even if it is
            // interrupted.
            activity.setPrefValue(Constants.ALRM_EXTRA_PERMISSION, false)
            autoStartPermission(activity)
        } else {
            finishPermission()
        }

    }

    private fun finishPermission() {
        onFinish?.invoke()
    }


    private fun autoStartPermission(activity: Activity) {
        // When the library reports no auto-start screen for this device, no dialog appears here
        // and the flow goes straight to the lock-screen prompt.
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(activity, true)) {
            MyAlertDialog.Builder(activity)
                .willShowDoNotShowButton(false)
                .setTitle(
                    Utils.fromHtml(localizedString.autoStartPermissionTitle).toString()
                ).enableMultilineTitle(true).setTitleTxtSize(17).setBodyTxtSize(14).setMessage(
                    Utils.fromHtml(
                        String.format(
                            localizedString.autoStartPermissionMsg, activity.getAppName()
                        )
                    ).toString()
                ).setOkListener(localizedString.getEnable()) {
                    // Opens the auto-start settings and then shows the lock-screen dialog right
                    // away, without waiting for the user to return.
                    AutoStartPermissionHelper.getInstance().getAutoStartPermission(activity, true, true)
                    lockScreenPermission(activity)
                }.setCancelListener(localizedString.getNotEnable()) {
                    lockScreenPermission(activity)
                }.setCancelable(false).build().show()
        } else {
            lockScreenPermission(activity)
        }
    }

    private fun lockScreenPermission(activity: Activity) {
        MyAlertDialog.Builder(activity)
            .willShowDoNotShowButton(false)
            .setTitle(Utils.fromHtml(localizedString.lockScreenPermissionTitle).toString()).setMessage(
                Utils.fromHtml(String.format(localizedString.lockScreenPermissionMsg, activity.getAppName()))
                    .toString()
            )
            .enableMultilineTitle(true)
            .setTitleTxtSize(17)
            .setBodyTxtSize(14)
            .setOkListener(localizedString.getEnable()) {
                // The popup-display settings open only when KillerManager reports that action for
                // this device; otherwise Enable just finishes.
                if (KillerManager.isActionAvailable(
                        activity, KillerManager.Actions.ACTION_DISPLAY_POPUP
                    )
                ) {
                    KillerManager.doActionDisplayPopup(activity)

                }
                // onFinish is called from both the Enable and the Cancel buttons here.
                finishPermission()

            }.setCancelListener(localizedString.getNotEnable()) {
                finishPermission()
            }.setCancelable(false).build().show()
    }
}
