package com.melvolio.alarm.do_not_disturb.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Opens the vendor's auto-start settings on the makers whose phones stop scheduled alarms of apps
 * that are not allowed to auto-start.
 */
object AutoStartFinder {
    private val settingPages = mapOf(
        "xiaomi" to listOf(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
        "oppo" to listOf(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
        "vivo" to listOf(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
        "letv" to listOf(ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")),
        "honor" to listOf(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")),
    )

    fun isModelSupported(): Boolean = settingPages.containsKey(Build.MANUFACTURER.lowercase())

    fun goToAutoStartSettingPage(context: Context) {
        val pages = settingPages[Build.MANUFACTURER.lowercase()] ?: return
        for (page in pages) {
            val intent = Intent().setComponent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (context.packageManager.resolveActivity(intent, 0) != null) {
                context.startActivity(intent)
                return
            }
        }
    }
}
