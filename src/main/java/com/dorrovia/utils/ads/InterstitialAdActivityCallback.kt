/*
 * Declares one callback that receives the Activity passed by its caller.
 */
package com.dorrovia.utils.ads

import android.app.Activity

interface InterstitialAdActivityCallback {
    fun onAdActivityClosed(activity: Activity)
}
