package com.zennorex.alarm

import android.app.Activity
import androidx.activity.ComponentActivity
import com.melvolio.alarm.alarm.alarm_permissions.AppPowerManager
import com.melvolio.core_module.theme.ColorModel

/**
 * Asks for the exact-alarm permission the adhan needs (the system's settings screen) when it is
 * not granted; runs onGranted when it already is.
 */
fun alarmPermission(activity: Activity, colorModel: ColorModel?, onGranted: (() -> Unit)?) {
    if (isAlarmPermissionGranted(activity)) {
        onGranted?.invoke()
    } else if (activity is ComponentActivity) {
        with(AppPowerManager) { activity.requestExactAlarmPermission() }
    }
}
