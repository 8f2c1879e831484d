/*
 * Fills the shared Quran and Hadith library parameter objects with ad IDs and callbacks that send
 * library events back into this app. setQuranHadithParams runs the Quran setup and then the Hadith
 * setup. Each setup creates its params object only when it is still null, then assigns every
 * callback on it, so a repeated call replaces the earlier callbacks but keeps the object. Every
 * callback captures the Context passed in, and that Context stays referenced for as long as the
 * params hold the callback. In the Hadith setup, several callbacks share one HadithDist, and they
 * do nothing until the library calls initHadithDist.
 */
package com.utils.lib_helper

import android.app.Activity
import android.content.Context
import android.view.View

import com.dorrovia.tos.common.quran_params.LibQuranParams
import com.dorrovia.tos.common.quran_params.libQuranParams
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.ColorfulImageCallbacks
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback
import androidx.activity.ComponentActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hadith_module.hadith_params.HadithSearchWebView
import com.melvolio.hadith_module.hadith_params.LibHadithDist
import com.melvolio.hadith_module.hadith_params.LibHadithParams
import com.melvolio.hadith_module.hadith_params.LibOfflineHadithDistClicked
import com.melvolio.hadith_module.hadith_params.LibOfflineHadithDistPermission
import com.melvolio.hadith_module.hadith_params.LibSetupHadithDist
import com.melvolio.hadith_module.hadith_params.ReRegistrationCallback
import com.melvolio.hadith_module.hadith_params.ReportHadithCallback
import com.melvolio.hadith_module.hadith_params.ReportHadithTopicCallback
import com.melvolio.hadith_module.hadith_params.libHadithParams
import com.utils.CustomTabParams
import com.utils.MyConstants
import com.utils.Utils
import com.utils.afterAdClosed
import com.utils.openCustomTab
import com.utils.helpers.reportHadith
import com.utils.helpers.reportQuran


fun setQuranHadithParams(context: Context){
    setQuranParams(context)
    setHadithParams(context)
}
fun setQuranParams(context: Context) {
    initLibQuranModel()
    // The ?. guard does not skip the block here, because initLibQuranModel has just assigned the
    // object if it was null.
    libQuranParams?.apply {
        interstitialAdId=MyConstants.INTERSTITIAL_AD_ID
        bannerAdId=MyConstants.BANNER_AD_ID
        interstitialAdShowingCallback = object : InterstitialAdShowingCallback {
            // The library asks this on each check and the answer comes from Utils with the
            // captured context, so it can differ between calls.
            override fun canShowInterstitialAd(): Boolean = Utils.canShowIAd(context)
        }
        bannerAdShowingCallback = object : BannerAdShowingCallback {
            override fun canShowBannerAd(): Boolean = Utils.canShowBannerAd(context)
        }
        interstitialAdCallback = object : InterstitialAdCallback {
            override fun onAdClosed(activity: Activity) = afterAdClosed(activity)
        }
        colorfulImageCallbacks = object : ColorfulImageCallbacks {
            // Colorful images are allowed for any context the library passes.
            override fun canShowColorfulImage(context: Context): Boolean = true
        }
        reportQuranCallback = object : ReportQuranCallback {
            override fun reportQuran(quranDetails: QuranDetails, surahName: String) =
                context.reportQuran(quranDetails, surahName)
        }
    }
}

/**
 * An existing params object is kept, along with anything the library or an earlier call stored in
 * it.
 */
private fun initLibQuranModel() {
    if (libQuranParams == null)
        libQuranParams = LibQuranParams()
}
fun setHadithParams(context: Context) {
    initLibHadithModel()
    libHadithParams?.apply {
        reRegistrationCallback = object : ReRegistrationCallback {
            // Passes the context, tag and code to unnamed unchanged.
            override fun reRegistrationException(context: Context, tag: String, code: Int) =
                unnamed.reRegistrationException(context, tag, code)
        }

        reportHadithCallback = object : ReportHadithCallback {
            override fun reportHadith(row: com.melvolio.hadith_module.hadiths.model.Row) = context.reportHadith(row)
        }

        reportHadithTopicCallback = object : ReportHadithTopicCallback {
            override fun reportHadith(row: com.melvolio.hadith_module.topicwise.hadiths.model.Row) = context.reportHadith(row)
        }
        // Created by the library once its hadith activity is available; used by the callbacks below
        var hadithDist: HadithDist? =null

        // Each initHadithDist call replaces the shared instance, so the setup, permission and
        // offline callbacks below act on the most recently created one.
        libHadithDist = object : LibHadithDist {
            override fun initHadithDist(componentActivity: ComponentActivity) {
                hadithDist = HadithDist(componentActivity)
            }
        }

        libSetupHadithDist = object : LibSetupHadithDist {
            override fun setupHadithDist(activity: Activity, rootView: View, colorModel: ColorModel) {
                // While initHadithDist has not run, hadithDist is null and setup, permission and
                // click calls are dropped without effect, so the library must call initHadithDist
                // first.
                hadithDist?.setup(activity, rootView, colorModel)
            }
        }
        libOfflineHadithDistPermission = object : LibOfflineHadithDistPermission {
            override fun setPermissionsRequest(reqCode: Int) {
                hadithDist?.setPermissionsRequest(reqCode)
            }
        }
        libOfflineHadithDistClicked = object : LibOfflineHadithDistClicked {
            override fun offlineHadithClicked() {
                hadithDist?.offlineHadithClicked()
            }
        }
        hadithSearchWebView = object : HadithSearchWebView {
            override fun hadithSearchWebView(searchQuery: String?) {
                // The Context given to setHadithParams must be an Activity, or this cast throws
                // ClassCastException when a search is opened.
                val activity = (context as Activity)
                val mView = activity.findViewById<View>(android.R.id.content)
                val colorUtils = ColorUtils()
                CustomTabParams(
                    activity = activity,
                    rootView = mView!!,
                    colorUtils = colorUtils,
                    colorModel = colorUtils.initColorModel(context)!!,
                ).openCustomTab(content = "https://www.google.com/search?q=$searchQuery site:https://hadith-portal.example")
            }
        }
    }
}

/**
 * The Hadith params use the same create-only-if-null rule as the Quran params.
 */
private fun initLibHadithModel() {
    if (libHadithParams == null)
        libHadithParams = LibHadithParams()
}
