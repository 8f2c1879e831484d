/*
 * Plugs the app's own behaviour into the callback holders of the alarm, Quran, hadith and core
 * modules. Each holder is a shared, nullable params object that is created only when absent; after
 * that, the named callbacks on it are overwritten on every call. The callbacks capture the
 * activity or context given at setup time, so they keep using it until setup runs again. For the
 * hadith module, one HadithDist is held in a local variable shared by four callbacks: one creates
 * it, one configures it, and two forward clicks and permission results to it.
 */
package com.utils.lib_helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dorrovia.tos.common.quran_params.QuranModuleParams
import com.dorrovia.tos.common.quran_params.getQuranModuleParams
import com.dorrovia.tos.common.quran_params.setQuranModuleParams
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.ColorfulImageCallbacks
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback
import com.dorrovia.utils.listeners.WebviewCallback
import androidx.activity.ComponentActivity
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.alarm.model.RingtoneItem
import com.melvolio.alarm.application.callbacks.alarm_params.AlarmModuleParams
import com.melvolio.alarm.application.callbacks.alarm_params.CurrentActivity
import com.melvolio.alarm.application.callbacks.alarm_params.NamazItemCallback
import com.melvolio.alarm.application.callbacks.alarm_params.PrayerInfoScreen
import com.melvolio.alarm.application.callbacks.alarm_params.PrayerTimeHashmapData
import com.melvolio.alarm.application.callbacks.alarm_params.RingtoneItemCallback
import com.melvolio.alarm.application.callbacks.alarm_params.alarmModuleParams
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.core_params.CoreModuleParams
import com.melvolio.core_module.google_backup.DriveBackupUtils
import com.melvolio.core_module.core_params.ReportCallback
import com.melvolio.core_module.core_params.SignInOutCallback
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.core_params.coreModuleParams
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.hadith_module.hadith_params.HadithBookmarkScreen
import com.melvolio.hadith_module.hadith_params.HadithModuleParams
import com.melvolio.hadith_module.hadith_params.HadithSearchWebView
import com.melvolio.hadith_module.hadith_params.LibHadithDist
import com.melvolio.hadith_module.hadith_params.LibOfflineHadithDistClicked
import com.melvolio.hadith_module.hadith_params.LibOfflineHadithDistPermission
import com.melvolio.hadith_module.hadith_params.LibSetupHadithDist
import com.melvolio.hadith_module.hadith_params.ReportHadithCallback
import com.melvolio.hadith_module.hadith_params.ReportHadithTopicCallback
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
import com.utils.google_backup.GoogleBackupRestore

/**
 * All four setups receive the same activity, which every callback created here then captures.
 */
fun initiateOtherModuleParams(activity: Activity) {
    setupAlarmModuleParams(activity)
    setupQuranModuleParams(activity)
    setupHadithModuleParams(activity)
    setupCoreModuleParams(activity)
}

private fun setupAlarmModuleParams(activity: Activity) {
    // The existing params object is kept, so fields not assigned below keep the values they
    // already had.
    if (alarmModuleParams == null) {
        alarmModuleParams = AlarmModuleParams()
    }

    alarmModuleParams?.apply {
        // This returns the activity captured at setup, not whichever screen is currently in front.
        currentActivity = object : CurrentActivity {
            override fun getCurrentActivity(): Activity = activity
        }
        prayerInfoScreen = object : PrayerInfoScreen {
            override fun showPrayerInfoScreen(namazItem: NamazItem?) {
                Intent(activity, NamajInfoActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        // A null namazItem sends a scroll target of 0.
                        putInt("scrolls_to", if (namazItem != null) {
                            namazItem.scrollsTo
                        } else 0)
                    }
                    putExtras(bundle)
                }.run {
                    activity.startActivity(this)
                }
            }
        }
    }
    // The data callbacks are re-registered here with this activity as their context.
    setupAlarmModuleData(activity)
}

/**
 * The alarm module's data callbacks, which need only a Context: the Application sets them at start
 * (alarms and the boot receiver run without any screen), and the home screen again.
 */
fun setupAlarmModuleData(context: Context) {
    if (alarmModuleParams == null) {
        alarmModuleParams = AlarmModuleParams()
    }

    alarmModuleParams?.apply {
        // Every call creates a new PrayerTimeDbAccessor, so the data is read from the database at
        // call time rather than cached.
        namazItemCallback = object : NamazItemCallback {
            override fun getAllNamazItems(): ArrayList<NamazItem> =
                PrayerTimeDbAccessor(context).getAllNamazItems(context)
        }
        ringtoneItemCallback = object : RingtoneItemCallback {
            override fun getRingtoneItems(): ArrayList<RingtoneItem> =
                PrayerTimeDbAccessor(context).ringtoneItems
        }
        prayerTimeHashmapData = object : PrayerTimeHashmapData {
            override fun getPrayerTimeHashmapData(): HashMap<String, String> =
                getPrayerTimeFromDB(context)
        }
    }
}

