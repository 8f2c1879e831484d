/*
 * Declares six lifecycle hooks, one each for create, start, resume, pause, stop and destroy. Each
 * hook receives the Activity and an optional Bundle that defaults to null, so callers may omit it.
 */
package com.dorrovia.utils.ads

import android.app.Activity
import android.os.Bundle

interface ActivityStateCallback {
    fun onCreateActivity(activity: Activity, extra: Bundle? = null)
    fun onStopActivity(activity: Activity, extra: Bundle? = null)
    fun onStartActivity(activity: Activity, extra: Bundle? = null)
    fun onDestroyActivity(activity: Activity, extra: Bundle? = null)
    fun onPauseActivity(activity: Activity, extra: Bundle? = null)
    fun onResumeActivity(activity: Activity, extra: Bundle? = null)
}
