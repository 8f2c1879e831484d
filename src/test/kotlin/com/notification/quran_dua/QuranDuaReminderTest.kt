package com.notification.quran_dua

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.melvolio.FromHome
import com.melvolio.Splash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily Quran/Dua reminder: its alarm posts a verse or dua that opens the app at it, and a reboot sets the alarm again. */
@RunWith(RobolectricTestRunner::class)
class QuranDuaReminderTest {

    @After fun stop() = FromHome.close()

    @Test
    fun alarmPostsTheReminderThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).allNotifications.single()
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, tap.component!!.className)
        assertTrue(tap.extras!!.keySet().toString(),
            tap.getBooleanExtra("key_will_show_dua", false) || tap.getBooleanExtra("key_will_show_verses", false))
    }

    @Test
    fun rebootSetsTheReminderAgain() {
        val app = RuntimeEnvironment.getApplication()
        AlarmBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val am = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull(shadowOf(am).nextScheduledAlarm)
    }

    /** Each open of the home cancels and sets the reminder again: one alarm stays. */
    @Test
    fun homeOpenedTwiceLeavesOneReminder() {
        FromHome.openHome()
        val home = FromHome.openHome()

        val am = home.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val receiver = AlarmReceiver::class.java.name
        assertEquals(1, shadowOf(am).scheduledAlarms.count {
            shadowOf(it.operation).savedIntent.component?.className == receiver
        })
    }

    /** The daily reminder that the home sets stays set after it has fired on two days. */
    @Test
    fun reminderFiresDayAfterDay() {
        val home = FromHome.openHome()

        val am = shadowOf(home.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val receiver = AlarmReceiver::class.java.name
        val reminders = {
            am.scheduledAlarms.filter {
                shadowOf(it.operation).savedIntent.component?.className == receiver
            }
        }
        repeat(2) { am.fireAlarm(reminders().single()).also { FromHome.idle() } }
        assertEquals(1, reminders().size)
    }
}
