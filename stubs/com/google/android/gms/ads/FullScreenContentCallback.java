// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: no ad is
// ever served; every load ends in onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
