package com.melvolio.alarm.alarm.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.context.GlobalContext

/**
 * Gets the AlarmManager broadcast of a due alarm (and the boot broadcast, after which all alarms
 * are set again) and hands it to Alarms.
 */
class AlarmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val koin = GlobalContext.getOrNull() ?: return
        val alarms = koin.get<Alarms>()
        when (intent.action) {
            ACTION_FIRED -> alarms.onAlarmFired(intent.getIntExtra(EXTRA_ID, -1))
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED -> alarms.start()
        }
    }

    companion object {
        const val ACTION_FIRED = "com.melvolio.alarm.ALARM_FIRED"
        const val EXTRA_ID = "intent.extra.alarm.id"
    }
}
