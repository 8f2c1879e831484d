/*
 * Fills the shared quranParams object, creating it first if it is null, with ad unit ids and four
 * callback objects. The callbacks forward to the app's Utils checks, the afterAdClosed extension
 * and the reportQuran helper. Every callback keeps the context passed in, and the checks run each
 * time the callback is invoked, not once during setup.
 */
package com.melvolio.salattime

import android.app.Activity
import android.content.Context
import com.dorrovia.quran_params.QuranParams
import com.dorrovia.quran_params.quranParams
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback
import com.utils.helpers.reportQuran
import com.utils.MyConstants
import com.utils.Utils
import com.utils.afterAdClosed

fun setQuranParams(context: Context) {
    initQuranModel()
    // let gives a non-null local reference to the mutable top-level property, which cannot be
    // smart-cast.
    quranParams?.let { params: QuranParams ->

        params.interstitialAdId = MyConstants.INTERSTITIAL_AD_ID
        params.bannerAdId = MyConstants.BANNER_AD_ID

        // The listener interfaces are not fun interfaces, so each callback is an object.
        params.interstitialAdShowingCallback = object : InterstitialAdShowingCallback {
            // Evaluated on every call, so the answer follows the current state read by
            // Utils.canShowIAd.
            override fun canShowInterstitialAd(): Boolean = Utils.canShowIAd(context)
        }

        params.bannerAdShowingCallback = object : BannerAdShowingCallback {
            override fun canShowBannerAd(): Boolean = Utils.canShowBannerAd(context)
        }

        params.interstitialAdCallback = object : InterstitialAdCallback {
            override fun onAdClosed(activity: Activity) = activity.afterAdClosed()
        }

        // Reports go through the captured context, not through the activity that shows the Quran
        // screen.
        params.reportQuranCallback = object : ReportQuranCallback {
            override fun reportQuran(quranDetails: QuranDetails, surahName: String) =
                context.reportQuran(quranDetails, surahName)
        }
    }
}

private fun initQuranModel() {
    // An existing instance is reused, so repeated setup calls overwrite its fields rather than
    // replace the object.
    if (quranParams == null) quranParams = QuranParams()
}
