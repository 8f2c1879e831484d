/*
 * Callback through which the host supplies an Activity, or null.
 */
package com.melvolio.alarm.application.callbacks.alarm_params

import android.app.Activity

interface CurrentActivity {
    fun getCurrentActivity(): Activity?
}
