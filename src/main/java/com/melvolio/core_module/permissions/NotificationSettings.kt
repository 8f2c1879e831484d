/*
 * Sends the user to system notification settings and checks whether notifications are blocked. The
 * members are extensions declared inside a class, so callers need an instance in scope, for
 * example `with(NotificationSettings()) { ... }`. The app-level page differs by API level: from
 * Android O it uses the notification settings action with the package extra, and earlier it uses
 * the app details screen with a "package:" URI. `openNotificationSettings` uses the same condition
 * as `isNotificationPermissionNeeded`. It launches through an ActivityResultLauncher so the caller
 * is notified when the user returns.
 */
package com.melvolio.core_module.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat

import com.melvolio.core_module.isFromAPI

class NotificationSettings {

    private fun Context.openAppNotificationSettings() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, this@openAppNotificationSettings.packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${this@openAppNotificationSettings.packageName}")
            }
        }
        startActivity(intent)
    }

    private fun Activity.openAppNotificationSettings(activityLauncher: ActivityResultLauncher<Intent>) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, this@openAppNotificationSettings.packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${this@openAppNotificationSettings.packageName}")
            }
        }
        // Uses the launcher instead of startActivity so the registered callback fires once the
        // settings screen closes.
        activityLauncher.launch(intent)
    }

    fun Context.openChannelSettings(channelId: String) {
        // Targets one channel, identified by its package and channel ID, instead of the app-wide
        // page.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        startActivity(intent)
    }

    fun Context.isNotificationPermissionNeeded(): Boolean {
        // Returns false whenever isFromAPI(O) is false, so such devices never report a need.
        return  isFromAPI(Build.VERSION_CODES.O) && !NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    fun Activity.openNotificationSettings(activityLauncher: ActivityResultLauncher<Intent>) {
        // Does nothing when notifications are already enabled or the API check fails.
        if (isFromAPI(Build.VERSION_CODES.O) && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            openAppNotificationSettings(activityLauncher)
        }
    }
}
