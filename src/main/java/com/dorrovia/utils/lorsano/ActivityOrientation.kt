/*
 * Base Activity that locks subclasses to portrait at creation, except on API 26 and 27.
 */
package com.dorrovia.utils.lorsano

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

open class ActivityOrientation : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means no saved instance state is restored after recreation.
        super.onCreate(null)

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
