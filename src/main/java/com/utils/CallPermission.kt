/*
 * Guides an activity through the permissions needed to show an incoming-call screen. On Android 10
 * and up it asks to become the default dialer through RoleManager. On Android 6 and up it asks for
 * the draw-over-other-apps permission, behind a confirmation dialog. setCallAndDisplayPermission
 * is the entry point and runs only for users eligible for audio questions. The dialer request
 * finishes as an activity result, which must be handed to afterCallPermissionGranted with the
 * shared request code.
 */
package com.utils

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import com.melvolio.core_module.format
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.question.additional_question.AudioQuestion
import com.utils.alertdialog.YesNoDialogHorizontal
import com.utils.alertdialog.yesNoDialog

/**
 * Ties the dialer role request to its result check in afterCallPermissionGranted, so both must use
 * this same value.
 */
const val REQUEST_CODE_DIALER_ROLE = 3245

fun Activity.setCallAndDisplayPermission() {
    // Both requests are skipped for users who are not eligible. The overlay prompt is also shown
    // right after the dialer request is launched, without waiting for its result.
    if (with(AudioQuestion) { isEligibleForAnsweringAudioQuestion() })
    {
        if (!isCallPermissionGranted()) {
            setCallPermission()
        }

        setDisplayOverWindowPermissionWithAlert()
    }
}

/**
 * Shows a confirmation dialog and requests the dialer role only if the user taps yes.
 */
private fun Activity.setDialogCallPermission() {
    YesNoDialogHorizontal(
        activity = this,
        msgText = SpannableStringBuilder(if (isBanglaLanguage()) "\u09a1\u09bf\u09ab\u09b2\u09cd\u099f \u09a1\u09be\u09df\u09be\u09b2\u09be\u09b0 \u0985\u09cd\u09af\u09be\u09aa \u09b8\u09c7\u099f \u0995\u09b0\u09ac\u09c7\u09a8?" else "Set as Default Dialer?"),
        cancelText = localizedString.cancel,
        okText = localizedString.yes
    ).yesNoDialog(
        yesListener = { setCallPermission() }
    )
}


private fun Activity.getRoleManager(): RoleManager = getSystemService(RoleManager::class.java)

/**
 * Below Android 10 there is no dialer role, so the permission counts as granted and no request is
 * made.
 */
private fun Activity.isCallPermissionGranted(): Boolean {
    if (isFromAPI(Build.VERSION_CODES.Q)) {
        val roleManager = getRoleManager()
        // The role must both exist on the device and already be held by this app.
        return roleManager != null &&
                roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) &&
                roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
    }
    return true
}

/*Set dialer as default option*/
private fun Activity.setCallPermission() {
    // Does nothing below Android 10. The system shows its own role prompt and reports the answer
    // through the activity result.
    if (isFromAPI(Build.VERSION_CODES.Q)) {
        val roleManager = getRoleManager()

        val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_CODE_DIALER_ROLE)
    }
}

/**
 * Reacts only to the dialer request code. The outcome appears as a debug toast, and nothing else
 * changes.
 */
fun Activity.afterCallPermissionGranted(requestCode: Int, resultCode: Int) {
    when (requestCode) {
        REQUEST_CODE_DIALER_ROLE -> {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    showDebugShortToast(this, "Permission Granted")
                }
                else -> {
                    showDebugShortToast(this, "Permission Denied")
                }
            }
        }
    }
}

private fun Activity.setDisplayOverWindowPermissionWithAlert() {
    // The dialog appears only when the overlay permission is still missing on Android 6 or later.
    if (willOpenDisplayOverWindowPermissionScreen())
        YesNoDialogHorizontal(
            activity = this,
            msgText = if (isBanglaLanguage()) SpannableStringBuilder()
                .append(
                    SpannableStringBuilder("\u0985\u09cd\u09af\u09be\u09aa \u09ac\u09a8\u09cd\u09a7 \u09a5\u09be\u0995\u09b2\u09c7\u0993 \u0987\u09a8\u0995\u09be\u09ae\u09bf\u0982 \u0995\u09b2 \u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09a8 \u09a6\u09c7\u0996\u09be\u09a8\u09cb\u09b0 \u099c\u09a8\u09cd\u09af \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 ").format(sizeProportion = 1.25f)
                )
                .append(
                    SpannableStringBuilder("\"Display over other apps\"").format(sizeProportion = 1.2f, isBold = true)
                )
                .append(
                    SpannableStringBuilder(" \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09a6\u09bf\u09a8\u0964").format(sizeProportion = 1.25f)
                ) else SpannableStringBuilder()
                .append("To show incoming call screen even when the app is closed, please allow ")
                .append(
                    SpannableStringBuilder("\"Display over other apps\"").format(sizeProportion = 1.2f, isBold = true)
                )
                .append(" permission."),
            cancelText = "Cancel",
            okText = "Allow Now"
        ).yesNoDialog(
            yesListener = { setDisplayOverWindowPermissionWith() }
        )
}

/**
 * The package URI opens the system overlay settings directly at this app's entry.
 */
private fun Context.setDisplayOverWindowPermissionWith() {
    startActivity(
        Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
    )
}

private fun Context.willOpenDisplayOverWindowPermissionScreen(): Boolean {
    // Before Android 6, overlays need no runtime grant, so there is no screen to open.
    return if (!isFromAPI(Build.VERSION_CODES.M))
        false
    else !Settings.canDrawOverlays(this)
}
