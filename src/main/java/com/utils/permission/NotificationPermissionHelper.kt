/*
 * Builds the prayer-alarm permission prompts for notifications and phone state, in Bangla or
 * English. setNotificationAndPhonePermission picks dialog text from which permissions are missing
 * and lets NotifPhnPermissionDialog either skip straight to the request or show the dialog first.
 * setNotificationAndPhonePermissionsFromSettings uses a snackbar that leads to the notification or
 * app settings instead. Both use the same request code and share one lazily created
 * NotificationSettings. The small Activity extensions at the end wrap
 * Utils.isAllPermissionsGranted for each permission group.
 */
package com.utils.permission

import android.app.Activity
import android.view.View
import com.dorrovia.utils.listeners.MyClickListener
import com.melvolio.alarm.alarm.NotificationSettings
import com.melvolio.core_module.localization.Constants
import com.utils.Constants.NOTIFICATION_PERMISSIONS
import com.utils.Constants.NOTIFICATION_REQUEST_CODE_FOR_ALARM
import com.utils.Constants.READ_PHONE_STATE_PERMISSIONS
import com.utils.Constants.USE_FULL_SCREEN_INTENT_PERMISSIONS
import com.utils.Utils

/**
 * Created on first use and then shared by both prompt functions in this file.
 */
private val notifSettings: NotificationSettings by lazy { NotificationSettings() }

fun Activity.setNotificationAndPhonePermission(isDoNotShowButtonAvailable: Boolean = false) {
    // Any language code other than "bn" gets the English texts.
    val isBnLanguage = Constants.LANGUAGE_CODE == "bn"
    val notificationPermissionNeeded = notifSettings.isNotificationPermissionNeeded(this)
    val isPhoneStatePermissionNeeded = this.isPhoneStatePermissionNeeded()
    this.isFullIntentPermissionNeeded()

    val title: String
    val message: String

    // Both missing gives the combined text, only notification missing gives the notification text,
    // and every other case, including nothing missing, falls to the phone-state text.
    if (notificationPermissionNeeded && isPhoneStatePermissionNeeded) {
        title = if (isBnLanguage) "নোটিফিকেশন, Phone পারমিশন" else "Notification, Phone Permission"
        message = if (isBnLanguage) "নামাযের অ্যালার্মের জন্য নোটিফিকেশন ও Phone State পারমিশন প্রয়োজন।" else "Notification & Phone State Permission's are required for Prayer Alarm."

    } else if (notificationPermissionNeeded) {
        title = if (isBnLanguage) "নোটিফিকেশন পারমিশন" else "Notification Permission"
        message = if (isBnLanguage) "নামাযের অ্যালার্মের নোটিফিকেশন দেখতে নোটিফিকেশন পারমিশন প্রয়োজন।" else "Notification Permission is required to see Prayer Alarm Notification."

    } else {
        title = if (isBnLanguage) "Phone State পারমিশন" else "Phone State Permission"
        message = if (isBnLanguage) "নামাযের অ্যালার্মের জন্য Phone State পারমিশনের প্রয়োজন।" else "Phone State Permission is required for Prayer Alarm."
    }

    // Whatever text is chosen, the dialog checks and requests NOTIFICATION_PERMISSIONS, and
    // NOTIFICATION_REQUEST_CODE_FOR_ALARM is the request code the activity result handler will see.
    val dialog = NotifPhnPermissionDialog(
        this,
        title = title,
        message = message,
        clickListener = object : MyClickListener {
            override fun click() {
                Utils.checkPermissions(
                    this@setNotificationAndPhonePermission,
                    NOTIFICATION_PERMISSIONS,
                    NOTIFICATION_REQUEST_CODE_FOR_ALARM
                )
            }
        },
    )
    // If every entry of NOTIFICATION_PERMISSIONS is already granted, no dialog appears and
    // checkPermissions runs at once.
    dialog.showPermissionDialog(NOTIFICATION_PERMISSIONS, isDoNotShowButtonAvailable)
}

fun Activity.setNotificationAndPhonePermissionsFromSettings() {
    val isBnLanguage = Constants.LANGUAGE_CODE == "bn"
    val notificationPermissionNeeded = notifSettings.isNotificationPermissionNeeded(this)

    // The snackbar is anchored to the root of the activity's content view.
    val rootView = findViewById<View>(android.R.id.content).rootView

    // Notification takes priority; the phone-state snackbar shows whenever notification permission
    // is not needed, even if phone state is already granted.
    if (notificationPermissionNeeded) {
        Utils.setSnackbarPermission(this, rootView, if (isBnLanguage) "নামাযের অ্যালার্মের নোটিফিকেশন দেখতে নোটিফিকেশন পারমিশন প্রয়োজন।" else "Notification Permission is required to see Prayer Alarm Notification.") {
            // Opens the notification settings screen, and the result comes back with the alarm
            // request code.
            notifSettings.openNotificationSettings(this, NOTIFICATION_REQUEST_CODE_FOR_ALARM)
        }
    } else {
        Utils.setSnackbarPermission(this, rootView, if (isBnLanguage) "নামাযের অ্যালার্মের জন্য Phone State পারমিশনের প্রয়োজন।" else "Phone State Permission is required for Prayer Alarm") {
            // Opens the general settings screen with the same request code, so result handling
            // cannot tell the two snackbars apart by code.
            Utils.goToSettings(this, NOTIFICATION_REQUEST_CODE_FOR_ALARM)
        }
    }
}

fun Activity.isNotificationAndPhoneStatePermissionGranted(): Boolean {
    // Checks the same array the dialog checks, so this is true exactly when showPermissionDialog
    // would skip its dialog.
    return Utils.isAllPermissionsGranted(this, NOTIFICATION_PERMISSIONS)
}
fun Activity.isPhoneStatePermissionGranted(): Boolean {
    return Utils.isAllPermissionsGranted(this, READ_PHONE_STATE_PERMISSIONS)
}

/**
 * This is the plain negation of isPhoneStatePermissionGranted.
 */
fun Activity.isPhoneStatePermissionNeeded(): Boolean {
    return !isPhoneStatePermissionGranted()
}

fun Activity.isFullIntentPermissionGranted(): Boolean {
    return Utils.isAllPermissionsGranted(this, USE_FULL_SCREEN_INTENT_PERMISSIONS)
}

fun Activity.isFullIntentPermissionNeeded(): Boolean {
    return !isFullIntentPermissionGranted()
}
