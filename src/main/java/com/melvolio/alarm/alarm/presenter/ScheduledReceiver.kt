package com.melvolio.alarm.alarm.presenter

import android.content.Context
import android.content.Intent
import com.melvolio.alarm.alarm.configuration.Store

/**
 * Tells the rest of the app, by a broadcast, whether an alarm is set and when the next one rings.
 */
class ScheduledReceiver(private val store: Store, private val context: Context) {
    fun start() {
        store.next().subscribe { next ->
            context.sendBroadcast(
                Intent(ACTION_ALARM_CHANGED)
                    .setPackage(context.packageName)
                    .putExtra(EXTRA_ALARM_SET, next.isPresent())
                    .putExtra(EXTRA_NEXT_TIME, next.getOrNull()?.time ?: -1L)
            )
        }
    }

    companion object {
        const val ACTION_ALARM_CHANGED = "com.melvolio.alarm.ALARM_CHANGED"
        const val EXTRA_ALARM_SET = "alarmSet"
        const val EXTRA_NEXT_TIME = "nextTime"
    }
}
