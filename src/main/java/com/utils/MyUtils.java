/*
 * Swaps MyConstants.cityCountryCodeCalcMethod for a new array when the country code equals BD,
 * ignoring case; a null or empty code changes nothing.
 */
package com.utils;

import android.text.TextUtils;

public class MyUtils {
    public static void initSalatValue(String countryCode) {
        if (!TextUtils.isEmpty(countryCode) && countryCode.equalsIgnoreCase("BD")) {
            MyConstants.cityCountryCodeCalcMethod = new String[]{"ঢাকা", "BD", "Karachi"};
        }
    }
}
