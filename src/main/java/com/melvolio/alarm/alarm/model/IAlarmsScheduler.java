/*
 * Declares how alarms are scheduled and removed by integer id: exact alarms carry a CalendarType
 * and AlarmValue, while inexact alarms carry only a time.
 */
package com.melvolio.alarm.alarm.model;

import java.util.Calendar;

public interface IAlarmsScheduler {

    void setAlarm (int alarmId, CalendarType type, Calendar c, AlarmValue alarmValue);

    void removeAlarm(int alarmId);

    void removeInexactAlarm(int alarmId);

    void setInexactAlarm(int alarmId, Calendar c);

}
