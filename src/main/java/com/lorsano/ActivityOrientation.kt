/*
 * Base activity that locks the screen to portrait during creation, except on API 26 and 27;
 * subclasses get this by extending it instead of Activity.
 */
package com.lorsano

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

open class ActivityOrientation : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not restored; portrait is not locked on API 26 and 27
        super.onCreate(null)
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("SDK", "asche")
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so onCreate still completes.
            e.printStackTrace()
        }
    }
}
