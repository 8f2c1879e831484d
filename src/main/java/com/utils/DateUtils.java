package com.utils;

import java.util.Calendar;

/** Date checks on Calendar values. */
public class DateUtils {
    /** Whether the calendar's day is today's (year and day of the year). */
    public static boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        return calendar != null && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
