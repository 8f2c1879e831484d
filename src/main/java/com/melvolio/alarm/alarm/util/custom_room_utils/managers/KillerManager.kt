package com.melvolio.alarm.alarm.util.custom_room_utils.managers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The phone makers' own settings that stop apps killing their alarms in the background: whether
 * this phone has the screen for an action, and opening it.
 */
object KillerManager {
    enum class Actions {
        ACTION_AUTO_START,
        ACTION_AUTOSTART,
        ACTION_DISPLAY_POPUP
    }

    private fun intentFor(context: Context, action: Actions): Intent? {
        val maker = Build.MANUFACTURER.lowercase()
        return when (action) {
            Actions.ACTION_AUTO_START, Actions.ACTION_AUTOSTART -> when (maker) {
                "xiaomi", "redmi" -> Intent().setComponent(
                    ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                )
                "oppo" -> Intent().setComponent(
                    ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
                )
                "vivo" -> Intent().setComponent(
                    ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
                )
                "huawei", "honor" -> Intent().setComponent(
                    ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
                )
                else -> null
            }
            // MIUI's "other permissions" page holds "display pop-up windows while running in the background".
            Actions.ACTION_DISPLAY_POPUP -> if (maker == "xiaomi" || maker == "redmi") {
                Intent("miui.intent.action.APP_PERM_EDITOR")
                    .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    .putExtra("extra_pkgname", context.packageName)
            } else null
        }
    }

    @JvmStatic
    fun isActionAvailable(context: Context, action: Actions): Boolean {
        val intent = intentFor(context, action) ?: return false
        return context.packageManager.resolveActivity(intent, 0) != null
    }

    /** Opens the pop-up permission page, or the app's details page where there is none. */
    @JvmStatic
    fun doActionDisplayPopup(context: Context) {
        val intent = intentFor(context, Actions.ACTION_DISPLAY_POPUP)
            ?.takeIf { context.packageManager.resolveActivity(it, 0) != null }
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