fun setupQuranModuleParams(activity: Activity) {
    if (getQuranModuleParams() == null) {
        setQuranModuleParams(QuranModuleParams())
    }

    getQuranModuleParams()?.apply {
        interstitialAdId =
            MyConstants.INTERSTITIAL_AD_ID
        bannerAdId =
            MyConstants.BANNER_AD_ID
        interstitialAdShowingCallback = object : InterstitialAdShowingCallback {
            // These checks run on each call with the captured activity, so the answer can change
            // between calls.
            override fun canShowInterstitialAd(): Boolean = Utils.canShowIAd(activity)
        }
        bannerAdShowingCallback = object : BannerAdShowingCallback {
            override fun canShowBannerAd(): Boolean = Utils.canShowBannerAd(activity)
        }
        // The closing activity is handed to afterAdClosed so the caller continues once the
        // interstitial is dismissed.
        interstitialAdCallback = object : InterstitialAdCallback {
            // The lambda parameter shadows the captured activity, so the activity supplied by the
            // module is used here.
            override fun onAdClosed(activity: Activity) = activity.afterAdClosed()
        }
        colorfulImageCallbacks = object : ColorfulImageCallbacks {
            // Returns true for every context.
            override fun canShowColorfulImage(context: Context): Boolean = true
        }
        reportQuranCallback = object : ReportQuranCallback {
            override fun reportQuran(quranDetails: QuranDetails, surahName: String) =
                activity.reportQuran(quranDetails, surahName)
        }
        webviewCallback = object : WebviewCallback {
            // Passes null as the first argument of goToWebView.
            override fun goToWebview(url: String) = with(KotlinUtils) { activity.goToWebView(null, url) }
        }
    }
}

/**
 * The search and bookmark callbacks cast this context to Activity. The cast throws unless an
 * Activity was passed, as initiateOtherModuleParams does.
 */
fun setupHadithModuleParams(context: Context) {
    if (hadithModuleParams == null) {
        hadithModuleParams = HadithModuleParams()
    }

    hadithModuleParams?.apply {
        reportHadithCallback = object : ReportHadithCallback {
            // Two different Row types, from the hadith and the topic-wise packages, both go to the
            // app's reportHadith overloads.
            override fun reportHadith(row: com.melvolio.hadith_module.hadiths.model.Row) = context.reportHadith(row)
        }
        reportHadithTopicCallback = object : ReportHadithTopicCallback {
            override fun reportHadith(row: com.melvolio.hadith_module.topicwise.hadiths.model.Row) = context.reportHadith(row)
        }
        // Captured by the four callbacks below. Each call of this function creates a fresh
        // variable, so the newly installed callbacks start with no HadithDist.
        var hadithDist: HadithDist? = null
        libHadithDist = object : LibHadithDist {
            override fun initHadithDist(componentActivity: ComponentActivity) {
                // Must be called while the ComponentActivity is being created, because the
                // HadithDist constructor registers an activity-result launcher.
                hadithDist = HadithDist(componentActivity)
            }
        }
        libSetupHadithDist = object : LibSetupHadithDist {
            override fun setupHadithDist(activity: Activity, rootView: View, colorModel: ColorModel) {
                // Until initHadithDist has run, this callback and the next two do nothing.
                hadithDist?.setup(activity, rootView, colorModel)
            }
        }
        libOfflineHadithDistClicked = object : LibOfflineHadithDistClicked {
            override fun offlineHadithClicked() {
                hadithDist?.offlineHadithClicked()
            }
        }
        libOfflineHadithDistPermission = object : LibOfflineHadithDistPermission {
            override fun setPermissionsRequest(reqCode: Int) {
                hadithDist?.setPermissionsRequest(reqCode)
            }
        }
        hadithSearchWebView = object : HadithSearchWebView {
            override fun hadithSearchWebView(searchQuery: String?) {
                val activity = context as Activity

                val rootView = activity.findViewById<View>(android.R.id.content)
                val colorUtils = ColorUtils()
                // The !! throws if initColorModel returns null.
                val colorModel = colorUtils.initColorModel(context)!!

                // The query is URL-encoded before the site filter is appended; for example, "salat
                // time" becomes "salat%20time".
                CustomTabParams(
                    activity, rootView!!, false, colorUtils, colorModel
                ).openCustomTab(
                    content = "https://www.google.com/search?q=${Uri.encode(searchQuery)} site:https://hadith-portal.example"
                )
            }
        }
        hadithBookmarkScreen = object : HadithBookmarkScreen {
            override fun hadithBookmarkScreen() {
                val activity = context as Activity

                // The category extra limits the bookmark screen to hadith entries.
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
}

fun setupCoreModuleParams(context: Context) {
    if (coreModuleParams == null) {
        coreModuleParams = CoreModuleParams()
    }

    // The Drive backup screen reads its ids and the app's backup schema from here.
    DriveBackupUtils.applicationID = context.packageName
    DriveBackupUtils.credentialID = GoogleBackupRestore.credentialId()
    DriveBackupUtils.schemaVersion = GoogleBackupRestore.CURRENT_BACKUP_SCHEMA_VER
    DriveBackupUtils.googleBackupCallback = GoogleBackupRestore.googleBackupCallback

    coreModuleParams?.apply {
        signInOutCallback = object : SignInOutCallback {
            override fun signInOut() {
                // If SettingsActivity.instance is null, no settings screen gets refreshed.
                SettingsActivity.instance?.updateData()
            }
        }
        reportCallback = object : ReportCallback {
            override fun duaReport(duaTitle: String?) {
                // A null dua title is ignored and nothing is reported.
                duaTitle?.let {
                    reportDua(context, it)
                }
            }
        }
    }
}
