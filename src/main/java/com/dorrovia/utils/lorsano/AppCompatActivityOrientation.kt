/*
 * Same portrait lock as ActivityOrientation, for AppCompatActivityLib subclasses, skipped on API
 * 26 and 27.
 */
package com.dorrovia.utils.lorsano

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.melvolio.core_module.activity_lib.AppCompatActivityLib

open class AppCompatActivityOrientation : AppCompatActivityLib() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent classes receive null, so saved state is never restored.
        super.onCreate(null)

        // Any exception from setting the orientation is printed and ignored, so creation
        // continues.
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("SDK", "asche")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
