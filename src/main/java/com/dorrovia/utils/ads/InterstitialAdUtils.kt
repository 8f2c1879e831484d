/*
 * Loads and shows AdMob interstitial ads, keeping the loaded ad in the shared field iAd.
 * loadAdvertisement loads only when the network check passes and no ad is held.
 * initAndShowInterstitialAd loads without those checks and starts another load after each
 * dismissal. Both attach a full-screen callback that clears iAd when the ad shows, is dismissed or
 * fails to show, and on dismissal pass the activity to adCallback()'s onAdClosed. Callers load
 * first, may check willShowAd, then call showAd.
 */
package com.dorrovia.utils.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorrovia.tos.common.quran_params.adCallback
import com.dorrovia.tos.common.quran_params.getInterstitialAdId
import com.dorrovia.tos.common.quran_params.getWillShowInterstitialAd
import com.dorrovia.tos.quran.necessary.Utils

/**
 * Read through getInterstitialAdId on every access rather than cached; null stops both load
 * methods.
 */
private val interstitialAdId: String? get() = getInterstitialAdId()
/**
 * Also re-read on every access; false stops both load methods and both showAd overloads.
 */
private val willShowInterstitialAd: Boolean get() = getWillShowInterstitialAd()

object InterstitialAdUtils {
    // Set by each successful load and cleared by the full-screen callbacks, so it is non-null only
    // while a loaded ad waits to be shown; @JvmField exposes it to Java as a plain static field.
    @JvmField
    var iAd: InterstitialAd? = null

    @JvmStatic
    fun loadAdvertisement(activity: Activity) {
        // The network check gates only this path; initAndShowInterstitialAd loads regardless of
        // it.
        if (Utils.isNetworkAvailable(activity)) {
            loadAdMob(activity)
        }
    }

    private fun loadAdMob(activity: Activity) {
        // Requiring iAd == null keeps a second call from replacing an ad that is still waiting to
        // be shown.
        if (iAd == null && interstitialAdId != null && willShowInterstitialAd) {
            InterstitialAd.load(
                activity,
                interstitialAdId!!,
                getAdRequest(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The ad is stored before its callback is attached, so willShowAd turns
                        // true as soon as loading succeeds.
                        iAd = interstitialAd
                        iAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                // Cleared as soon as the ad appears, so willShowAd returns false
                                // and showAd cannot show the same object again while it is on
                                // screen.
                                iAd = null
                                Log.d("INTERSTITIAL", "onAdShowedFullScreenContent: called")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                iAd = null
                                Log.d("INTERSTITIAL", "onAdDismissedFullScreenContent: called")

                                // If adCallback() returns null, the close is not passed on to
                                // anyone.
                                adCallback()?.onAdClosed(activity)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                iAd = null
                                Log.d("INTERSTITIAL", "onAdFailedToShowFullScreenContent: $adError")
                            }
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A failed load leaves iAd null, so a later call passes the iAd == null
                        // check and tries again.
                        iAd = null
                        Log.d("INTERSTITIAL", "onAdFailedToLoad: $loadAdError")
                    }
                }
            )
        }
    }

    @JvmStatic
    fun initAndShowInterstitialAd(activity: Activity) {
        Log.d("QURAN_IAD", "interstitialAdId: $interstitialAdId")
        Log.d("QURAN_IAD", "willShowInterstitialAd: $willShowInterstitialAd")

        // Unlike loadAdMob there is no iAd == null check, so calling this while an ad is held
        // replaces it with the newly loaded one.
        if (interstitialAdId != null && willShowInterstitialAd) {
            InterstitialAd.load(
                activity,
                interstitialAdId!!,
                getAdRequest(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        iAd = interstitialAd
                        if (iAd != null) {
                            iAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    iAd = null
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    iAd = null
                                    // After notifying, a new load starts with the same activity,
                                    // so each dismissal chains one further load.
                                    adCallback()?.onAdClosed(activity)
                                    // Preload the next ad once this one is closed
                                    initAndShowInterstitialAd(activity)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    iAd = null
                                }
                            }
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        iAd = null
                    }
                }
            )
        }
    }

    // Shows the ad passed in rather than iAd; iAd is cleared only by the attached callback, and
    // only if this is the same object.
    @JvmStatic
    fun showAd(activity: Activity, interstitialAd: InterstitialAd?) {
        if (willShowInterstitialAd && interstitialAd != null)
            interstitialAd.show(activity)
    }

    @JvmStatic
    fun willShowAd(): Boolean {
        // True only between a successful load and the ad being shown, dismissed or failing to
        // show.
        return iAd != null
    }

    @JvmStatic
    fun showAd(activity: Activity) {
        // Does nothing when no ad is held; once the ad appears, its own callback clears iAd.
        if (willShowInterstitialAd)
            iAd?.show(activity)
    }

    // A plain request with no extras, built fresh for each load.
    private fun getAdRequest(): AdRequest {
        // Create ad request.
        return AdRequest.Builder().build()
    }
}
