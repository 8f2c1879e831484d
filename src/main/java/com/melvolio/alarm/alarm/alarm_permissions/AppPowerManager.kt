/*
 * Sends the user to system settings screens so the app can start automatically, be left out of
 * battery optimization and schedule exact alarms. ensureAllPermissions runs the autostart, battery
 * and exact-alarm requests in that order without waiting for any result. Each request launches its
 * intent through the given ActivityResultLauncher, or else through startActivityForResult with its
 * own default request code (1703, 1701, 1702), so results can be told apart. The only shared state
 * is openedActivities, which lives as long as the process and keeps each autostart screen from
 * being opened twice.
 */
package com.melvolio.alarm.alarm.alarm_permissions

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.melvolio.core_module.showDebugLongToast
import com.melvolio.core_module.showDebugShortToast

/**
 * Guides the user to autostart, battery optimization and exact alarm settings.
 */
object AppPowerManager {
    // Settings screens already opened in this process; each is tried only once.
    private val openedActivities = mutableSetOf<String>()

    // Entries are "package/class" component names, or an intent action when there is no "/".
    private val vendorComponents = mapOf(
        "xiaomi" to listOf("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "redmi" to listOf("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "poco" to listOf("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "oppo" to listOf(
            "com.coloros.safecenter/com.coloros.safecenter.permission.startup.StartupAppListActivity",
            "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
            "com.coloros.oppoguardelf/com.coloros.oppoguardelf.ui.detect.DetectActivity",
            "com.oppo.safe/com.oppo.safe.permission.startup.StartupAppListActivity",
            "com.coloros.safecenter/com.coloros.safecenter.startupapp.StartupAppListActivity"
        ),
        "realme" to listOf(
            "com.coloros.safecenter/com.coloros.safecenter.permission.startup.StartupAppListActivity",
            "com.realme.securitycenter/com.realme.securitycenter.permission.startup.StartupAppListActivity",
            "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
            "com.coloros.oppoguardelf/com.coloros.oppoguardelf.ui.detect.DetectActivity"
        ),
        "vivo" to listOf(
            "com.iqoo.secure/com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity",
            "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
            "com.iqoo.secure/com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
        ),
        "tecno" to listOf(
            "com.transsion.autostartmanager/com.transsion.autostartmanager.ui.AutoStartActivity",
            "com.hios.autostartmanager/com.hios.autostartmanager.ui.AutoStartActivity",
            "com.transsion.permission/com.transsion.permission.autostart.AutoStartActivity",
            "com.transsion.permissionmanager/com.transsion.permissionmanager.ui.AutoStartActivity"
        ),
        "infinix" to listOf(
            "com.transsion.autostartmanager/com.transsion.autostartmanager.ui.AutoStartActivity",
            "com.hios.autostartmanager/com.hios.autostartmanager.ui.AutoStartActivity",
            "com.transsion.permission/com.transsion.permission.autostart.AutoStartActivity",
            "com.transsion.permissionmanager/com.transsion.permissionmanager.ui.AutoStartActivity"
        ),
        "itel" to listOf(
            "com.transsion.autostartmanager/com.transsion.autostartmanager.ui.AutoStartActivity",
            "com.hios.autostartmanager/com.hios.autostartmanager.ui.AutoStartActivity",
            "com.transsion.permission/com.transsion.permission.autostart.AutoStartActivity",
            "com.transsion.permissionmanager/com.transsion.permissionmanager.ui.AutoStartActivity"
        ),
        "huawei" to listOf(
            "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
            "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity"
        ),
        "honor" to listOf(
            "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
            "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity"
        ),
        "asus" to listOf(
            "com.asus.mobilemanager/com.asus.mobilemanager.powersaver.PowerSaverSettings",
            "com.asus.mobilemanager/com.asus.mobilemanager.autostart.AutoStartActivity",
            "com.asus.mobilemanager/com.asus.mobilemanager.MainActivity"
        ),
        "sony" to listOf("com.sonymobile.cta/com.sonymobile.cta.SomcCTAMainActivity"),
        "lenovo" to listOf(
            "com.lenovo.security/com.lenovo.security.powersetting.PowerSettingActivity",
            "com.lenovo.security/com.lenovo.security.activity.BootStartActivity",
            "com.lenovo.security/com.lenovo.securitycenter.MainActivity"
        ),
        "letv" to listOf("com.letv.android.letvsafe/com.letv.android.letvsafe.AutobootManageActivity"),
        "nokia" to listOf("com.evenwell.powersaving.g3/com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"),
        "samsung" to listOf(
            "com.samsung.android.lool/com.samsung.android.sm.ui.battery.BatteryActivity",
            "com.samsung.android.lool/com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity",
            "com.samsung.android.lool/com.samsung.android.sm.battery.ui.BatteryActivity"
        ),
        "oneplus" to listOf(
            "com.oneplus.security/com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity",
            "com.android.settings.action.BACKGROUND_OPTIMIZE"
        )
    )

    /**
     * Matched by substring against the manufacturer. "iqoo" has no entry in vendorComponents, so
     * on such a device only the app-details and general settings fallbacks are tried.
     */
    private val strictVendors = listOf(
        "xiaomi", "redmi", "poco", "realme", "oppo", "vivo", "iqoo", "tecno", "infinix", "itel",
        "huawei", "honor", "asus", "sony", "lenovo", "letv", "nokia", "samsung", "oneplus"
    )

    /**
     * The manufacturer is lowercased and trimmed before matching, so "Xiaomi " becomes "xiaomi"
     * and matches. A null manufacturer gives false.
     */
    fun shouldRequestAutostart(): Boolean {
        val m = Build.MANUFACTURER?.lowercase()?.trim() ?: ""
        return strictVendors.any { m.contains(it) }
    }

    /**
     * Candidates are built in map insertion order, vendor screens first and then two generic
     * fallbacks. The first candidate that is not yet recorded and launches without throwing is
     * opened. A manufacturer string containing several keys, such as one holding both "oppo" and
     * "realme", collects every matching list.
     */
    fun ComponentActivity.openAutostartSettings(appSettingsLauncher: ActivityResultLauncher<Intent>? = null, requestCode: Int = 1703) {
        val m = Build.MANUFACTURER?.lowercase()?.trim() ?: ""
        val candidates = mutableListOf<Intent>()
        for ((vendor, comps) in vendorComponents) {
            if (!m.contains(vendor)) continue
            for (comp in comps) {
                if (comp.contains("/")) {
                    // limit = 2 splits only at the first slash, giving the package and the class
                    // name.
                    val (pkg, cls) = comp.split("/", limit = 2)
                    candidates += Intent().apply { component = ComponentName(pkg, cls); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                } else {
                    // An entry without a slash is used as an intent action, for example the
                    // OnePlus background-optimize action.
                    candidates += Intent().apply { action = comp; addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                }
            }
        }

        // These fallbacks are always appended, so any manufacturer gets at least the app details
        // screen and then the main settings screen.
        candidates += Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${this@openAutostartSettings.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        candidates += Intent(Settings.ACTION_SETTINGS).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

        for (intent in candidates) {
            // The key is the class name, or the action when there is no component. Oppo and realme
            // share a StartupAppListActivity class name, so once one of them has opened, the other
            // is skipped.
            val key = intent.component?.className ?: intent.action ?: continue
            // After every candidate has opened once in this process, nothing is launched again and
            // the loop falls through to the manual-settings toast.
            if (openedActivities.contains(key)) continue
            try {
                if (appSettingsLauncher != null) {
                    // Launching a component that is not installed throws, and the catch below
                    // moves on to the next candidate.
                    appSettingsLauncher.launch(intent)
                } else {
                    startActivityForResult(intent, requestCode)
                }
                // Recorded only after the launch returns without an exception, so a failed
                // candidate can still be tried on a later call.
                openedActivities += key
                
                // Toast failures are swallowed, so the method still returns right after a
                // successful launch.
                try { showDebugShortToast(this, "Opening $key…") } catch (_: Throwable) {}
                return
            } catch (_: Exception) {
                continue
            }
        }

        // Reached when every candidate was already recorded or every launch threw.
        showDebugLongToast(this, "Open app settings manually.")
    }

    /**
     * Asks only when the app is not already exempt. If the request intent throws, the app details
     * screen is opened instead. That fallback launch is not wrapped in a try, so an exception from
     * it reaches the caller.
     */
    fun ComponentActivity.requestIgnoreBatteryOptimizations(appSettingsLauncher: ActivityResultLauncher<Intent>? = null, requestCode: Int = 1701) {
        val pkg = packageName
        try {
            if (!isIgnoringBatteryOptimizations()) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    data = Uri.parse("package:$pkg")
                }
                if (appSettingsLauncher != null) appSettingsLauncher.launch(intent) else startActivityForResult(intent, requestCode)
            }
        } catch (_: Exception) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:$pkg") }
            if (appSettingsLauncher != null) appSettingsLauncher.launch(intent) else startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Any exception, including a missing PowerManager, reports false, so
     * requestIgnoreBatteryOptimizations goes on to show the request.
     */
    fun Context.isIgnoringBatteryOptimizations(): Boolean {
        return try {
            val pm = getSystemService(PowerManager::class.java)
            pm.isIgnoringBatteryOptimizations(packageName)
        } catch (_: Exception) { false }
    }

    /**
     * Creates overloads so Java callers can leave out the launcher, the request code, or both.
     */
    @JvmOverloads
    fun ComponentActivity.requestExactAlarmPermission(appSettingsLauncher: ActivityResultLauncher<Intent>? = null, requestCode: Int = 1702) {
        // Below Android 12 canScheduleExactAlarm returns true, so this does nothing there.
        if (!canScheduleExactAlarm()) {
            try {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                if (appSettingsLauncher != null) appSettingsLauncher.launch(intent) else startActivityForResult(intent, requestCode)
            } catch (_: Exception) {
                // The labelled this picks the activity's packageName instead of a member of the
                // Intent being built in apply.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:${this@requestExactAlarmPermission.packageName}") }
                if (appSettingsLauncher != null) appSettingsLauncher.launch(intent) else startActivityForResult(intent, requestCode)
            }
        }
    }

    fun Context.canScheduleExactAlarm(): Boolean {
        // Android S is API 31. Before it, exact alarms need no runtime grant, so the method
        // returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val am = getSystemService(AlarmManager::class.java)
            am.canScheduleExactAlarms()
        } else true
    }

    /**
     * The three calls run one after another, so up to three settings screens can be launched at
     * once. The ones launched later sit above the earlier ones.
     */
    fun ComponentActivity.ensureAllPermissions() {
        ensureAutostartEnabled()
        requestIgnoreBatteryOptimizations()
        requestExactAlarmPermission()
    }

    fun ComponentActivity.ensureAutostartEnabled() {
        // Only manufacturers in strictVendors are sent to autostart settings. Every other device
        // skips this step entirely.
        if (shouldRequestAutostart()) openAutostartSettings()
    }
}
