/*
 * Locks the screen to portrait on every SDK except 26 and 27. Back presses are routed through
 * afterBackPressed. The dispatcher callback switches itself off, calls onBackPressed so the next
 * handler or the default behaviour runs, and then switches itself on again.
 */
package com.melvolio.core_module.activity_lib

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback

open class AppCompatActivityOrientationBack : AppCompatActivityLib(), BackPressed {
    private var backCallback: OnBackPressedCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate is given null instead of savedInstanceState.
        super.onCreate(null)
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("SDK", "asche")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The callback is tied to this activity's lifecycle and is stored so that afterBackPressed
        // can toggle it.
        backCallback = onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    override fun afterBackPressed() {
        // Without disabling it, onBackPressed would dispatch straight back to this same callback
        // and recurse.
        backCallback?.isEnabled = false
        onBackPressed()
        backCallback?.isEnabled = true
    }
}
