/*
 * Writes default location and prayer-calculation settings from MyConstants into storage through
 * Utils, in two groups, each gated by its own key. The second group stores the calculation method
 * and passes six adjustment values to AdjustmentHelperKt inside a PrayerValues object.
 */
package com.utils;

import android.content.Context;
import android.text.TextUtils;

import com.melvolio.model.PrayerValues;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;

public class SalatUtils {

    // Stores the default location and calculation settings when none are saved yet
    public static void initSalat(Context activity) {
        // Only the city name is checked, so a stored city keeps its lat, lng and timezone even if
        // those keys are missing.
        if (TextUtils.isEmpty(Utils.getString(activity, "city_name"))) {
            String city_name = MyConstants.cityCountryCodeCalcMethod[0];
            String country_code = MyConstants.cityCountryCodeCalcMethod[1];
            double lat = MyConstants.latLngZone[0];
            double lng = MyConstants.latLngZone[1];
            String timeZoneStr = MyConstants.timeZoneStr;

            Utils.putString(activity, "city_name", city_name);
            Utils.putString(activity, "country_code", country_code);
            // Coordinates are narrowed from double to float before they are stored.
            Utils.putFloat(activity, "lat", (float) lat);
            Utils.putFloat(activity, "lng", (float) lng);
            Utils.putString(activity, "timezone", timeZoneStr);
        }

        // This is checked separately from the city, so a saved location without a method still
        // receives the default method and adjustments.
        if (TextUtils.isEmpty(Utils.getString(activity, "calc_method"))) {
            String calc_method = MyConstants.cityCountryCodeCalcMethod[2];
            int fajr_diff = MyConstants.prayerAdjustments[0];
            int dhuhr_diff = MyConstants.prayerAdjustments[1];
            int asar_diff = MyConstants.prayerAdjustments[2];
            int maghrib_diff = MyConstants.prayerAdjustments[3];
            int isha_diff = MyConstants.prayerAdjustments[4];
            int sunrise_diff = MyConstants.prayerAdjustments[5];

            Utils.putString(activity, "calc_method", calc_method);
            PrayerValues values = new PrayerValues();
            values.adjustmentValue(fajr_diff, dhuhr_diff, asar_diff, maghrib_diff, isha_diff, sunrise_diff);
            AdjustmentHelperKt.setPrayerAdjustmentFromDatabase(activity, values);
        }
    }

}
