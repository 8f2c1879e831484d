/*
 * Holds the alarms in an id-keyed map that keeps insertion order; start() fills it from a JSON
 * list in the "alarms" preferences file. Each change goes through save(), which writes the whole
 * list back and pushes it to the store. Changes also go through schedule(), which gives enabled
 * alarms to the scheduler at the time nextTime computes and removes disabled ones. Calls made
 * before start see an empty map.
 */
package com.melvolio.alarm.alarm.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.alarm.alarm.configuration.Store
import com.melvolio.alarm.alarm.interfaces.Alarm
import com.melvolio.alarm.alarm.interfaces.IAlarmsManager
import com.melvolio.alarm.alarm.logger.Logger
import java.util.Calendar

/**
 * Keeps the alarms (saved as JSON in their own preferences file), schedules each enabled one for
 * its next time, and passes a fired alarm to the store's events.
 */
class Alarms(
    private val context: Context,
    private val store: Store,
    private val scheduler: IAlarmsScheduler,
    private val logger: Logger
) : IAlarmsManager {
    /**
     * The stored shape: the days are kept as their bit-set int, the tone as its persisted string,
     * and isSnoozed is not stored.
     */
    private class Persisted(
        val id: Int, val isEnabled: Boolean, val hour: Int, val minute: Int, val daysOfWeek: Int,
        val label: String, val isVibrate: Boolean, val alarmTone: String
    )

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val alarms = linkedMapOf<Int, AlarmValue>()

    /** Loads the saved alarms and schedules the enabled ones again. */
    fun start() {
        /**
         * The map is cleared so that a second start, after boot or a time change, reloads without
         * stale entries.
         */
        alarms.clear()
        val json = prefs.getString(KEY_ALARMS, null)
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<List<Persisted>>() {}.type
            Gson().fromJson<List<Persisted>>(json, type).forEach {
                alarms[it.id] = AlarmValue(
                    it.id, it.isEnabled, it.hour, it.minute, false, DaysOfWeek(it.daysOfWeek),
                    it.label, it.isVibrate, AlarmTone.fromString(it.alarmTone)
                )
            }
        }
        /**
         * Every alarm is scheduled again, because its next time must be worked out afresh from the
         * current clock.
         */
        alarms.values.forEach { schedule(it) }
        store.alarmsSubject().onNext(alarms.values.toList())
    }

    override fun createNewAlarm(): Alarm {
        // The new id is one above the highest id: ids {1, 4} give 5, and an empty map gives 1.
        val id = (alarms.keys.maxOrNull() ?: 0) + 1
        // A new alarm starts disabled, so it is saved but not scheduled until it is edited.
        alarms[id] = AlarmValue(id)
        save()
        return AlarmImpl(id)
    }

    override fun getAlarm(alarmId: Int): Alarm? = if (alarms.containsKey(alarmId)) AlarmImpl(alarmId) else null

    /** Called when the alarm manager fires [id]: tells the store, then schedules its next time. */
    fun onAlarmFired(id: Int) {
        val alarm = alarms[id] ?: return
        logger.write("Fired: $alarm", null)
        store.eventsSubject().onNext(Store.Event.AlarmFired(alarm))
        // A repeating alarm goes through nextTime again. Because it fires at or after its time,
        // today's slot is not after now, so the next set day is chosen.
        if (alarm.daysOfWeek.isRepeatSet) {
            schedule(alarm)
        } else {
            // A one-time alarm is switched off, removed from the scheduler and saved.
            alarms[id] = alarm.copy(isEnabled = false)
            scheduler.removeAlarm(id)
            save()
        }
    }

    private inner class AlarmImpl(override val id: Int) : Alarm {
        /**
         * Read live from the map, so getValue throws once the alarm has been deleted.
         */
        override val value: AlarmValue
            get() = alarms.getValue(id)

        override fun edit(func: (AlarmValue) -> AlarmValue) {
            // copy(id = id) keeps the alarm's own id even if func changes it.
            val edited = func(value).copy(id = id)
            alarms[id] = edited
            save()
            schedule(edited)
        }

        override fun delete() {
            alarms.remove(id)
            scheduler.removeAlarm(id)
            save()
        }
    }

    private fun schedule(alarm: AlarmValue) {
        if (!alarm.isEnabled) {
            scheduler.removeAlarm(alarm.id)
            return
        }
        // For example, at 08:00 an alarm set for 07:30 gets tomorrow at 07:30, or the next set day
        // after that.
        val time = nextTime(alarm, Calendar.getInstance())
        scheduler.setAlarm(alarm.id, CalendarType.NORMAL, time, alarm)
        store.setsSubject().onNext(Store.ScheduledAlarm(alarm, time.timeInMillis))
    }

    private fun save() {
        val list = alarms.values.map {
            Persisted(it.id, it.isEnabled, it.hour, it.minute, it.daysOfWeek.coded, it.label, it.isVibrate,
                it.alarmTone.persistedString())
        }
        prefs.edit().putString(KEY_ALARMS, Gson().toJson(list)).apply()
        store.alarmsSubject().onNext(alarms.values.toList())
    }

    companion object {
        private const val PREFS = "alarms"
        private const val KEY_ALARMS = "alarms"

        /** The first time at or after [now] that [alarm] is due on one of its days. */
        fun nextTime(alarm: AlarmValue, now: Calendar): Calendar {
            // Works on a copy so the caller's now is left unchanged.
            val c = now.clone() as Calendar
            c.set(Calendar.HOUR_OF_DAY, alarm.hour)
            c.set(Calendar.MINUTE, alarm.minute)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            // Today's slot counts only if it is strictly after now; at exactly 07:30:00.000 the
            // alarm moves to tomorrow.
            if (!c.after(now)) c.add(Calendar.DAY_OF_YEAR, 1)
            // -1 when no day is set, which leaves the one-time date as it is. For example, on a
            // Tuesday with only Wednesday set, the method returns 1.
            val addDays = alarm.daysOfWeek.getNextAlarm(c)
            // Adding to DAY_OF_WEEK moves the date forward that many days, rolling into the next
            // week when needed; Tuesday plus 1 gives Wednesday at 07:30.
            if (addDays > 0) c.add(Calendar.DAY_OF_WEEK, addDays)
            return c
        }
    }
}
