/*
 * Handles a sunnah-type notice. When DistViewActivity already carries screen id 20, the notice url
 * is followed or a toast is shown. Otherwise a PermissionDialog for the storage permissions runs
 * first, and its callback opens the sunnah screen and then follows the url.
 * launchSunnahActivityResult handles the permission-request result: for sunnahRequestCode it opens
 * the screen when all permissions are granted, or else shows a snackbar asking for storage access.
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
import com.utils.openSunnahActivity
import com.utils.permission.PermissionDialog
import com.utils.showToast

/**
 * The same code is passed to checkPermissions and compared in launchSunnahActivityResult, so both
 * sides must use this constant.
 */
private const val sunnahRequestCode = 122
private val sunnahPermissions = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchSunnahActivityClicked(
    noticeNotification: NoticeNotification,
    colorModel: ColorModel
) {
    Log.d("LINKUP", "notice type sunnah")
    if (isSunnahActivity(this)) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnSunnahScreen())
        }
        return
    }

    PermissionDialog(this, colorModel) {
        launchSunnahActivity(noticeNotification)
    }.showPermissionDialog(
        sunnahPermissions
    )
}

fun ComponentActivity.launchSunnahActivityResult(requestCode: Int) {
    if (requestCode == sunnahRequestCode) {
        if (Utils.isAllPermissionsGranted(this, sunnahPermissions)) {
            // Called without a notice, so after a granted permission request only the screen opens
            // and no notice url is followed.
            launchSunnahActivity()
        } else {
            Utils.setSnackbarPermission(
                this,
                getRootView(),
                resources.getString(R.string.storage_permission_required),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchSunnahActivity(
    noticeNotification: NoticeNotification? = null,
) {
    // The screen opens, and the url is followed, only when checkPermissions returns true for the
    // storage permissions.
    if (Utils.checkPermissions(this, sunnahPermissions, sunnahRequestCode)) {
        openSunnahActivity(this)
        noticeNotification?.noticeUrlClicked(this)
    }
}

private fun isSunnahActivity(activity: Activity): Boolean {
    return if ((activity is DistViewActivity) && activity.intent.extras?.containsKey(
            "KEY_NOTICE_SCREEN_ID"
        ) == true
    ) {
        // The containsKey check above guarantees the key is present, so getInt's default of 0 for
        // a missing key is never what gets compared.
        activity.intent.extras?.getInt("KEY_NOTICE_SCREEN_ID") == 20
    } else false
}
