package com.melvolio.alarm.alarm.presenter

import com.melvolio.alarm.do_not_disturb.dnd.SimpleTime

/** The silent-mode window of one prayer. */
data class StartEndTime(val startTime: SimpleTime, val endTime: SimpleTime)
