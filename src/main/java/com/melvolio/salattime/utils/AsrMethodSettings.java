package com.melvolio.salattime.utils;

import android.content.Context;
import android.util.Log;

import com.melvolio.muslim_bangla.presentation.components.prayer.PrayerTimeHelperKt;
import com.utils.Utils;

public class AsrMethodSettings {

    public static final String METHOD_HANAFI = "METHOD_HANAFI";

    public static final String METHOD_HANAFI_SHAFII = "METHOD_HANAFI_SHAFII";

    public static final String METHOD_SHAFII = "METHOD_SHAFII";

    public static String KEY_ASR_CALC_METHOD = "KEY_ASR_CALC_METHOD";


    /**
     * Returns whatever string was stored, so a value outside the three METHOD_ constants matches
     * none of the checks below.
     */
    public static String getAsrMethod(Context context) {
        // default: Hanafi only when that is configured as default, otherwise Hanafi + Shafii
        return Utils.getString(context, KEY_ASR_CALC_METHOD, PrayerTimeHelperKt.getDefaultAsarHanafiOnly(context) ? METHOD_HANAFI : METHOD_HANAFI_SHAFII);
    }

    public static void setAsrMethod(Context context, String asrAdjustMethod) {
        Utils.putString(context, KEY_ASR_CALC_METHOD, asrAdjustMethod);
    }


    /**
     * True only for the one Asr tag the current single-school method excludes; under
     * METHOD_HANAFI_SHAFII nothing is hidden, and tags are compared exactly, case included.
     */
    public static boolean willHideHanafiOrShafii(Context context, String tagText) {

        String currentAsrMethod = getAsrMethod(context);

        //                        asar is hanafi mode && tags contains asr shafii
        return (currentAsrMethod.equals(METHOD_HANAFI) && tagText.equals("asar_shafii")
                ||
                //                        asar is shafii mode && tags contains asr hanafi
                (currentAsrMethod.equals(METHOD_SHAFII) && tagText.equals("asar_hanafi"))
        );


    }

    // true when Dhuhr ends at the Asr Hanafi time
    public static boolean dhuhrEndsWithAsrHanafi(Context context) {

        String currentAsrMethod = getAsrMethod(context);

        // Only METHOD_SHAFII alone returns false.
        boolean result = (currentAsrMethod.equals(METHOD_HANAFI_SHAFII) || currentAsrMethod.equals(METHOD_HANAFI));
        Log.d("ASAR", "dhuhrEndsWithAsarHanafi: " + result);

        return result;

    }

}
