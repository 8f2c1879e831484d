/*
 * Enumerates the four calendar kinds that IAlarmsScheduler.setAlarm takes alongside the alarm
 * time.
 */
package com.melvolio.alarm.alarm.model;

public enum CalendarType {
    
    NORMAL,
    
    SNOOZE,
    
    PREALARM,
    
    AUTOSILENCE
    
}
