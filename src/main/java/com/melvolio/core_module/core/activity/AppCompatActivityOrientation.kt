/*
 * Activity base class that runs the parent's creation step and then locks the screen to portrait
 * on every Android version except 8.0 and 8.1 (API 26 and 27), where the orientation is left as it
 * is.
 */
package com.melvolio.core_module.core.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.melvolio.core_module.activity_lib.AppCompatActivityLib

open class AppCompatActivityOrientation : AppCompatActivityLib() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("SDK", "asche")
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so onCreate still returns normally.
            e.printStackTrace()
        }

    }
}
