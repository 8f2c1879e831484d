/*
 * Checks that the repeating daily alarm moves a set fajr adhan to the day's new time. Callbacks
 * supply the prayer list and its times from a local variable. The test enables the adhan at 5:10
 * and schedules the daily alarm, then changes the time to 5:12 and fires the daily alarm. It waits
 * until the single one-shot alarm lands on minute 12, because the reschedule runs on WorkManager's
 * thread.
 */
package com.melvolio.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.melvolio.FromHome
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.application.callbacks.alarm_params.AlarmModuleParams
import com.melvolio.alarm.application.callbacks.alarm_params.NamazItemCallback
import com.melvolio.alarm.application.callbacks.alarm_params.PrayerTimeHashmapData
import com.melvolio.alarm.application.callbacks.alarm_params.alarmModuleParams
import com.melvolio.alarm.application.initialize.AlarmModuleInitializer
import com.melvolio.core_module.CoreApp
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper
import com.zennorex.alarm.scheduleSalatTime.SchedulerHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The daily reschedule moves a set adhan alarm to the new day's prayer time. */
@RunWith(RobolectricTestRunner::class)
class DailyRescheduleTest {
    @Test
    fun dailyAlarmMovesTheAdhanToTodaysTime() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        // WorkManager.initialize throws if WorkManager is already initialized in the process, so
        // it is only called when needed.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        AlarmModuleInitializer.init(app)
        // The callback's lambda captures this var, so setting it later changes the time that the
        // reschedule reads.
        var fajrStart = "5:10"
        alarmModuleParams = AlarmModuleParams().apply {
            namazItemCallback = object : NamazItemCallback {
                // Only fajr is listed, so the reschedule has one prayer to move.
                override fun getAllNamazItems() = arrayListOf(NamazItem().apply { key = "fajr" })
            }
            prayerTimeHashmapData = object : PrayerTimeHashmapData {
                override fun getPrayerTimeHashmapData() = hashMapOf("fajr" to fajrStart)
            }
        }
        SalatAlarmHelper(app).enableDisableAlarm("fajr", fajrStart, true, "Azan Makkah.mp3")
        // This schedules the repeating alarm that the daily reschedule fires from.
        SchedulerHelper(app).setRepetitiveAlarm()
        val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The daily alarm is picked out by its INTERVAL_DAY repeat; the adhan alarm has an
        // interval of 0.
        val daily = alarmManager.scheduledAlarms.single { it.interval == AlarmManager.INTERVAL_DAY }

        fajrStart = "5:12"
        // Firing the daily alarm after the time change means it reads 5:12, not 5:10.
        daily.operation!!.send()
        // ScheduleWork runs on WorkManager's own thread.
        fun minute() = Calendar.getInstance()
            .apply { timeInMillis = alarmManager.scheduledAlarms.single { it.interval == 0L }.triggerAtTime }.get(Calendar.MINUTE)
        FromHome.waitFor { minute() == 12 }
        assertEquals(12, minute())
    }
}
