package com.melvolio.alarm.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app's notifications (where the adhan alarm shows) are blocked, and the system screen
 * that turns them back on.
 */
class NotificationSettings {
    fun isNotificationPermissionNeeded(context: Context): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSettings(activity: Activity, requestCode: Int) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivityForResult(intent, requestCode)
    }
}
