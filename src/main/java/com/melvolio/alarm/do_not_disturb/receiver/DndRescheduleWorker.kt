/*
 * WorkManager worker that reads a serialized Dnd from its input data under the EXTRA_DND key, logs
 * it and passes it to DndManager.scheduleDND, then reports success. If deserialization yields
 * null, it reports failure and schedules nothing. The private helper builds a broadcast to
 * IgniteReceiver that carries the same serialized Dnd, and IgniteReceiver turns that back into a
 * WorkManager job.
 */
package com.melvolio.alarm.do_not_disturb.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.dnd.Dnd
import com.melvolio.alarm.do_not_disturb.utils.logger.AppLogger

class DndRescheduleWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        /**
         * Request code for the ignite PendingIntent. Reusing it with FLAG_UPDATE_CURRENT updates
         * the existing PendingIntent's extras instead of creating another one, so setExact
         * replaces any earlier alarm.
         */
        private const val WORK_MANAGER_IGNITE_ID = 8977
    }

    override fun doWork(): Result {
        val dnd = Dnd.deserialize(inputData.getString("com.melvolio.dnd.EXTRA_DND"))
        // The logger call is wrapped so that a logging failure cannot stop the job from
        // scheduling.
        try {
            AppLogger.getInstance(applicationContext).logInfo("doWork:::$dnd")
        } catch (e: Exception) {
            Log.d("logError", "scheduleDND: $e")

        }
        Log.d("libDnd_route", "doWork: $dnd")
        return if (dnd != null) {
            DndManager.getInstance(applicationContext).scheduleDND(applicationContext, dnd)
            Result.success()
        } else {
            Result.failure()
        }
    }

    private fun scheduleWorkManagerIgnite(alarmManager: AlarmManager, dnd: Dnd) {
        Log.d("libDnd", "scheduleWorkManagerIgnite: called")
        val intent = Intent(applicationContext, IgniteReceiver::class.java)
        intent.putExtra("com.melvolio.dnd.EXTRA_DND", dnd.serialize())

        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            WORK_MANAGER_IGNITE_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // fires again after 30 minutes
        alarmManager.setExact(
            AlarmManager.RTC,
            SystemClock.elapsedRealtime() + 30 * 60 * 1000,
            pendingIntent
        )
        Log.d("libDnd", "scheduleWorkManagerIgnite: finished")
    }
}
