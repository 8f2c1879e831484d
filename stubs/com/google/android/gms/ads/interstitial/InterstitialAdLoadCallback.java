// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: no ad is
// ever served; every load ends in onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
