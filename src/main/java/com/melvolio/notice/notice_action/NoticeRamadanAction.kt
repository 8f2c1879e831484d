/*
 * Handles a tapped notice that points to the Ramadan screen. It uses the same click,
 * permission-dialog and result-handler pattern as the other notice actions, under request code
 * 114. When it launches, the Ramadan intent carries the Hijri date and the first and last prayer
 * values, read from the PrayerTimesActivity.instance field when that field is set. The host
 * activity has to route its results to launchRamadanActivityResult so that a later grant opens the
 * screen without a notice.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.ramadan.RamadanActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

/**
 * This code is far from the other notice codes (12, 13, 15). The result handler only cares that it
 * does not match any of them.
 */
private const val ramadanRequestCode = 114
private val ramadanPermissions = Constants.STORAGE_PERMISSIONS

fun ComponentActivity.launchRamadanActivityClicked(noticeNotification: NoticeNotification, colorModel: ColorModel) {
    Log.d("LINKUP", "notice type ramadan")

    // already on the ramadan screen
    if (isRamadanActivity(this)) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnRamadanScreen())
        }
        return
    }

    // permission logic
    PermissionDialog(this, colorModel) {
        launchRamadanActivity(noticeNotification)
    }.showPermissionDialog(ramadanPermissions)
}

fun ComponentActivity.launchRamadanActivityResult(requestCode: Int) {
    if (requestCode == ramadanRequestCode) {
        if (Utils.isAllPermissionsGranted(this, ramadanPermissions)) {
            // The relaunch passes no notice, so the screen opens without marking any notice
            // clicked.
            launchRamadanActivity()
        } else {
            val rootView = getRootView()
            Utils.setSnackbarPermission(
                this,
                rootView,
                resources.getString(R.string.storage_permission_ramadan),
                requestCode
            )
        }
    }
}

private fun ComponentActivity.launchRamadanActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this, ramadanPermissions, ramadanRequestCode)) {
        // The intent is built outside the try block, so it still gets started if adding the extras
        // fails.
        val intent = Intent(this, RamadanActivity::class.java)
        try {
            val bundle = Bundle().apply {
                // When no PrayerTimesActivity instance exists, the safe calls put null strings
                // under all three keys. RamadanActivity then receives the keys with no values.
                val instance = PrayerTimesActivity.instance
                putString("key_hijri_date", instance?.hijriDateFull)
                putString("key_first_prayer", instance?.firstPrayer)
                putString("key_last_prayer", instance?.lastPrayer)
            }
            intent.putExtras(bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivity(intent)

        if (noticeNotification != null) {
            noticeNotification.noticeUrlClicked(this)
        }
    }
}

private fun isRamadanActivity(activity: Activity) = activity is RamadanActivity
