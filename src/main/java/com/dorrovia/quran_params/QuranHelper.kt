/*
 * Read-only accessors over the global quranParams. Each returns null, or false for the two
 * can-show checks, while quranParams or the callback in question is unset.
 */
package com.dorrovia.quran_params

import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.ReportQuranCallback

fun interstitialAdId(): String? = quranParams?.interstitialAdId

fun bannerAdId() = quranParams?.bannerAdId

fun canShowInterstitialAd() = quranParams?.interstitialAdShowingCallback?.canShowInterstitialAd() ?: false

fun canShowBannerAd() = quranParams?.bannerAdShowingCallback?.canShowBannerAd() ?: false

fun adCallback(): InterstitialAdCallback? = quranParams?.interstitialAdCallback

fun reportQuranCallback(): ReportQuranCallback? = quranParams?.reportQuranCallback
