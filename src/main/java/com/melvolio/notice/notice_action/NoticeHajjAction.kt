/*
 * Opens the Hajj screen from a notice behind a storage permission check. A tap on any other screen
 * shows PermissionDialog, whose callback calls launchHajjActivity. That function starts
 * HajjActivity and marks the notice only if checkPermissions returns true for request code 112.
 * When the host activity later gets a permission result, it has to forward the code to
 * launchHajjActivityResult, which retries the launch without the notice or shows a snackbar.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hajj.HajjActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

/**
 * Shared by checkPermissions and launchHajjActivityResult so that a permission result can be
 * matched to this screen; results with any other code are ignored there.
 */
private const val hajjRequestCode = 112
private val hajjPermissions: Array<String> = Constants.STORAGE_PERMISSIONS
internal fun ComponentActivity.launchHajjActivityClicked(
    noticeNotification: NoticeNotification,
    colorModel: ColorModel
) {
    Log.d("LINKUP", "notice type hajj")
    if (isHajjActivity(this)) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnHajjScreen())
        }
    } else {
        val permissionDialog = PermissionDialog(this, colorModel) {
            launchHajjActivity(noticeNotification)
        }
        permissionDialog.showPermissionDialog(hajjPermissions)
    }
}

fun ComponentActivity.launchHajjActivityResult(requestCode: Int) {
    if (requestCode == hajjRequestCode) {
        if (Utils.isAllPermissionsGranted(this, hajjPermissions)) {
            launchHajjActivity()
        } else Utils.setSnackbarPermission(
            this,
            getRootView(),
            resources.getString(R.string.storage_permission_hajj),
            requestCode
        )
    }
}

private fun ComponentActivity.launchHajjActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this, hajjPermissions, hajjRequestCode)) {
        startActivity(Intent(this, HajjActivity::class.java))
        noticeNotification?.let {
            it.noticeUrlClicked(this)
        }
    }
}

private fun isHajjActivity(activity: Activity): Boolean {
    return activity is HajjActivity
}
