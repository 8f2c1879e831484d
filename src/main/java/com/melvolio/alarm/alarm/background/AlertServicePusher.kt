/*
 * When built, subscribes to the store's events. For each AlarmFired it starts AlertService,
 * passing the alarm's tone as its persisted string along with its id, label and vibrate flag.
 */
package com.melvolio.alarm.alarm.background

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.melvolio.alarm.alarm.configuration.Store

/**
 * Starts AlertService, which plays the alarm's sound, for each alarm that fires.
 */
class AlertServicePusher(store: Store, context: Context) {
    init {
        store.events().subscribe { event ->
            if (event is Store.Event.AlarmFired) {
                val intent = Intent(context, AlertService::class.java)
                    .putExtra(AlertService.EXTRA_TONE, event.alarm.alarmTone.persistedString())
                    .putExtra(AlertService.EXTRA_ID, event.alarm.id)
                    .putExtra(AlertService.EXTRA_LABEL, event.alarm.label)
                    .putExtra(AlertService.EXTRA_VIBRATE, event.alarm.isVibrate)
                // Needed from the background on Android O and later; AlertService then calls
                // startForeground.
                ContextCompat.startForegroundService(context, intent)
            }
        }
    }
}
