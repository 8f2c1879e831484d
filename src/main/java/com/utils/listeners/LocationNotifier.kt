/*
 * Location outcome hooks for auto or manual choice, failure and update; only the manual hook
 * receives an Activity.
 */
package com.utils.listeners

import android.app.Activity

interface LocationNotifier {
    fun onAutoLocationSelected()
    fun onLocationFailed()

    fun onManualLocationSelected(dialogActivity: Activity)
    fun onLocationUpdate()
}
