/*
 * Callback contract that answers whether an interstitial ad may be shown now.
 */
package com.dorrovia.utils.listeners

interface InterstitialAdShowingCallback {
    fun canShowInterstitialAd(): Boolean
}
