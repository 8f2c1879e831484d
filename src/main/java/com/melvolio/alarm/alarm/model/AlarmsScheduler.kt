/*
 * Each alarm has one broadcast PendingIntent to AlarmsReceiver, keyed by its id, so setting it
 * again replaces the earlier time and cancel finds it. A private map records the time and value of
 * every exact alarm set here. After each set or remove, the earliest entry is published as the
 * store's next alarm, or absent when the map is empty.
 */
package com.melvolio.alarm.alarm.model

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melvolio.alarm.alarm.configuration.Store
import com.melvolio.alarm.alarm.logger.Logger
import com.melvolio.alarm.alarm.util.Optional
import java.util.Calendar

/**
 * Sets each alarm in the system AlarmManager as an exact wake-up alarm that AlarmsReceiver gets,
 * and keeps the store's next alarm up to date.
 */
class AlarmsScheduler(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val store: Store,
    private val logger: Logger
) : IAlarmsScheduler {
    /**
     * Alarm id to its trigger time in epoch milliseconds and its value; only exact alarms are
     * recorded here.
     */
    private val scheduled = mutableMapOf<Int, Pair<Long, AlarmValue>>()

    fun start() {
        updateNext()
    }

    override fun setAlarm(alarmId: Int, type: CalendarType, c: Calendar, alarmValue: AlarmValue) {
        val pendingIntent = pendingIntent(alarmId)
        // On Android S and later, an exact alarm without the exact-alarm permission throws a
        // SecurityException, so a possibly delayed alarm is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis, pendingIntent)
        }
        logger.write("Set $type alarm $alarmId at ${c.time}", null)
        // The map is updated after the system call, and updateNext then publishes the new earliest
        // alarm.
        scheduled[alarmId] = c.timeInMillis to alarmValue
        updateNext()
    }

    override fun removeAlarm(alarmId: Int) {
        alarmManager.cancel(pendingIntent(alarmId))
        scheduled.remove(alarmId)
        updateNext()
    }

    override fun removeInexactAlarm(alarmId: Int) {
        // Inexact alarms use the id plus 100 000 as their request code, so they never replace the
        // exact one; alarm 3 uses 100003.
        alarmManager.cancel(pendingIntent(alarmId + INEXACT_OFFSET))
    }

    override fun setInexactAlarm(alarmId: Int, c: Calendar) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, c.timeInMillis, pendingIntent(alarmId + INEXACT_OFFSET))
    }

    private fun pendingIntent(requestCode: Int): PendingIntent {
        val intent = Intent(context, AlarmsReceiver::class.java)
            .setAction(AlarmsReceiver.ACTION_FIRED)
            .putExtra(AlarmsReceiver.EXTRA_ID, requestCode)
        // The same request code with a matching intent returns the same PendingIntent, which is
        // how set replaces an alarm and cancel finds it. FLAG_IMMUTABLE is required on Android S
        // and later.
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun updateNext() {
        // The smallest trigger time wins; on a tie, the entry met first in the map wins.
        val next = scheduled.minByOrNull { it.value.first }
        store.nextSubject().onNext(
            if (next == null) Optional.absent()
            else Optional.of(Store.Next(next.value.second, next.value.first))
        )
    }

    companion object {
        private const val INEXACT_OFFSET = 100_000
    }
}
