package com.utils.lib_helper

import android.app.Activity
import android.content.Context
import android.view.View

import com.dorrovia.tos.common.quran_params.LibQuranParams
import com.dorrovia.tos.common.quran_params.libQuranParams
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hadith_module.hadith_params.LibHadithParams
import com.melvolio.hadith_module.hadith_params.libHadithParams
import com.utils.CustomTabParams
import com.utils.MyConstants
import com.utils.Utils
import com.utils.afterAdClosed
import com.utils.openCustomTab
import com.utils.helpers.reportHadith
import com.utils.helpers.reportQuran

import unnamed.reRegistrationException

/**
 * Quran parameters are set up first, then hadith; the two are independent, so the order only
 * matters if a caller relies on one being ready.
 */
fun setQuranHadithParams(context: Context){
    setQuranParams(context)
    setHadithParams(context)
}
fun setQuranParams(context: Context) {
    // The apply block below is skipped when the params are null, so this must run first to make
    // sure it exists.
    initLibQuranModel()
    libQuranParams?.apply {
        interstitialAdId=MyConstants.INTERSTITIAL_AD_ID
        bannerAdId=MyConstants.BANNER_AD_ID
        // The callbacks capture this context, so they keep using it for as long as the library
        // holds the params.
        setInterstitialAdShowingCallback {
            Utils.canShowIAd(context)
        }
        setBannerAdShowingCallback {
            Utils.canShowBannerAd(context)
        }
        setInterstitialAdCallback { activity -> afterAdClosed(activity) }
        // Always returns true, so colorful images are always enabled.
        setColorfulImageCallbacks {
            true
        }
        setReportQuranCallback { quranDetails, subject ->
            reportQuran(context,quranDetails,subject)
        }
    }
}

/**
 * Only creates the params when they are absent, so repeated calls keep the existing instance and
 * just overwrite its fields.
 */
private fun initLibQuranModel() {
    if (libQuranParams == null)
        libQuranParams = LibQuranParams()
}
fun setHadithParams(context: Context) {
    initLibHadithModel()
    libHadithParams?.apply {
        reRegistrationCallback = { callbackContext, tag, value ->
            callbackContext.reRegistrationException(tag, value)
        }

        setReportHadithCallback {row->
            reportHadith(context,row)
        }

        setReportHadithTopicCallback {row->
            reportHadith(context,row)
        }
        // Created by the library once its hadith activity is available; used by the callbacks below
        var hadithDist: HadithDist? =null

        setLibHadithDist {
            hadithDist = HadithDist(it)
        }

        setLibSetupHadithDist { hostActivity, mView, colorModel ->
            hadithDist?.setup(hostActivity, mView, colorModel)
        }
        setLibOfflineHadithDistPermission {
            hadithDist?.setPermissionsRequest(it)
        }
        setLibOfflineHadithDistClicked {
            hadithDist?.offlineHadithClicked()
        }
        setHadithSearchWebView {
            // Casts the captured context, so this callback throws unless setHadithParams was given
            // an Activity.
            val activity = (context as Activity)
            val mView = activity.findViewById<View>(android.R.id.content)
            val colorUtils = ColorUtils()
            // Both non-null assertions throw if the content view or the color model is missing.
            CustomTabParams(
                activity = activity,
                fragmentView = mView!!,
                colorUtils = colorUtils,
                colorModel = colorUtils.initColorModel(context)!!,
            ).openCustomTab(url = "https://www.google.com/search?q=$it site:https://hadith-portal.example")
        }
    }
}

private fun initLibHadithModel() {
    if (libHadithParams == null)
        libHadithParams = LibHadithParams()
}
