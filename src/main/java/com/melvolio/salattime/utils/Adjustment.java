/*
 * Shared, mutable per-prayer offset values kept as public statics, so any code can read them and
 * AdjustmentSettings.updateSalatAdjustment overwrites most of them from the user's settings.
 */
package com.melvolio.salattime.utils;

public class Adjustment {
    public static int FAJR = 0;
    public static int TAHAJJUD = 1;
    public static int defaultTahajjudAdjustmentVal = 1;
    public static int SUNRISE = 0;
    public static int ISHRAQ = 15;
    public static int CHAST = 15;
    public static int DIPROHOR = 5;
    public static int JAWWAL = 1;
    /**
     * Computed once when the class initializes, from JAWWAL (1 + 10 = 11). Later changes to JAWWAL
     * do not update it.
     */
    public static int AWWABIN = JAWWAL + 10;
    public static int JUHR = 1;
    public static int ASAR_HANAFI = 0;
    public static int ASAR_SHAFII = 0;
    public static int SUNSET = 0;
    public static int MAGRIB = 1;
    public static int ISHA = 0;

}
