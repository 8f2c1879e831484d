/*
 * Opens AllahNameListActivity from a notice tap, gated by storage permissions. A tap from any
 * other screen first shows PermissionDialog, whose callback calls launchAsmaUlHusnaActivity. That
 * function starts the screen only when Utils.checkPermissions passes for request code 116.
 * launchAsmaUlHusnaActivityResult handles the permission result for that same code.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.asma_ul_husna.AllahNameListActivity
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

/**
 * Shared by the permission check and the result handler, which ignores results carrying any other
 * code.
 */
private const val asmaUlHusnaRequestCode: Int = 116
private val asmaUlHusnaPermissions = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchAsmaUlHusnaActivityClicked(noticeNotification: NoticeNotification, colorModel: ColorModel) {
    Log.d("LINKUP", "notice type AsmaUlHusna")

    if (isAsmaUlHusnaActivity()) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnAsmaUlHusnaScreen())
        }
    } else {
        PermissionDialog(this, colorModel) {
            launchAsmaUlHusnaActivity(noticeNotification)
        }.showPermissionDialog(asmaUlHusnaPermissions)

    }
}

fun ComponentActivity.launchAsmaUlHusnaActivityResult(requestCode: Int) {
    if (requestCode == asmaUlHusnaRequestCode) {
        if (Utils.isAllPermissionsGranted(this, asmaUlHusnaPermissions)) {
            // Launched without a notice, so opening the screen after a permission grant records no
            // click.
            launchAsmaUlHusnaActivity()
        } else {
            // On denial a snackbar carrying the same request code is shown and nothing is
            // launched.
            Utils.setSnackbarPermission(
                this,
                getRootView(),
                resources.getString(R.string.storage_permission_99_names),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchAsmaUlHusnaActivity(noticeNotification: NoticeNotification? = null) {
    // When checkPermissions returns false nothing starts here, and the click is not recorded
    // either.
    if (Utils.checkPermissions(this, asmaUlHusnaPermissions, asmaUlHusnaRequestCode)) {
        startActivity(
            Intent(
                this,
                AllahNameListActivity::class.java
            )
        )
        noticeNotification?.let { noticeNotification.noticeUrlClicked(this) }
    }
}

private fun Activity.isAsmaUlHusnaActivity(): Boolean = this is AllahNameListActivity
