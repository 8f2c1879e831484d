package com.melvolio.alarm.utils

import java.util.Calendar

/** The Dhuhr alarm on a Friday is the Jumu'ah alarm. */
fun isJummaForAlarm(namazKey: String?, calendar: Calendar): Boolean =
    namazKey == "juhr" && calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY
