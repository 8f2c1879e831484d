/*
 * Top-level accessors read the shared QuranModuleParams through getQuranModuleParams. Each one
 * returns null (or false for the Boolean ones) when no params object or callback has been set.
 */
package com.dorrovia.tos.common.quran_params

import android.content.Context

fun getInterstitialAdId() = getQuranModuleParams()?.interstitialAdId

fun getBannerAdId() = getQuranModuleParams()?.bannerAdId

/**
 * Comparing with true turns a missing params object or callback into false.
 */
fun getWillShowInterstitialAd() = getQuranModuleParams()?.interstitialAdShowingCallback?.canShowInterstitialAd() == true

fun getWillShowBannerAd() = getQuranModuleParams()?.bannerAdShowingCallback?.canShowBannerAd() == true

val Context.willShowColorfulImage: Boolean
    get() = getQuranModuleParams()?.colorfulImageCallbacks?.canShowColorfulImage(this) == true

fun adCallback() = getQuranModuleParams()?.interstitialAdCallback

fun reportQuranCallback() = getQuranModuleParams()?.reportQuranCallback

fun webviewCallback() = getQuranModuleParams()?.webviewCallback
