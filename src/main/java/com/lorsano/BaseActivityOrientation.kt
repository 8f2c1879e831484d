package com.lorsano

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.melvolio.core_module.BaseActivity

/**
 * A [BaseActivity] (colour model, drawable utils, themed bars) held in portrait, except on API 26
 * and 27, as the other orientation bases of this package do.
 */
abstract class BaseActivityOrientation : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("SDK", "asche")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
