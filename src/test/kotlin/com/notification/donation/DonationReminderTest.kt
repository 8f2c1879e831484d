/*
 * Calls the donation receivers' onReceive directly with the application context, then inspects
 * Robolectric's shadow NotificationManager and AlarmManager, with no system broadcast involved.
 * The alarm receiver must post exactly one notification carrying the donation title, whose tap
 * intent opens Splash with key_will_show_donation set to true. The boot receiver must schedule an
 * alarm, and DonationNotificationHelper.cancelNotif must leave none scheduled afterwards.
 */
package com.notification.donation

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.melvolio.R
import com.melvolio.Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The donation reminder: its alarm posts a notification that opens the app, and a reboot sets the alarm again. */
@RunWith(RobolectricTestRunner::class)
class DonationReminderTest {

    @Test
    fun alarmPostsTheReminderThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        DonationAlarmReceiver().onReceive(app, Intent(app, DonationAlarmReceiver::class.java))

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the receiver posted no notification or more than one.
        val posted = shadowOf(nm).allNotifications.single()
        assertEquals(app.getString(R.string.donation_notif_title_bn), posted.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent recovers the intent wrapped in the notification's PendingIntent, so its
        // target and extras can be checked.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("key_will_show_donation", false))
    }

    @Test
    fun rebootSetsTheReminderAgain() {
        val app = RuntimeEnvironment.getApplication()
        // The boot intent carries only its action, with no component or extras.
        DonationAlarmBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val am = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull(shadowOf(am).nextScheduledAlarm)
    }

    /** The reminder set after a reboot is gone once it is cancelled. */
    @Test
    fun cancelRemovesTheReminder() {
        val app = RuntimeEnvironment.getApplication()
        DonationAlarmBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Cancelling right after the boot receiver ran must clear the alarm it set, so no alarm
        // remains pending.
        DonationNotificationHelper.cancelNotif(app)

        val am = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNull(shadowOf(am).nextScheduledAlarm)
    }
}
