/*
 * Opens KitabActivity from a notice, gated by storage permissions under request code 14. A tap on
 * any other screen shows PermissionDialog, whose callback launches the book screen and marks the
 * notice only if checkPermissions returns true. The host activity forwards permission results to
 * launchKitabActivityResult, which relaunches without the notice or shows a snackbar when a
 * permission is missing.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.book_module.KitabActivity
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

private const val kitabRequestCode = 14
private val kitabPermissions: Array<String> = Constants.STORAGE_PERMISSIONS
internal fun ComponentActivity.launchKitabActivityClicked(
    noticeNotification: NoticeNotification, colorModel: ColorModel
) {
    Log.d("LINKUP", "notice type kitab")
    if (isKitabActivity(this)) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnKitabScreen())
        }
    } else {
        val permissionDialog = PermissionDialog(this, colorModel) {
            launchKitabActivity(noticeNotification)
        }
        permissionDialog.showPermissionDialog(kitabPermissions)
    }
}

fun ComponentActivity.launchKitabActivityResult(requestCode: Int) {
    if (requestCode == kitabRequestCode) {
        if (Utils.isAllPermissionsGranted(this, kitabPermissions)) {
            launchKitabActivity()
        } else Utils.setSnackbarPermission(
            this,
            getRootView(),
            resources.getString(R.string.storage_permission_kitab),
            requestCode
        )
    }
}

private fun ComponentActivity.launchKitabActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this, kitabPermissions, kitabRequestCode)) {
        startActivity(getKitabIntent())
        noticeNotification?.let {
            it.noticeUrlClicked(this)
        }
    }
}

/**
 * Network state is read each time the intent is built. Both the tap path and the permission-result
 * path therefore add key_will_show_offline_kitab = true only when no network is available at that
 * moment; with a connection the intent carries no extras.
 */
private fun ComponentActivity.getKitabIntent() = Intent(
    this,
    KitabActivity::class.java
).apply {
    if (!isNetworkAvailable()) {
        putExtras(Bundle().apply {
            putBoolean("key_will_show_offline_kitab", true)
        })
    }
}

private fun isKitabActivity(activity: Activity): Boolean {
    return activity is KitabActivity
}
