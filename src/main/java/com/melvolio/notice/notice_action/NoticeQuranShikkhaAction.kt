/*
 * Handles a tapped notice that points to the Quran learning screen (AllLearnQuranActivity). The
 * control path matches the other Quran actions: a click on the notice goes through a
 * PermissionDialog, the launcher is gated by Utils.checkPermissions with request code 15, and
 * launchQuranShikkhaActivityResult has to receive the host's results to retry after a grant. The
 * launcher also needs a network connection. When permissions pass but the device is offline, it
 * shows a localized check-internet toast instead of opening the screen.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.makhraj.makhraj_activity.AllLearnQuranActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

private const val quranShikkhaRequestCode = 15
private val quranShikkhaPermissions = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchQuranShikkhaActivityClicked(noticeNotification: NoticeNotification, colorModel: ColorModel) {
    Log.d("LINKUP", "notice type quranShikkha")

    // already on the quran shikkha screen
    if (isQuranShikkhaActivity(this)) {
        noticeNotification.noticeUrlClicked(this) {
            // This toast has its own message, separate from the one the other Quran actions use.
            showToast(KotlinUtils.getAlreadyOnQuranShikkhaScreen())
        }
        return
    }

    // permission logic
    PermissionDialog(this, colorModel) {
        launchQuranShikkhaActivity(noticeNotification)
    }.showPermissionDialog(quranShikkhaPermissions)
}

fun ComponentActivity.launchQuranShikkhaActivityResult(requestCode: Int) {
    if (requestCode == quranShikkhaRequestCode) {
        // If even one storage permission is missing, the code takes the snackbar branch instead of
        // the launcher.
        if (Utils.isAllPermissionsGranted(this, quranShikkhaPermissions)) {
            launchQuranShikkhaActivity()
        } else {
            val rootView = getRootView()
            Utils.setSnackbarPermission(
                this,
                rootView,
                resources.getString(R.string.storage_permission_makhraj),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchQuranShikkhaActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this, quranShikkhaPermissions, quranShikkhaRequestCode)) {
        // The network check comes after the permission check, so a user who is offline and has not
        // granted permission meets the permission flow first.
        if (this.isNetworkAvailable()) {
            val intent = Intent(this, AllLearnQuranActivity::class.java)
            this.startActivity(intent)

            // The notice is marked clicked only after a launch that succeeds. The offline branch
            // leaves it unmarked.
            if (noticeNotification != null) {
                noticeNotification.noticeUrlClicked(this)
            }
        } else{
            // Uses the localized string table from core_module, not com.utils.Constants, which is
            // imported here for the permission list.
            val message = com.melvolio.core_module.localization.Constants.localizedString.checkInternet
            this.showToast(message)
        }
    }
}

private fun isQuranShikkhaActivity(activity: Activity) = activity is AllLearnQuranActivity
