/*
 * Stand-in for com.github.judemanutd:autostarter (a JitPack-only artifact the registry does not
 * serve): opens the phone maker's auto-start settings screen where this maker has one.
 */
package com.judemanutd.autostarter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

class AutoStartPermissionHelper private constructor() {
    /**
     * Each maker has one screen here, keyed by the lowercased manufacturer, while the library
     * covers more makers, such as Samsung and OnePlus, and tries several screens for a maker.
     */
    private val screens = mapOf(
        "xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "redmi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "oppo" to ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        "vivo" to ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        "letv" to ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        "honor" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        "huawei" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "asus" to ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
    )

    private fun intent(): Intent? = screens[Build.MANUFACTURER.lowercase()]?.let { Intent().setComponent(it) }

    /** Opens the screen when open is true; true when this maker has one that resolves. */
    fun getAutoStartPermission(context: Context, open: Boolean = true, newTask: Boolean = false): Boolean {
        val intent = intent() ?: return false
        if (context.packageManager.resolveActivity(intent, 0) == null) return false
        if (open) {
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        return true
    }

    fun isAutoStartPermissionAvailable(context: Context, onlyIfSupported: Boolean = false): Boolean {
        val intent = intent() ?: return false
        return !onlyIfSupported || context.packageManager.resolveActivity(intent, 0) != null
    }

    companion object {
        private val instance = AutoStartPermissionHelper()

        fun getInstance(): AutoStartPermissionHelper = instance
    }
}
