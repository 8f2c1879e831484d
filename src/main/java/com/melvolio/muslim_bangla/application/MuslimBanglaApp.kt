/*
 * Application class that wires the app's shared modules at process start: build flags, Firebase,
 * ads, crash handling, alarms, notices, re-login, image routing, downloads, media playback and
 * data migration. onCreate runs these steps in a fixed order, setting the build flags and alarm
 * module before super.onCreate() and everything else after it. The token manager and the network
 * client both fall back to reLogin, which reregisters through RegistrationHelper and reports
 * success or failure to an optional callback. The instance is published in the companion's
 * muslimBanglaApp once the parent's onCreate has returned.
 */
package com.melvolio.muslim_bangla.application

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.Color
import androidx.multidex.MultiDex
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import com.dorrovia.QuranApp
import com.dorrovia.tos.hafizi_quran.utils.data_migration.DataMigrationUtil
import com.melvolio.BuildConfig
import com.melvolio.bookmark_migration.BookmarkMigrationHelper.migrateBookmarksIfNeeded
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.alarm.application.initialize.AlarmModuleInitializer
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.book_module.utility.Files
import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.MinuteTrigger
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.BackendHost
import com.melvolio.core_module.core.util.downloads.downloader_tos.TosDownloadManager
import com.melvolio.core_module.core.util.validator.lockscreen.isUserUnlockedSafe
import com.melvolio.core_module.isFirebaseAvailable
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.sign_in_helper.token_scheduler.TokenRefreshManager
import com.melvolio.media.application.MediaModuleInitializer
import com.melvolio.media.core.di.MediaModuleConfig
import com.melvolio.media.core.di.MediaThemeConfig
import com.melvolio.muslim_dawah.core.utils.adapter.CoreModuleDownloadAdapter
import com.melvolio.notice.GlobalNoticeViewModel
import com.utils.crash_log.FirebaseCrashlyticsExceptionHandler
import com.utils.lib_helper.setupAlarmModuleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MuslimBanglaApp : QuranApp() {

    /**
     * Set in onCreate and null until then.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Created in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var globalNoticeViewModel: GlobalNoticeViewModel

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex and SplitCompat are installed right after the base context is attached and
        // before onCreate runs, so classes from secondary dex files and installed splits can load
        // later.
        MultiDex.install(this)
        SplitCompat.install(this)
    }

    override fun onCreate() {
        // The build values are written only when isUserUnlockedSafe() returns true; otherwise
        // AppConfig keeps whatever it already held.
        if (isUserUnlockedSafe()) {
            AppConfig.applicationId = "com.melvolio.namajtime"
            AppConfig.applicationVersionCode = BuildConfig.VERSION_CODE
            // Each flag compares the fixed literal otherstore with a store name, ignoring case, so
            // isPlayStoreBuild and isSemiPlayStoreBuild come out false and isOtherStoreBuild comes
            // out true.
            with(AppConfig) { isPlayStoreBuild =
                "otherstore".equals(
                    "playstore",
                    true
                )
            }
            with(AppConfig) { isSemiPlayStoreBuild =
                "otherstore".equals("semi_playstore", true)
            }
            with(AppConfig) { isOtherStoreBuild =
                "otherstore".equals(
                    "otherstore",
                    true
                )
            }
            AppConfig.splashActivityClass = Splash::class.java
        }

        // Initialized before analytics and Crashlytics are used.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Firebase stands only where the build carries its configuration (google-services).
        if (isFirebaseAvailable(this)) Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        // Ad SDK setup runs on an IO coroutine, so onCreate does not wait for it; the scope is not
        // tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(applicationContext)
        }

        // Replaces the process-wide default handler; if that throws, the error is logged under
        // AppInit and startup continues.
        try {
            Thread.setDefaultUncaughtExceptionHandler(
                FirebaseCrashlyticsExceptionHandler(this, 10))
        } catch (e: Exception) {
            Log.e("AppInit", "Failed to set crash handler", e)
        }
        // Runs before super.onCreate(), so the alarm module is set up ahead of anything the
        // parent's onCreate does.
        AlarmModuleInitializer.init(this)
        super.onCreate()
        // Static handle for code without a Context, set only after the parent's onCreate returns.
        muslimBanglaApp = this
        // The language and its localized strings, which every screen, widget and receiver reads.
        com.melvolio.core_module.Utils.initPrefs(this)

        globalNoticeViewModel = GlobalNoticeViewModel()

        // Installs the bookmark module's navigator before the other modules are set up.
        setupOtherModule()
        // The alarm module's prayer data, for alarms that ring while no screen is open.
        setupAlarmModuleData(this)
        //start min trigger
        MinuteTrigger.init(this)


        //initialize access token expiry manager ...  auto login options.
        TokenRefreshManager.initialize(this) {
            // The token-expiry path re-logs in without a completion callback.
            reLogin()
        }
        // The network client's callback is passed on to reLogin, so the client learns whether
        // reregistration succeeded.
        NetworkClient.initialize(this) {
            showDebugShortToast(this, "Re Login Needed")
            reLogin(it)
        }
        BackendHost.routeGlide(this)
        // Downloads are saved under the books storage directory one at a time, with 15-second
        // connect and read timeouts and up to 3 retries.
        TosDownloadManager.init(
            context = applicationContext,
            TosDownloadManager.Config(
                connectTimeoutMs = 15_000,
                readTimeoutMs = 15_000,
                maxConcurrent = 1,
                maxRetry = 3,
                saveRootPath = Files.Dirs.STORAGE_DIRECTORY_BOOKS
            )
        )

        // Configures the player's notification channel, theme colours, caching, 30-second seek
        // steps and auto play, and routes downloads through CoreModuleDownloadAdapter.
        MediaModuleInitializer.init(
            context = this,
            mediaModuleConfig = MediaModuleConfig(
                notificationIcon =  R.drawable.media3_notification_small_icon,
                notificationChannelName = "Muslim Bangla Player",
                notificationChannelId = "com.melvolio.muslim_bangla.media_player",
                themeConfig = MediaThemeConfig(
                    primaryColor = Color(0xFF4CAF50),
                    backgroundColor = Color(0xFF1A1A2E),
                    onBackgroundColor = Color(0xFFFFFFFF),
                    surfaceColor = Color(0xFF2A2A3E),
                ),
                useCache = true,
                seekIncrementMs = 30_000L,
                showSeekButtons = true,
                enableAutoPlay = true,
            ),
            downloadAdapter = CoreModuleDownloadAdapter(applicationContext)
        )

        val migrationUtil =
            DataMigrationUtil(applicationContext)

        // Migration runs on a detached IO coroutine: runMigration runs first, then the bookmark
        // migration. An exception in runMigration skips the bookmark step and is only printed.
        try {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    migrationUtil.runMigration()
                    applicationContext.migrateBookmarksIfNeeded()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reregisters through RegistrationHelper.reRegistration(). On success it shows a debug toast
     * and passes true to onComplete; on failure it passes false. When onComplete is null, only the
     * toasts appear.
     */
    private fun reLogin(
        onComplete: ((Boolean) -> Unit)? = null
    ) {
        RegistrationHelper(this,
            {
                showDebugShortToast(this, "Re Login Completed")
                onComplete?.invoke(true)
            },
            {
                showDebugShortToast(this, "Re Login Failed")
                onComplete?.invoke(false)
            }).reRegistration()
    }

    companion object {
        /**
         * Runs once when the class is initialized, before any instance exists, and enables
         * AppCompat vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * JvmField exposes this to Java callers as a plain static field.
         */
        @JvmField
        var muslimBanglaApp: MuslimBanglaApp? = null

    }
}
