/*
 * Holds an empty testAd entry point and a private callback that logs "MobileAds initialized" at
 * debug level under the ADS tag.
 */
package com.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class Advertisement {

    public static void testAd(Context context) {
    }

    private static void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("ADS", "MobileAds initialized");
    }
}
