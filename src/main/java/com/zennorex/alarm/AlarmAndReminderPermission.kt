package com.zennorex.alarm

import android.content.Context
import com.melvolio.alarm.alarm.alarm_permissions.AppPowerManager

/** Whether the app may set exact alarms (the adhan and reminders); always so below Android 12. */
fun isAlarmPermissionGranted(context: Context): Boolean =
    with(AppPowerManager) { context.canScheduleExactAlarm() }
