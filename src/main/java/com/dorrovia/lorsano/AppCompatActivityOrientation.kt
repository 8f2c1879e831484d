/*
 * Base AppCompat activity that, in onCreate, asks for a portrait lock on every Android version
 * except 8.0 and 8.1 and logs a debug line when it does. Any exception raised while setting the
 * orientation is printed and not rethrown.
 */
package com.dorrovia.lorsano

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

open class AppCompatActivityOrientation : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        try {
            // Portrait lock is not requested on Android 8.0 and 8.1
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("DREG_SDK", "asche")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
