/*
 * Shows the installed app version and, when the network allows, the version text read from the
 * app's Play Store listing, offering an update button when the two strings differ. onCreate
 * inflates the layout and runs init so the context fields and theme helpers exist, then sets up
 * the toolbar, applies the theme colors and calls setUp with an empty version so only the
 * installed version shows. versionChecker then fetches the listing on a background thread and
 * calls setUp again on the UI thread with the text it found. An InAppUpdate helper is started
 * first, receives activity results and has its listener removed in onDestroy.
 */
package com.melvolio.settings_screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.BuildConfig
import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.gotoPlayStoreLink
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.salattime.databinding.ActivityVersionBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.salattime.dialog.InAppUpdate
import com.utils.Utils
import org.jsoup.Jsoup

class VersionActivity : AppCompatActivityLib() {
    private lateinit var binding: ActivityVersionBinding
    private lateinit var context: Context
    private lateinit var activity: Activity
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private lateinit var toolbar: Toolbar
    private var appTitle = "ভার্সন"
    private var inAppUpdate: InAppUpdate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getInAppUpdate().loadInAppUpdate()

        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        binding = ActivityVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before initActionBar and loadTheme, because both reach the lateinit
        // activity field through getColorModel and getDrawableUtils, and reading it earlier would
        // throw.
        init()

        // initActionBar assigns the lateinit toolbar that loadTheme colors next, so this order
        // must hold.
        initActionBar(binding.appBar)
        loadTheme(binding)
        // An empty version hides the Play Store row and the update button until the background
        // fetch delivers a value.
        setUp(binding, "")
        versionChecker()

        Utils.loadAdvertisement(activity)
        Utils.showBannerAd(activity)
    }

    /**
     * Each call sets the visibility of both Play Store views, so a later call with the fetched
     * version fully replaces the empty first state. Example: VERSION_NAME "1.2" with newVersion
     * "1.3" shows the row and the button; newVersion "1.2" shows the row and hides the button; ""
     * or whitespace hides both.
     */
    private fun setUp(binding: ActivityVersionBinding, newVersion: String) {
        val currentLocalized = Constants.localizedString
        binding.tvCurrentVersion.text =
            currentLocalized.current_app_version + " " +
                QuranUtils.getLocalizedNumber(BuildConfig.VERSION_NAME)

        if (newVersion.isNotBlank()) {
            binding.tvPlayStoreVersion.text =
                currentLocalized.play_store_app_version + " " + QuranUtils.getLocalizedNumber(newVersion)
            binding.tvPlayStoreVersion.visibility = View.VISIBLE

            // This is an exact string comparison, so any listing text other than the app's version
            // name, older or newer, shows the update button.
            if (BuildConfig.VERSION_NAME != newVersion) {
                binding.btnUpdate.visibility = View.VISIBLE
                binding.btnUpdate.setOnClickListener {
                    gotoPlayStoreLink()
                }
            } else {
                binding.btnUpdate.visibility = View.GONE
            }

        } else {
            binding.tvPlayStoreVersion.visibility = View.GONE
            binding.btnUpdate.visibility = View.GONE
        }
    }

    /**
     * Without a network nothing is fetched and the Play Store row stays hidden. Otherwise a plain
     * thread makes the blocking request, and the result goes back through runOnUiThread because
     * views may only be changed on the UI thread.
     */
    private fun versionChecker() {
        if (QuranUtils.isNetworkAvailable(this@VersionActivity))
            Thread {
                var newVersion: String? = null
                try {
                    // Reads the published version from the Play Store listing page
                    val document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName)
                        .timeout(30000)
                        .userAgent(
                            "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) " +
                                    "Gecko/20070725 Firefox/2.0.0.6"
                        )
                        .referrer("http://www.google.com")
                        .get()
                    // Takes the own text of the eighth element matching the selector. If the page
                    // has fewer matches, the index throws, the catch below handles it, and
                    // newVersion stays null.
                    newVersion = document.select(".hAyfc .htlgb")[7].ownText()
                    Log.d("VERSION", "newVersion: $newVersion")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("VERSION", "e: $e")
                }
                // A null newVersion after any failure skips setUp, so the hidden state from
                // onCreate remains.
                runOnUiThread {
                    val element = newVersion
                    if (element != null)
                        setUp(binding, element)
                }
            }.start()
    }

    /**
     * activity is set before the helpers are built because getColorModel passes it to
     * initColorModel.
     */
    private fun init() {
        context = this@VersionActivity
        activity = this@VersionActivity
        getColorUtils()
        getColorModel()
        getDrawableUtils()
    }

    /**
     * Every color comes from the one cached ColorModel, so the toolbar, texts and button share a
     * palette. The button's ripple background is built from the toolbar and status bar colors.
     */
    private fun loadTheme(binding: ActivityVersionBinding) {
        val activityColor = getColorModel()
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(activity, getColorModel(), getColorUtils())

        toolbar.setBackgroundColor(activityColor.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(activityColor.toolbarTitleColorInt)

        binding.rootLayout.setBackgroundColor(activityColor.backgroundColorInt)
        binding.tvCurrentVersion.setTextColor(activityColor.backgroundTitleColorInt)
        binding.tvPlayStoreVersion.setTextColor(activityColor.backgroundTitleColorInt)

        binding.btnUpdate.setTextColor(activityColor.toolbarTitleColorInt)
        binding.btnUpdate.background = getDrawableUtils().getAdaptiveRippleDrawable(
            activityColor.toolbarColorInt, activityColor.statusBarColorInt
        )


    }

    /**
     * The default chevron is set first and is replaced by the themed arrow only when
     * getToolbarLeftArrow returns non-null.
     */
    private fun initActionBar(appBarBinding: AppBarBinding) {
        toolbar = appBarBinding.appBar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val upArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (upArrow != null) {
                setHomeAsUpIndicator(upArrow)
            }
        }
        appBarBinding.ivSync.visibility = View.GONE
        appBarBinding.tvTitle.text = appTitle
    }

    /**
     * Each helper getter creates its object on first call and returns the same instance
     * afterwards.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and is handled as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getInAppUpdate(): InAppUpdate {
        if (inAppUpdate == null) {
            inAppUpdate = InAppUpdate(this)
        }
        return inAppUpdate!!
    }

    /**
     * Results are forwarded so InAppUpdate can react to the outcome of the update flow it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getInAppUpdate().onActivityResult(requestCode, resultCode)
    }

    /**
     * The listener is removed before super.onDestroy runs.
     */
    override fun onDestroy() {
        getInAppUpdate().unRegisterListener()
        super.onDestroy()
    }
}
