package com.zennorex.alarm.scheduleSalatTime

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melvolio.alarm.application.callbacks.alarm_params.getAllNamazItems
import com.melvolio.alarm.application.callbacks.alarm_params.getPrayerTimeHashmapData

/**
 * Sets each prayer's alarm again at the day's prayer time (prayer times move a little every day),
 * keeping each alarm's own settings. Retries later while the app has not handed over the times.
 */
class ScheduleWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val startTimes = getPrayerTimeHashmapData() ?: return Result.retry()
        SalatAlarmHelper(applicationContext).createAlarm(getAllNamazItems(), startTimes)
        return Result.success()
    }
}
