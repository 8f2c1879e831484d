// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: no ad is
// ever served; every load ends in onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
