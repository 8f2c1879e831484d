/*
 * Enables one prayer's adhan through SalatAlarmHelper, then checks that AlarmManager holds exactly
 * one alarm at that clock time. The test then fires that alarm and follows it into AlertService,
 * which must run in the foreground with a single notification. Each step depends on the one before
 * it: the alarm's PendingIntent starts the service, and the service is then built from the exact
 * intent it received.
 */
package com.melvolio.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.melvolio.alarm.alarm.background.AlertService
import com.melvolio.alarm.application.initialize.AlarmModuleInitializer
import com.melvolio.core_module.CoreApp
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The adhan alarm of a prayer, set as the home screen's prayer row sets it, rings at its time. */
@RunWith(RobolectricTestRunner::class)
class AdhanAlarmTest {
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // The app context and the alarm module are set up before each test, so every test starts
        // from the same module state.
        CoreApp.appContext = app
        AlarmModuleInitializer.init(app)
    }

    @Test
    fun setAlarmIsScheduledAndFiringPlaysAdhanWithNotification() {
        // The arguments are the prayer key, its time as "H:mm", the enabled flag and the tone's
        // file name.
        SalatAlarmHelper(app).enableDisableAlarm("fajr", "5:10", true, "Azan Makkah.mp3")

        val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails when there is no alarm or more than one, so this line also asserts that
        // one prayer makes exactly one alarm.
        val scheduled = alarmManager.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = scheduled.triggerAtTime }
        assertEquals(5, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(10, at.get(Calendar.MINUTE))

        // send() fires the PendingIntent as AlarmManager would. Idling the main looper lets the
        // receiver run and start the service before it is checked.
        scheduled.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(AlertService::class.java.name, started.component?.className)
        // The tone path handed to the service ends in "azan_short.mp3", not in the name that was
        // passed when the alarm was set.
        assertTrue(started.getStringExtra(AlertService.EXTRA_TONE)!!.endsWith("azan_short.mp3"))
        // ShadowMediaPlayer needs media info for every data source before the service can prepare
        // its player; this gives every source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }
        // The service is built from the exact intent it was started with, then given a start
        // command with flags 0 and start id 1.
        val service = Robolectric.buildService(AlertService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isForegroundStopped.not() && shadowOf(service).lastForegroundNotification != null)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
    }
}
