/*
 * Creates an adaptive banner AdView, adds it to the RelativeLayout with id bannerAdRelativeLayout,
 * and loads an ad into it. The public entry points do nothing when the banner ad unit id is empty.
 * The private overloads create the view, hide it and start loading. The view stays GONE until a
 * load succeeds while the show flag is on, so a disabled or failed banner takes no space. Each
 * call adds a new AdView to the container.
 */
package com.dorrovia.utils.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dorrovia.tos.common.quran_params.LibQuranHelperKt;
import com.melvolio.core_module.Utils;
import com.melvolio.quranproject.R;

public class BannerAdUtils {
    /**
     * Searches for the container in the activity's own view hierarchy.
     */
    public static void showBannerAd(Activity activity) {
        if (!Utils.isEmpty(LibQuranHelperKt.getBannerAdId())) {
            // The cast is needed because a bare null would match both the CompleteListener and the
            // View overloads.
            showBannerAd(activity, (CompleteListener) null);
        }
    }

    private static void showBannerAd(@NonNull Activity activity, @Nullable CompleteListener completeListener) {
        AdView adView = initBannerAd(activity);
        adView.setVisibility(View.GONE);
        loadBannerAd(adView, completeListener);
    }

    /**
     * Same as the activity version, but searches for the container under the given view.
     */
    public static void showBannerAd(@NonNull Activity activity, View view) {
        if (!Utils.isEmpty(LibQuranHelperKt.getBannerAdId())) {
            showBannerAd(activity, view, null);
        }
    }

    private static void showBannerAd(@NonNull Activity activity, View view, @Nullable CompleteListener completeListener) {
        AdView adView = initBannerAd(activity, view);
        adView.setVisibility(View.GONE);
        loadBannerAd(adView, completeListener);
    }

    /**
     * Loading starts only when getWillShowBannerAd is true; otherwise the AdView is created and
     * left hidden and empty.
     */
    private static void loadBannerAd(AdView adView, @Nullable CompleteListener completeListener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        if (LibQuranHelperKt.getWillShowBannerAd()) {
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The flag is read again here, so if it turned false while loading, the banner
                // stays hidden, though completeListener is still called.
                if (LibQuranHelperKt.getWillShowBannerAd()) {
                    adView.setVisibility(View.VISIBLE);
                }
                super.onAdLoaded();
                Log.d("BANNER", "onAdLoaded");
                if (completeListener != null)
                    completeListener.afterComplete();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("BANNER", "errorCode: " + adError.getCode());
                Log.d("BANNER", "errorCause: " + adError.getCause());
                Log.d("BANNER", "errorResponseInfo: " + adError.getResponseInfo());
                Log.d("BANNER", "errorMessage: " + adError.getMessage());
            }
        });

    }

    private static AdView initBannerAd(@NonNull Activity activity) {
        RelativeLayout mAdRelativeLayout = activity.findViewById(R.id.bannerAdRelativeLayout);
        return getAdView(activity, mAdRelativeLayout);
    }

    private static AdView initBannerAd(@NonNull Activity activity, View view) {
        RelativeLayout mAdRelativeLayout = view.findViewById(R.id.bannerAdRelativeLayout);
        return getAdView(activity, mAdRelativeLayout);
    }

    /**
     * Fills the container's width and wraps its height; size and unit id are both set here, before
     * loadBannerAd calls loadAd.
     */
    private static AdView getAdView(@NonNull Activity activity, RelativeLayout mAdRelativeLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(getBannerAdSize(activity));
        adView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        mAdRelativeLayout.addView(adView);
        // set ad unit id
        adView.setAdUnitId(LibQuranHelperKt.getBannerAdId());
        return adView;
    }

    /**
     * Converts the screen width from pixels to dp; e.g. 1080 px at density 2.75 gives 392.7,
     * truncated to 392. It then asks for an anchored adaptive size for the current orientation at
     * that width.
     */
    private static AdSize getBannerAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


}
