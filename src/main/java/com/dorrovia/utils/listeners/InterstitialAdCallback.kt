/*
 * Callback invoked when an interstitial ad closes, receiving the hosting Activity.
 */
package com.dorrovia.utils.listeners

import android.app.Activity

interface InterstitialAdCallback {
    fun onAdClosed(activity: Activity)
}
