package com.melvolio.alarm.alarm.configuration

import com.melvolio.alarm.alarm.model.AlarmValue
import com.melvolio.alarm.alarm.util.Optional

/** The alarm the details screen is editing, if any. */
data class EditedAlarm(
    val isNew: Boolean = false,
    val id: Int = -1,
    val value: Optional<AlarmValue> = Optional.absent()
)
