package com.melvolio.salattime

import android.content.Context
import com.dorrovia.quran_params.QuranParams
import com.dorrovia.quran_params.quranParams
import com.utils.helpers.reportQuran
import com.utils.MyConstants
import com.utils.Utils
import com.utils.afterAdClosed

/**
 * Fills the shared quranParams with ad ids and callbacks; calling it again overwrites them on the
 * same instance.
 */
fun setQuranParams(context: Context) {
    // Creates the params object first so the let block below always runs.
    initQuranModel()
    quranParams?.let { params: QuranParams ->

        params.interstitialAdId = MyConstants.INTERSTITIAL_AD_ID
        params.bannerAdId = MyConstants.BANNER_AD_ID

        params.interstitialAdShowingCallback = {
            Utils.canShowIAd(context)
        }

        params.bannerAdShowingCallback = {
            Utils.canShowBannerAd(context)
        }

        params.interstitialAdCallback = {
            it.afterAdClosed()
        }

        params.reportQuranCallback = { reportContext, quranDetails, surahName ->
            reportContext.reportQuran(quranDetails, surahName)
        }
    }
}

private fun initQuranModel() {
    // Keeps an existing instance so settings made elsewhere survive.
    if (quranParams == null) quranParams = QuranParams()
}
