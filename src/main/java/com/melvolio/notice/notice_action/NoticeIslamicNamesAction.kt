/*
 * Opens the Islamic names screen from a notice, gated by storage permissions under request code
 * 123. A tap on any other screen shows PermissionDialog, whose callback calls
 * launchIslamicNamesActivity. That function opens the screen and marks the notice only when
 * checkPermissions returns true. The host activity forwards permission results to
 * launchIslamicNamesActivityResult, which relaunches without the notice when every permission is
 * granted and otherwise shows a snackbar.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.webview.dist.DistViewActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.openIslamicNamesActivity
import com.utils.permission.PermissionDialog
import com.utils.showToast

private const val islamicNamesRequestCode = 123
private val islamicNamesPermissions = Constants.STORAGE_PERMISSIONS
internal fun ComponentActivity.launchIslamicNamesActivityClicked(
    noticeNotification: NoticeNotification,
    colorModel: ColorModel
) {
    Log.d("LINKUP", "notice type islamicNames")
    if (isIslamicNamesActivity(this)) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnIslamicNamesScreen())
        }
    } else {
        val permissionDialog = PermissionDialog(this, colorModel) {
            launchIslamicNamesActivity(noticeNotification)
        }
        permissionDialog.showPermissionDialog(islamicNamesPermissions)
    }
}

fun ComponentActivity.launchIslamicNamesActivityResult(requestCode: Int) {
    if (requestCode == islamicNamesRequestCode) {
        if (Utils.isAllPermissionsGranted(this, islamicNamesPermissions)) {
            // No notice is available on this path, so noticeUrlClicked is skipped.
            launchIslamicNamesActivity()
        } else Utils.setSnackbarPermission(
            this,
            getRootView(),
            resources.getString(R.string.storage_permission_required),
            requestCode
        )
    }
}

private fun ComponentActivity.launchIslamicNamesActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this, islamicNamesPermissions, islamicNamesRequestCode)) {
        openIslamicNamesActivity()
        noticeNotification?.let {
            it.noticeUrlClicked(this)
        }
    }
}

// The Islamic names screen is a DistViewActivity opened with notice screen id 21
private fun isIslamicNamesActivity(activity: Activity): Boolean {
    // Any other activity type, or a DistViewActivity with null extras or a different id, gives
    // false; for example, a DistViewActivity whose id extra is 5 fails the second check.
    if (activity is DistViewActivity) {
        return activity.intent.extras
            ?.containsKey("KEY_NOTICE_SCREEN_ID") == true &&
                activity.intent.extras?.getInt("KEY_NOTICE_SCREEN_ID") == 21
    }
    return false
}
