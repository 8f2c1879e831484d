package com.dorrovia.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences file (the one com.utils.prefs.MySharedPreference also opens). */
public class MySharedPreference {

    private static SharedPreferences sharedPreferences;

    private MySharedPreference() {
    }

    public static synchronized SharedPreferences getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getApplicationContext().getSharedPreferences("com.utils.MySharedPreferences", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
}
