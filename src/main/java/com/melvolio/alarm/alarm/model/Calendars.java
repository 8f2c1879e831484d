/*
 * Supplies the current time as a Calendar from behind an interface.
 */
package com.melvolio.alarm.alarm.model;

import java.util.Calendar;

public interface Calendars {
    
    Calendar now();
}
