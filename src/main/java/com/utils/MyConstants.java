/*
 * Holds app-wide ad unit IDs chosen by Constants.DEBUG_MODE, plus default prayer-time location
 * values for Dhaka.
 */
package com.utils;

public class MyConstants {

  public static String INTERSTITIAL_AD_ID = Constants.DEBUG_MODE ? "ca-app-pub-3940256099942544/1033173712" : "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String BANNER_AD_ID = Constants.DEBUG_MODE ? "ca-app-pub-3940256099942544/6300978111" : "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    public static String[] dhakaCityCountryCodeCalcMethod = {"Dhaka", "BD", "Karachi"};
    public static float[] dhakaLatLngZone = {23.8103f, 90.4125f};
    /**
     * These share the Dhaka arrays rather than copying them, so changing an element through either
     * name changes both; MyUtils.initSalatValue replaces the reference instead.
     */
    public static String[] cityCountryCodeCalcMethod = dhakaCityCountryCodeCalcMethod;
    public static float[] latLngZone = dhakaLatLngZone;
    public static String timeZoneStr = "Asia/Dhaka";
    public static int[] prayerAdjustments = {0, 0, 0, 0, 0, 0};
}
