// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: initialising
// does nothing, since no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
