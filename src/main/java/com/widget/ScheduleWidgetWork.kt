/*
 * WorkManager job that refreshes widgets through Utils.updateWidgets; any exception it throws
 * becomes Result.failure, so the run is reported as failed rather than crashing.
 */
package com.widget

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.utils.Utils

class ScheduleWidgetWork(val context: Context,workerParams: WorkerParameters) : Worker(context,workerParams) {
    override fun doWork(): Result {
        return try {
            Log.e("TAGGGGG","Service Start  From ScheduleWidgetWork")
            Utils.updateWidgets(context)
            Result.success()
        }catch (e: Exception){
            Result.failure()
        }

    }
}
