/*
 * Opens the prayer-learning screen from a notice, gated on storage permissions. On any screen
 * other than LearnSalatActivityCompose, a PermissionDialog is shown, and its callback calls
 * launchNamazShikkhaActivity. That function starts the activity only when Utils.checkPermissions
 * returns true for request code 113. The permission result returns through
 * launchNamazShikkhaActivityResult, which either relaunches without the notice or shows a
 * snackbar. The intent carries the hijri date and the first and last prayer strings, copied from
 * PrayerTimesActivity.instance.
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
import com.melvolio.namaj_shikkha.LearnSalatActivityCompose
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.permission.PermissionDialog
import com.utils.showToast

/**
 * This must equal the code tested in launchNamazShikkhaActivityResult. Results for any other
 * request code are ignored there.
 */
private const val namazShikkhaRequestCode = 113
private val namazShikkhaPermissions = Constants.STORAGE_PERMISSIONS
fun ComponentActivity.launchNamazShikkhaActivityClicked(
    noticeNotification: NoticeNotification,
    colorModel: ColorModel
) {
    Log.d("LINKUP", "notice type namaz shikkha")
    if (isNamazShikkhaActivity(this))
        noticeNotification.noticeUrlClicked(this) {
            showToast(
                KotlinUtils.getAlreadyOnNamazShikkhaScreen()
            )
        }
    else  PermissionDialog(this, colorModel) { launchNamazShikkhaActivity(noticeNotification) }.showPermissionDialog(
        namazShikkhaPermissions)
}

/**
 * Only the activity type is checked here, with no screen-id extra as the other actions use.
 */
private fun isNamazShikkhaActivity(screen: Activity): Boolean = (screen is LearnSalatActivityCompose)

fun ComponentActivity.launchNamazShikkhaActivityResult(requestCode: Int){
    if (requestCode == namazShikkhaRequestCode) {
        // On a recheck after the permission request, the notice is no longer available, so the
        // relaunch passes none.
        if (Utils.isAllPermissionsGranted(this,
                namazShikkhaPermissions)) launchNamazShikkhaActivity()
        else Utils.setSnackbarPermission(this,getRootView(),resources.getString(R.string.storage_permission_namaz_shikkha),requestCode)
    }
}

private fun ComponentActivity.launchNamazShikkhaActivity(noticeNotification: NoticeNotification? = null) {
    if (Utils.checkPermissions(this,
            namazShikkhaPermissions,
            namazShikkhaRequestCode)) {
        val namazShikkhaActivityIntent = Intent(this, LearnSalatActivityCompose::class.java)
        // An exception while building the extras is printed, and the activity still starts,
        // possibly with none of the extras.
        try {
            val extras: Bundle = Bundle()
            // instance may be null. Each extra is then stored as a null string instead of failing.
            val instance = PrayerTimesActivity.instance
            extras.putString("key_hijri_date", instance?.hijriDateFull)
            extras.putString("key_first_prayer", instance?.firstPrayer)
            extras.putString("key_last_prayer", instance?.lastPrayer)
            namazShikkhaActivityIntent.putExtras(extras)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivity(namazShikkhaActivityIntent)
        noticeNotification?.noticeUrlClicked(this)
    }
}
