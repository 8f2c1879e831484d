package com.melvolio.alarm.alarm.interfaces

import com.melvolio.alarm.alarm.model.AlarmValue

/**
 * Creates, finds and edits the alarms; an edited alarm is saved and (re)scheduled.
 */
interface IAlarmsManager {
    fun createNewAlarm(): Alarm
    fun getAlarm(alarmId: Int): Alarm?
}

interface Alarm {
    val id: Int
    val value: AlarmValue
    fun edit(func: (AlarmValue) -> AlarmValue)
    fun delete()
}
