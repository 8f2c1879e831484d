/*
 * Runs a one-time chain of permission prompts as soon as the helper is constructed. On the first
 * qualifying run, the stored flag is cleared and an auto-start dialog appears if the library
 * reports one. Either answer leads on to a lock-screen dialog, and both of its buttons end in
 * finishPermission. If the flag is already false or auto-start is unsupported, finishPermission
 * runs immediately. A null onFinish makes that final step do nothing. Neither dialog is
 * cancelable, so the chain ends only through a button.
 */
package com.melvolio.app_intro

import android.app.Activity
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.alarm.alarm.util.custom_room_utils.managers.KillerManager
import com.melvolio.alarm.utils.constants.Constants
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.setPrefValue
import com.utils.alertdialog.MyAlertDialog
import com.utils.getAppName

class AlarmExtraPermissionHelper(
    activity: Activity,
    private val onFinish: (() -> Unit)? = null
) {
    init {
        activity.showSpecialPermission()
    }

    private fun Activity.showSpecialPermission() {
        // The flag defaults to true when unset, so a first launch on a device with the auto-start
        // action evaluates true && true and enters the prompt path.
        if (getBooleanPrefValue(
                Constants.ALARM_EXTRA_PERMISSION,
                true
            ) && KillerManager.isActionAvailable(this, KillerManager.Actions.ACTION_AUTO_START)
        ) {
            // The flag is cleared before any dialog appears, so the chain runs at most once, even
            // if the user declines everything.
            setPrefValue(Constants.ALARM_EXTRA_PERMISSION, false)
            autoStartPermission()
        } else {
            finishPermission()
        }
    }

    private fun finishPermission() {
        onFinish?.invoke()
    }

    private fun Activity.autoStartPermission() {
        // When the library reports no auto-start screen, the flow goes straight to the lock-screen
        // dialog.
        if (AutoStartPermissionHelper.getInstance()
                .isAutoStartPermissionAvailable(this, true)
        ) {
            MyAlertDialog.Builder(this)
                .willShowDoNotShowButton(false)
                .setTitle(Utils.fromHtml(localizedString.getAutoStartPermissionTitle()).toString())
                .enableMultilineTitle(true)
                .setTitleTxtSize(17)
                .setBodyTxtSize(14)
                .setMessage(
                    Utils.fromHtml(
                        localizedString.getAutoStartPermissionMsg().format(getAppName())
                    ).toString()
                )
                .setOkListener(localizedString.getEnable(), {
                    AutoStartPermissionHelper.getInstance()
                        .getAutoStartPermission(this, true, true)
                    // The lock-screen dialog is requested right after the auto-start request,
                    // without waiting for the user to return.
                    lockScreenPermission()
                })
                .setCancelListener(localizedString.getNotEnable(), {
                    lockScreenPermission()
                })
                .setCancelable(false)
                .build().show()
        } else {
            lockScreenPermission()
        }
    }

    private fun Activity.lockScreenPermission() {
        MyAlertDialog.Builder(this)
            .willShowDoNotShowButton(false)
            .setTitle(Utils.fromHtml(localizedString.getLockScreenPermissionTitle()).toString())
            .setMessage(
                Utils.fromHtml(
                    localizedString.getLockScreenPermissionMsg().format(getAppName())
                ).toString()
            )
            .enableMultilineTitle(true)
            .setTitleTxtSize(17)
            .setBodyTxtSize(14)
            .setOkListener(localizedString.getEnable(), {
                // The popup action runs only when KillerManager reports it available;
                // finishPermission follows in either case.
                if (KillerManager.isActionAvailable(this, KillerManager.Actions.ACTION_DISPLAY_POPUP)) KillerManager.doActionDisplayPopup(this)
                // onFinish is invoked from both buttons of this dialog.
                finishPermission()
            })
            .setCancelListener(localizedString.getNotEnable(), {
                finishPermission()
            })
            .setCancelable(false)
            .build().show()
    }

}
