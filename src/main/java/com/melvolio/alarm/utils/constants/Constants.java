/*
 * Shared strings for alarm settings: sound file names, a default alarm name, and labels and key
 * strings for a time adjustment option.
 */
package com.melvolio.alarm.utils.constants;

public class Constants {
    /**
     * These first six fields are not final, so any code can reassign them at run time and every
     * later reader sees the new value.
     */
    public static String ALARM_SET_TOAST_MESSAGE="";
    public static String SELECT_NONE="None";
    public static String ALARM_EXTRA_PERMISSION="alarm_extra_permission";
    public static String ADJUST_TIME="Adjust Time";
    public static String KEY_ADJUST_TIME="_adjust_time";
    public static String KEY_ADJUST_TIME_POSITION="_KEY_ADJUST_TIME_POSITION";
    public static final String AZAN_DEFAULT="azan_default.mp3";
    public static final String AZAN_FULL="azan_full.mp3";
    public static final String AZAN_SHORT="azan_short.mp3";
    public static final String DEFAULT_ALARM="default";
    /**
     * Holds the same file name as AZAN_DEFAULT, so both constants name one sound file.
     */
    public static final String DEFAULT_ALARM_TONE="azan_default.mp3";
}
