/*
 * Handles a tapped notice that points to the Quran home screen, from any ComponentActivity. The
 * click entry point either marks the notice clicked when the current activity is already
 * NewQuranHome, or shows a PermissionDialog whose callback runs the private launcher with the
 * notice. The launcher opens NewQuranHome only when Utils.checkPermissions passes for the storage
 * permissions under request code 12. The host activity has to forward its results to
 * launchQuranActivityResult, which relaunches without a notice when every permission is granted,
 * or shows a snackbar when any is missing.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.notice.goToAnyScreenWithKeyword
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

/**
 * Each notice action has its own code (12, 13, 15, 114), because each result handler reacts only
 * to its own code; a shared value would start several screens at once.
 */
private const val quranRequestCode = 12
private val quranPermissions = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchQuranActivityClicked(noticeNotification: NoticeNotification, colorModel: ColorModel) {
    Log.d("LINKUP", "notice type quran")

    // already on the quran screen
    if (isQuranActivity(this)) {
        // Keyword navigation runs before the notice is marked clicked; the lambda passed to
        // noticeUrlClicked holds the toast for being on this screen already.
        goToAnyScreenWithKeyword(noticeNotification)
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnQuranScreen())
        }
        return
    }

    // permission logic
    PermissionDialog(this, colorModel) {
        launchQuranActivity(noticeNotification)
    }.showPermissionDialog(quranPermissions)
}

fun ComponentActivity.launchQuranActivityResult(requestCode: Int) {
    if (requestCode == quranRequestCode) {
        if (Utils.isAllPermissionsGranted(this, quranPermissions)) {
            // No notice is passed here, so the launcher sends null to goToAnyScreenWithKeyword and
            // skips noticeUrlClicked; only the screen opens.
            launchQuranActivity()
        } else {
            val rootView = getRootView()
            Utils.setSnackbarPermission(
                this,
                rootView,
                resources.getString(R.string.storage_permission_quran),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchQuranActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this, quranPermissions, quranRequestCode)) {
        val intent = Intent(this, NewQuranHome::class.java)
        startActivity(intent)
        // Runs after startActivity, with the nullable notice passed on as it is, which is null on
        // the result path.
        goToAnyScreenWithKeyword(noticeNotification)

        if (noticeNotification != null) {
            noticeNotification.noticeUrlClicked(this)
        }
    }
}

private fun isQuranActivity(activity: Activity) = activity is NewQuranHome
