// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: the
// status MobileAds reports after initialising; the app only names the type.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
