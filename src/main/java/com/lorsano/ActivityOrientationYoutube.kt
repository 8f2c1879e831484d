package com.lorsano

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.google.android.youtube.player.YouTubeBaseActivity

/**
 * The YouTube player's activity base held in portrait, except on API 26 and 27, as the other
 * orientation bases of this package do.
 */
open class ActivityOrientationYoutube : YouTubeBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not restored, as in the other orientation bases
        super.onCreate(null)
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
