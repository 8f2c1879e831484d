// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: no ad is
// ever served; every load ends in onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** The ad's size and unit: no ad is served, so neither is kept. */
    public void setAdSize(AdSize adSize) { }
    public void setAdUnitId(String adUnitId) { }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
