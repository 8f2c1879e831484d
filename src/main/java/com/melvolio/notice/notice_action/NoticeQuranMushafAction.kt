/*
 * Handles a tapped notice that points to the mushaf list screen (QuranListActivity). It follows
 * the same pattern as the Quran home action, with its own request code 13. There is one
 * difference: no keyword navigation is done, on the already-open path or after launch. A click on
 * a notice shows a PermissionDialog whose callback runs the launcher, and the launcher starts the
 * screen only when Utils.checkPermissions passes. The host activity has to pass its result codes
 * to launchQuranMushafActivityResult so that a grant made later still opens the screen.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

private const val quranMushafRequestCode = 13
private val quranMushafPermissions = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchQuranMushafActivityClicked(noticeNotification: NoticeNotification, colorModel: ColorModel) {
    Log.d("LINKUP", "notice type quranMushaf")

    // already on the mushaf screen
    if (isQuranMushafActivity(this)) {
        // On this path the only step is marking the notice clicked; the lambda gives the toast
        // text, which is the same one the Quran home action uses.
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnQuranScreen())
        }
        return
    }

    // permission logic
    PermissionDialog(this, colorModel) {
        launchQuranMushafActivity(noticeNotification)
    }.showPermissionDialog(quranMushafPermissions)
}

fun ComponentActivity.launchQuranMushafActivityResult(requestCode: Int) {
    // Codes that belong to other notice actions fall through and do nothing here.
    if (requestCode == quranMushafRequestCode) {
        if (Utils.isAllPermissionsGranted(this, quranMushafPermissions)) {
            // The relaunch after a grant carries no notice, so no click is recorded for it.
            launchQuranMushafActivity()
        } else {
            val rootView = getRootView()

            // The snackbar gets the same request code, which ties any later permission flow back
            // to this handler.
            Utils.setSnackbarPermission(
                this,
                rootView,
                resources.getString(R.string.storage_permission_quran),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchQuranMushafActivity(noticeNotification: NoticeNotification? = null) {
    // When this returns false, nothing is started and the notice is not marked clicked.
    if (Utils.checkPermissions(this, quranMushafPermissions, quranMushafRequestCode)) {
        val intent = Intent(this, QuranListActivity::class.java)
        startActivity(intent)

        if (noticeNotification != null) {
            noticeNotification.noticeUrlClicked(this)
        }
    }
}

private fun isQuranMushafActivity(activity: Activity) = activity is QuranListActivity
