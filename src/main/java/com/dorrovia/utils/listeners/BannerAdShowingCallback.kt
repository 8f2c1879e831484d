/*
 * Callback contract that answers whether a banner ad may be shown now.
 */
package com.dorrovia.utils.listeners

interface BannerAdShowingCallback {
    fun canShowBannerAd(): Boolean
}
