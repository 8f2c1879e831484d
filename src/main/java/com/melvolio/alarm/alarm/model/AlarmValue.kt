package com.melvolio.alarm.alarm.model

/**
 * One alarm as the engine keeps it: the time of day, the days it repeats on, and what it plays.
 */
data class AlarmValue(
    val id: Int,
    val isEnabled: Boolean = false,
    val hour: Int = 0,
    val minute: Int = 0,
    val isSnoozed: Boolean = false,
    val daysOfWeek: DaysOfWeek = DaysOfWeek(0),
    val label: String = "",
    val isVibrate: Boolean = false,
    val alarmTone: AlarmTone = AlarmTone.Default()
) {
    val minutes: Int
        get() = minute
}
