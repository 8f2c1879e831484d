package com.zennorex.alarm.scheduleSalatTime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/** The daily alarm and the boot broadcast: queues ScheduleWork to set the day's prayer alarms. */
class ScheduleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) SchedulerHelper(context).setRepetitiveAlarm()
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<ScheduleWork>().build())
    }

    companion object {
        const val ACTION_RESCHEDULE = "com.melvolio.alarm.RESCHEDULE_SALAT_ALARMS"
    }
}
