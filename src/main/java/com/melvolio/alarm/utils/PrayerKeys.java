/*
 * Shared string constants used as keys for prayer and sun-event times, so every lookup spells each
 * key the same way.
 */
package com.melvolio.alarm.utils;

public class PrayerKeys {
    public static final String FAJR = "fajr";
    public static final String JUHR = "juhr";
    /**
     * The constant name and its string value differ; the key actually used is "noon".
     */
    public static final String DIPROHOR = "noon";
    public static final String JUMMA = "jumma";
    public static final String JAWWAL = "jawwal";
    public static final String ASAR = "asar";
    /**
     * Two Asr variants sit alongside the generic ASAR key, each with its own distinct string.
     */
    public static final String ASAR_SHAFII = "asar_shafii";
    public static final String ASAR_HANAFI = "asar_hanafi";
    public static final String MAGRIB = "magrib";
    public static final String ISHA = "isha";
    public static final String SUNRISE = "sunrise";
    public static final String AWWABIN = "awwabin";
    public static final String TAHAJJUD = "tahajjud";
    public static final String ISHRAQ = "ishraq";
    public static final String CHAST = "chasht";
    public static final String SUNSET = "sunset";

    /**
     * Kept separate from the SUNSET and SUNRISE keys, with different strings, so entries under
     * each never collide.
     */
    public static final String ACTUAL_SUNSET = "actual_sunset";
    public static final String ACTUAL_SUNRISE = "actual_sunrise";
}
