package com.utils.lib_helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dorrovia.tos.common.quran_params.QuranModuleParams
import com.dorrovia.tos.common.quran_params.quranModuleParams
import com.melvolio.alarm.application.callbacks.alarm_params.AlarmModuleParams
import com.melvolio.alarm.application.callbacks.alarm_params.alarmModuleParams
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.core_params.CoreModuleParams
import com.melvolio.core_module.core_params.ReportCallback
import com.melvolio.core_module.core_params.coreModuleParams
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.hadith_module.hadith_params.HadithModuleParams
import com.melvolio.hadith_module.hadith_params.hadithModuleParams
import com.melvolio.muslim_bangla.data.model.entity.prayer.getPrayerTimeFromDB
import com.melvolio.namajinfo.NamajInfoActivity
import com.melvolio.settings_screen.SettingsActivity
import com.utils.CustomTabParams
import com.utils.KotlinUtils
import com.utils.MyConstants
import com.utils.Utils
import com.utils.afterAdClosed
import com.utils.helpers.reportDua
import com.utils.helpers.reportHadith
import com.utils.helpers.reportQuran
import com.utils.openCustomTab

/**
 * Each setup only creates its params object when null, so calling this again rebinds callbacks to
 * the newer activity without replacing the objects.
 */
fun initiateOtherModuleParams(activity: Activity) {
    setupAlarmModuleParams(activity)
    setupQuranModuleParams(activity)
    setupHadithModuleParams(activity)
    setupCoreModuleParams(activity)
}

private fun setupAlarmModuleParams(activity: Activity) {
    if (alarmModuleParams == null) {
        alarmModuleParams = AlarmModuleParams()
    }

    alarmModuleParams?.apply {
        // Every callback captures this activity, so they keep it alive and act on it until the
        // next call replaces them.
        currentActivity = {
            activity
        }
        prayerInfoScreen =
            { item ->
                Intent(activity, NamajInfoActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        // A null item scrolls the prayer info screen to position 0.
                        putInt("scrolls_to", if (item != null) {
                            item.scrollsTo
                        } else 0)
                    }
                    putExtras(bundle)
                }.run {
                    activity.startActivity(this)
                }
            }
        namazItemCallback =
            {
                PrayerTimeDbAccessor(activity).getAllNamazItems(activity)
            }
        ringtoneItemCallback =
            {
                PrayerTimeDbAccessor(activity).getRingtoneItems()
            }
        prayerTimeHashmapData =
            {
                activity.getPrayerTimeFromDB()
            }
    }
}

fun setupQuranModuleParams(activity: Activity) {
    if (quranModuleParams == null) {
        quranModuleParams = QuranModuleParams()
    }

    quranModuleParams?.apply {
        interstitialAdId =
            MyConstants.INTERSTITIAL_AD_ID
        bannerAdId =
            MyConstants.BANNER_AD_ID
        interstitialAdShowingCallback =
            {
                Utils.canShowIAd(activity)
            }
        bannerAdShowingCallback =
            {
                Utils.canShowBannerAd(activity)
            }
        // it is handed to afterAdClosed so the caller continues once the interstitial is
        // dismissed.
        interstitialAdCallback = {
            it.afterAdClosed()
        }
        colorfulImageCallbacks =
            {
                true
            }
        reportQuranCallback =
            { content, from->
                reportQuran(activity, content, from)
            }
        webviewCallback =
            {
                KotlinUtils.goToWebView(activity, null, it)
            }
    }
}

/**
 * The context must be an Activity for the search and bookmark callbacks, which cast it and throw
 * ClassCastException otherwise.
 */
fun setupHadithModuleParams(context: Context) {
    if (hadithModuleParams == null) {
        hadithModuleParams = HadithModuleParams()
    }

    hadithModuleParams?.apply {
        reportHadithCallback =
            { context.reportHadith(it) }
        reportHadithTopicCallback =
            { context.reportHadith(it) }
        // Local to this call, so each setup starts without a HadithDist; the setup, click and
        // permission callbacks do nothing until libHadithDist has run.
        var hadithDist: HadithDist? = null
        libHadithDist = {
            hadithDist = HadithDist(it)
        }
        libSetupHadithDist =
            { activity, rootView, colorModel ->
                hadithDist?.setup(activity, rootView, colorModel)
            }
        libOfflineHadithDistClicked =
            {
                hadithDist?.offlineHadithClicked()
            }
        libOfflineHadithDistPermission =
            {
                hadithDist?.setPermissionsRequest(it)
            }
        // Forces non-null on the color model and the content view, so a missing theme or an
        // unattached view throws here.
        hadithSearchWebView =
            {
                val activity = context as Activity

                val rootView = activity.findViewById<View>(android.R.id.content)
                val colorUtils = ColorUtils()
                val colorModel = colorUtils.initColorModel(context)!!

                CustomTabParams(
                    activity, rootView!!, false, colorUtils, colorModel
                ).openCustomTab(
                    content = "https://www.google.com/search?q=${Uri.encode(it)} site:https://hadith-portal.example"
                )
            }
        hadithBookmarkScreen =
            {
                val activity = context as Activity

                Intent(activity, BookmarkActivity::class.java).apply {
                    putExtra(
                        "EXTRA_CATEGORY_TYPE",
                        "HADITH"
                    )
                }.run {
                    activity.startActivity(this)
                }
            }
    }
}

fun setupCoreModuleParams(context: Context) {
    if (coreModuleParams == null) {
        coreModuleParams = CoreModuleParams()
    }

    coreModuleParams?.apply {
        signInOutCallback = {
            SettingsActivity.instance?.updateData()
        }
        // A null dua title is ignored rather than reported.
        reportCallback = object : ReportCallback {
            override fun duaReport(duaTitle: String?) {
                duaTitle?.let {
                    context.reportDua(it)
                }
            }
        }
    }
}
