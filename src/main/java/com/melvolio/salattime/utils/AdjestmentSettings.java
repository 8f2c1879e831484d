/*
 * Picks one of two fixed sets of offsets for the static prayer-time fields of Adjustment, based on
 * a stored country code and a stored adjustment method. updateSalatAdjustment rewrites every field
 * on each call, so the new values take effect only when it runs again after setPrayerAdjustMethod
 * or a change of country code.
 */
package com.melvolio.salattime.utils;

import android.content.Context;

import com.utils.Utils;

public class AdjestmentSettings {


    public static String KEY_PRAYER_ADJUST_METHOD = "KEY_PRAYER_ADJUST_METHOD";
    public static final String METHOD_NORMAL = "method_normal";
    public static final String METHOD_ISLAMIC_FOUNDATION = "method_islamic_foundation";

    public static void updateSalatAdjustment(Context context) {
        // The Islamic Foundation set is used only when the country code is BD and the stored
        // method is METHOD_ISLAMIC_FOUNDATION; every other case gets the normal set.
        if (isIslamicFoundationAdjustment(context)) {
            Adjustment.TAHAJJUD = 5;
            Adjustment.FAJR = 1;
            Adjustment.SUNRISE = 0;
            Adjustment.ISHRAQ = 15;
            Adjustment.CHAST = 15;
            Adjustment.DIPROHOR = 5;
            Adjustment.JAWWAL = 3;
            Adjustment.JUHR = 3;
            Adjustment.ASAR_HANAFI = 0;
            Adjustment.ASAR_SHAFII = 0;
            Adjustment.SUNSET = 0;
            Adjustment.MAGRIB = 4;
            // AWWABIN is derived from MAGRIB, here 4 + 10 = 14.
            Adjustment.AWWABIN = Adjustment.MAGRIB + 10;
            Adjustment.ISHA = 1;
        } else {
            Adjustment.TAHAJJUD = 5;
            Adjustment.FAJR = 0;
            Adjustment.SUNRISE = 0;
            Adjustment.ISHRAQ = 15;
            Adjustment.CHAST = 15;
            Adjustment.DIPROHOR = 5;
            Adjustment.JAWWAL = 1;
            Adjustment.JUHR = 1;
            Adjustment.ASAR_HANAFI = 0;
            Adjustment.ASAR_SHAFII = 0;
            Adjustment.SUNSET = 0;
            Adjustment.MAGRIB = 3;
            // Here AWWABIN is 3 + 10 = 13.
            Adjustment.AWWABIN = Adjustment.MAGRIB + 10;
            Adjustment.ISHA = 0;
        }
    }

    public static boolean isIslamicFoundationAdjustment(Context context) {
        // The && short-circuits, so the method preference is read only when the country code
        // matches.
        return isBangladesh(context) &&
                getPrayerAdjustMethod(context).equals(METHOD_ISLAMIC_FOUNDATION);
    }

    public static boolean isBangladesh(Context context) {
        // The comparison ignores case, so "bd" also counts.
        return Utils.getString(context, "country_code").equalsIgnoreCase("BD");
    }

    public static String getPrayerAdjustMethod(Context context) {
        // METHOD_NORMAL is passed as the default for this key.
        return Utils.getString(context, KEY_PRAYER_ADJUST_METHOD, METHOD_NORMAL);
    }

    public static void setPrayerAdjustMethod(Context context, String method) {
        // Stores the choice only; updateSalatAdjustment must be called afterwards for the
        // Adjustment fields to change.
        Utils.putString(context, KEY_PRAYER_ADJUST_METHOD, method);
    }
}
