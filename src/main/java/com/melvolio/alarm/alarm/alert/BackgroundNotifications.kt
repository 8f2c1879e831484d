/*
 * Reacts to the store's events: a fired alarm gets a high-priority alarm notification, and a
 * dismissed alarm has it cancelled. AlertService also uses build and notificationId for its
 * foreground notification. Both therefore use the same id, and the service's notification takes
 * the place of the one posted here.
 */
package com.melvolio.alarm.alarm.alert

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.melvolio.alarm.R
import com.melvolio.alarm.alarm.CHANNEL_ID_ALARM
import com.melvolio.alarm.alarm.background.AlertService
import com.melvolio.alarm.alarm.configuration.Store

/**
 * Shows the notification of a fired alarm (its label, opening the app, with a dismiss action that
 * stops the sound) and takes it away when the alarm is dismissed.
 */
class BackgroundNotifications(private val context: Context, store: Store) {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Subscribes once, when the object is built; from then on every later event is handled.
        store.events().subscribe { event ->
            when (event) {
                is Store.Event.AlarmFired ->
                    notificationManager.notify(notificationId(event.alarm.id), build(context, event.alarm.id, event.alarm.label))
                is Store.Event.AlarmDismissed -> notificationManager.cancel(notificationId(event.id))
            }
        }
    }

    companion object {
        /**
         * Offsets the alarm id into its own range; for example, alarm 3 gets notification id 1003.
         */
        fun notificationId(alarmId: Int) = 1000 + alarmId

        fun build(context: Context, alarmId: Int, label: String): Notification {
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // If the package has no launch intent, the notification opens nothing when tapped.
            val contentIntent = launch?.let {
                // Using the alarm id as the request code gives each alarm its own PendingIntent,
                // and FLAG_UPDATE_CURRENT refreshes it each time.
                PendingIntent.getActivity(context, alarmId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // A single intent serves both swiping the notification away (the delete intent) and
            // the cancel action. It sends ACTION_DISMISS, and AlertService stops on receiving it.
            val dismiss = PendingIntent.getService(
                context, alarmId,
                Intent(context, AlertService::class.java).setAction(AlertService.ACTION_DISMISS),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            return NotificationCompat.Builder(context, CHANNEL_ID_ALARM)
                .setSmallIcon(R.drawable.ic_alarm_notification)
                .setContentTitle(label)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(contentIntent)
                .setDeleteIntent(dismiss)
                .addAction(0, context.getString(android.R.string.cancel), dismiss)
                .setAutoCancel(true)
                .build()
        }
    }
}
