/*
 * Builds a RemoteMessage from a Bundle carrying notification title and body keys plus a "zakat"
 * data entry. It passes the message straight to the set-up messaging service and lets the main
 * looper run. It then checks that exactly one notification was posted with that title. Its content
 * PendingIntent must name ZakatActivity.
 */
package com.melvirex

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.melvolio.zakat.ZakatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification whose tap opens the screen its data names (here zakat). */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun zakatPushOpensZakat() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "যাকাত")
            putString("gcm.notification.body", "আপনার যাকাত হিসাব করুন")
            putString("zakat", "1")
        }))
        // Work the service posted to the main looper runs here, before the notification is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when none or more than one notification was posted.
        val posted = shadowOf(nm).allNotifications.single()
        assertEquals("যাকাত", posted.extras.getString(Notification.EXTRA_TITLE))
        // Robolectric's PendingIntent shadow exposes the wrapped Intent, whose component names the
        // screen a tap opens.
        assertEquals(ZakatActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
