/*
 * Applies the same portrait lock as ActivityOrientation, but built on AppCompatActivityLib so
 * screens using that base can inherit it; API 26 and 27 stay unlocked.
 */
package com.lorsano

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.melvolio.core_module.activity_lib.AppCompatActivityLib

open class AppCompatActivityOrientation : AppCompatActivityLib() {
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
            // A failure while setting the orientation is only printed, and onCreate returns
            // normally.
            e.printStackTrace()
        }
    }
}
