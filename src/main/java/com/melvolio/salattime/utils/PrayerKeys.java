/*
 * Holds the string keys that name prayer and time slots as shared constants, so callers compare
 * and look up the same spellings. Some constant names differ from their values, such as DIPROHOR
 * holding "noon" and CHAST holding "chasht"; code that matches on text must use the values.
 */
package com.melvolio.salattime.utils;

public class PrayerKeys {
    public static final String TAHAJJUD = "tahajjud";
    public static final String FAJR = "fajr";
    public static final String SUNRISE = "sunrise";
    public static final String DIPROHOR = "noon";
    public static final String JUHR = "juhr";
    public static final String ASAR = "asar";
    public static final String ASAR_SHAFII = "asar_shafii";
    public static final String ASAR_HANAFI = "asar_hanafi";
    public static final String MAGRIB = "magrib";
    public static final String ISHA = "isha";
    public static final String JAWWAL = "jawwal";
    public static final String CHAST = "chasht";
    public static final String ISHRAQ = "ishraq";
    public static final String AWWABIN = "awwabin";

    public static final String ACTUAL_SUNRISE = "actual_sunrise";
    public static final String ACTUAL_SUNSET = "actual_sunset";
    public static final String SUNSET = "sunset";
}
