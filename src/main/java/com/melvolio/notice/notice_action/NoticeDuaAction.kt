/*
 * Opens DuaActivity from a notice tap behind storage permissions, using request code 111. It uses
 * the same flow as the other permission-gated actions: PermissionDialog, then
 * Utils.checkPermissions, then launchDuaActivityResult. It also calls goToAnyScreenWithKeyword,
 * both when already on the Dua screen and after launching it.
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
import com.melvolio.dua.DuaActivity
import com.melvolio.notice.goToAnyScreenWithKeyword
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

private const val duaRequestCode: Int = 111
private val duaPermissions: Array<String> = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchDuaActivityClicked(noticeNotification: NoticeNotification, colorModel: ColorModel) {
    Log.d("LINKUP", "notice type dua")

    // Already on the Dua screen, the keyword navigation still runs before the click is recorded
    // with the toast callback.
    if (isDuaActivity()) {
        goToAnyScreenWithKeyword(noticeNotification)
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnDuaScreen())
        }
    } else {
        PermissionDialog(this, colorModel) {
            launchDuaActivity(noticeNotification)
        }.showPermissionDialog(duaPermissions)

    }
}

fun ComponentActivity.launchDuaActivityResult(requestCode: Int) {
    if (requestCode == duaRequestCode) {
        if (Utils.isAllPermissionsGranted(this, duaPermissions)) {
            // Called without a notice after a permission grant, so goToAnyScreenWithKeyword
            // receives null and no click is recorded.
            launchDuaActivity()
        } else {
            Utils.setSnackbarPermission(
                this,
                getRootView(),
                resources.getString(R.string.storage_permission_dua),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchDuaActivity(noticeNotification: NoticeNotification? = null) {
    // When checkPermissions returns false nothing starts here, and the grant is handled by
    // launchDuaActivityResult for code 111.
    if (Utils.checkPermissions(this, duaPermissions, duaRequestCode)) {
        startActivity(Intent(this, DuaActivity::class.java))

        goToAnyScreenWithKeyword(noticeNotification)
        noticeNotification?.let { noticeNotification.noticeUrlClicked(this) }
    }
}

private fun Activity.isDuaActivity(): Boolean = this is DuaActivity
