/*
 * Builds the settings rows from localized labels, shows them as a list or a three-column grid as a
 * saved preference says, and routes each tap by the row's action key to a screen, a dialog or an
 * in-place change. buildDataModels creates the rows, setupList or updateData gives them to
 * SettingsAdapter, and clickItem looks up the tapped position in dataModels. Theme, language and
 * app-tour changes add flags to one resultIntent, which is passed to setResult again after each
 * change, so every change made during one visit reaches the caller. The companion's instance
 * points at this activity from onCreate until onDestroy.
 */
package com.melvolio.settings_screen

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsano.LocationActivity
import com.melvolio.R
import com.melvolio.authentication.UserProfileActivity
import com.melvolio.core_module.experimental.ActivityExperimentalFeatures
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getAppName
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.google_backup.DriveBackupActivity
import com.melvolio.core_module.gotoPlayStoreLink
import com.melvolio.core_module.localization.Constants.IS_LANG_CHANGE
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.settings.TextSettingsActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.databinding.ActivitySettingsBinding
import com.melvolio.feedback.FeedbackActivity
import com.melvolio.inAppPurchase.PurchaseActivity
import com.melvolio.language.LanguageActivity
import com.utils.Constants
import com.utils.MoreApplicationActivity
import com.utils.listeners.StringPassListener
import com.widget.WidgetSettingsActivity

/**
 * The settings hub, opened from home's gear icon and its "other" menu key. Each row opens one
 * settings screen or does one action; what changes home (language, theme, app tour) is handed
 * back in the result that home reads for request code 1234.
 */
class SettingsActivity : LocationActivity(), RecyclerClickListener {

    /**
     * Lazy, so inflation happens on first use in onCreate.
     */
    private val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }
    private val colorUtils by lazy { ColorUtils() }
    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * Cached until a theme change forces a rebuild; read through getColorModel.
     */
    private var colorModel: ColorModel? = null

    /**
     * Filled by setupList and given to the adapter; clickItem indexes it by adapter position.
     */
    private val dataModels = ArrayList<SettingsDataModel>()
    private var adapter: SettingsAdapter? = null

    /** Everything home must redo when this screen closes; sent with RESULT_OK once set. */
    private val resultIntent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set before the views are built so outside callbacks can reach this screen as soon as it
        // exists.
        instance = this

        // initActionBar and loadTheme both read getColorModel, so the first call builds the color
        // model that the second call reuses.
        initActionBar()
        loadTheme()
        setupList()

        // Home's profile card opens settings straight on the account screen.
        if (savedInstanceState == null && intent.getBooleanExtra(Constants.WILL_OPEN_PROFILE, false)) {
            // The savedInstanceState check keeps a recreated activity from opening the profile
            // screen a second time.
            startActivity(Intent(this, UserProfileActivity::class.java))
        }
    }

    override fun onDestroy() {
        // The identity check keeps an older instance that is destroyed late from clearing a newer
        // one.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) colorModel = colorUtils.initColorModel(this)
        // Throws if initColorModel returns null.
        return colorModel!!
    }

    private fun initActionBar() {
        val appBar = binding.appBar
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // The themed arrow replaces the plain chevron set above; when it is null the chevron
            // stays.
            drawableUtils.getToolbarLeftArrow(this@SettingsActivity, getColorModel())?.let {
                setHomeAsUpIndicator(it)
            }
        }
        appBar.ivSync.visibility = View.GONE
        appBar.tvTitle.text = localizedString.settings
    }

    private fun loadTheme() {
        val colorModel = getColorModel()
        StatusNavigation(this).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)
        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }

    private fun setupList() {
        dataModels.clear()
        dataModels.addAll(buildDataModels())
        // The preference is read on each call, so after ACTION_VIEW_MODE flips it the layout
        // manager follows.
        binding.recyclerView.layoutManager =
            if (isSettingsViewTypeGrid()) GridLayoutManager(this, 3) else LinearLayoutManager(this)
        // A new adapter also gives new holders, which the list/grid switch needs.
        adapter = SettingsAdapter(this, dataModels, this)
        binding.recyclerView.adapter = adapter
    }

    /** Called after sign-in or sign-out and after a language change: the rows are rebuilt. */
    fun updateData() {
        // If no adapter exists yet, the whole list is set up instead.
        adapter?.updateData(buildDataModels()) ?: setupList()
    }

    /**
     * No stored value, or any value other than the grid one, means list.
     */
    fun isSettingsViewTypeGrid(): Boolean =
        getStringPrefValue(this, Constants.KEY_SETTINGS_VIEW_TYPE, Constants.SETTINGS_VIEW_TYPE_LIST) ==
                Constants.SETTINGS_VIEW_TYPE_GRID

    private fun buildDataModels(): ArrayList<SettingsDataModel> {
        val s = localizedString
        val appName = getAppName()
        // Built again on each call, so the labels follow the current localizedString. The auto
        // location row shows the stored city_name, or an empty text when none is stored. The
        // tutorial text gets the app name through String.format; when s.tutorial is null, fullText
        // falls back to the short text.
        return arrayListOf(
            SettingsDataModel(s.accountShort, s.account, settingIcon, ACTION_ACCOUNT),
            SettingsDataModel(
                s.autoLocationModeShort, s.autoLocationMode, settingIcon,
                ACTION_AUTO_LOCATION, SpannableStringBuilder(com.utils.Utils.getString(this, "city_name") ?: "")
            ),
            SettingsDataModel(s.salatTimeSettingsShort, s.salatTimeSettings, settingIcon, ACTION_SALAT_SETTINGS),
            SettingsDataModel(s.changeLanguageShort, s.changeLanguage, settingIcon, ACTION_LANGUAGE),
            SettingsDataModel(s.changeThemeShort, s.changeTheme, settingIcon, ACTION_THEME),
            SettingsDataModel(s.text_settings_title, s.text_settings_title, settingIcon, ACTION_TEXT_SETTINGS),
            SettingsDataModel(s.widget_title, s.widget_title, settingIcon, ACTION_WIDGET),
            SettingsDataModel(s.backup_restore, s.data_backup, settingIcon, ACTION_BACKUP),
            SettingsDataModel(s.clear_data_title, s.clear_data_title, settingIcon, ACTION_CLEAR_DATA),
            SettingsDataModel(s.viewMode, s.viewMode, settingIcon, ACTION_VIEW_MODE),
            SettingsDataModel(s.app_tour, s.app_tour, settingIcon, ACTION_APP_TOUR),
            SettingsDataModel(
                s.tutorialShort, s.tutorial?.let { String.format(it, appName) },
                settingIcon, ACTION_TUTORIAL
            ),
            SettingsDataModel(s.removeAdsShort, s.buyAdFree, settingIcon, ACTION_REMOVE_ADS),
            SettingsDataModel(s.feature, s.feature, settingIcon, ACTION_EXPERIMENTAL),
            SettingsDataModel(s.shareAppShort, s.shareApp, settingIcon, ACTION_SHARE_APP),
            SettingsDataModel(s.rateAppShort, s.rateApp, settingIcon, ACTION_RATE_APP),
            SettingsDataModel(s.sendFeedbackShort, s.sendFeedback, settingIcon, ACTION_FEEDBACK),
            SettingsDataModel(s.otherAppsShort, s.otherApps, settingIcon, ACTION_OTHER_APPS),
            SettingsDataModel(s.appVersionShort, s.appVersion, settingIcon, ACTION_VERSION)
        )
    }

    /**
     * A getter, so each row gets its own getDrawable call rather than one shared field.
     */
    private val settingIcon: Drawable? get() = AppCompatResources.getDrawable(this, R.drawable.ic_setting)

    override fun clickItem(position: Int) {
        // A position outside dataModels is ignored.
        val dataModel = dataModels.getOrNull(position) ?: return
        // The when has no else branch, so an action key not listed here does nothing.
        when (dataModel.action) {
            ACTION_ACCOUNT -> startActivity(Intent(this, UserProfileActivity::class.java))
            // The adapter itself turns the auto location switch on or off.
            ACTION_AUTO_LOCATION -> Unit
            ACTION_SALAT_SETTINGS -> startActivity(Intent(this, SalatSettingsActivity::class.java))
            // The answer arrives in onActivityResult under REQUEST_LANGUAGE.
            ACTION_LANGUAGE -> startActivityForResult(Intent(this, LanguageActivity::class.java), REQUEST_LANGUAGE)
            ACTION_THEME -> showThemeDialog()
            ACTION_TEXT_SETTINGS -> startActivity(Intent(this, TextSettingsActivity::class.java))
            ACTION_WIDGET -> startActivity(Intent(this, WidgetSettingsActivity::class.java))
            ACTION_BACKUP -> startActivity(Intent(this, DriveBackupActivity::class.java))
            ACTION_CLEAR_DATA -> startActivity(Intent(this, ClearAppDataActivity::class.java))
            ACTION_VIEW_MODE -> {
                setPrefValue(
                    this, Constants.KEY_SETTINGS_VIEW_TYPE,
                    if (isSettingsViewTypeGrid()) Constants.SETTINGS_VIEW_TYPE_LIST else Constants.SETTINGS_VIEW_TYPE_GRID
                )
                // Rebuilt after the preference is saved, so the layout manager and a fresh adapter
                // switch together.
                setupList()
            }
            ACTION_APP_TOUR -> {
                // Any theme or language flags already in resultIntent go back to home together
                // with this one.
                resultIntent.putExtra("key_will_show_home_app_tour", true)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            ACTION_TUTORIAL -> startActivity(Intent(this, TutorialYouTubeActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The title is the row's full text, which is the formatted tutorial text.
                    putString("title", dataModel.fullText)
                    putString("video_id", TUTORIAL_VIDEO_ID)
                    putBoolean("WILL_CHANGE_ORIENTATION", true)
                    putString("KEY_CLOSE_BUTTON_TEXT", "Close")
                })
            })
            ACTION_REMOVE_ADS -> startActivity(Intent(this, PurchaseActivity::class.java))
            ACTION_EXPERIMENTAL -> startActivity(Intent(this, ActivityExperimentalFeatures::class.java))
            ACTION_SHARE_APP -> shareApp()
            ACTION_RATE_APP -> gotoPlayStoreLink()
            ACTION_FEEDBACK -> startActivity(
                Intent(this, FeedbackActivity::class.java).putExtra("will_show_frequently_ask_questions", true)
            )
            ACTION_OTHER_APPS -> startActivity(Intent(this, MoreApplicationActivity::class.java))
            ACTION_VERSION -> startActivity(Intent(this, VersionActivity::class.java))
        }
    }

    private fun showThemeDialog() {
        ThemeBottomSheetDialogFragment(this, object : StringPassListener {
            override fun getString(data: String) {
                // An empty choice from the sheet changes nothing.
                if (data.isEmpty()) return
                changeTheme(this@SettingsActivity, data)
                // Forced, because the cached model still holds the old theme's colors; loadTheme
                // and setupList then repaint with the new ones.
                colorModel = colorUtils.forceInitColorModel(this@SettingsActivity)
                loadTheme()
                setupList()
                resultIntent.putExtra("is_theme_changed", true)
                resultIntent.putExtra("THEME_NAME", data)
                // Sent again so the intent delivered holds every flag set so far.
                setResult(RESULT_OK, resultIntent)
            }
        }).show(supportFragmentManager, "theme")
    }

    private fun shareApp() {
        // The shared text is the app name followed by the store page address built from
        // packageName.
        val text = getAppName() + "\nhttps://play.google.com/store/apps/details?id=" + packageName
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }, localizedString.shareApp))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a finished language screen that reports IS_LANG_CHANGE true matters; a cancel or an
        // unchanged language leaves everything as it is.
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK &&
            data?.getBooleanExtra(IS_LANG_CHANGE, false) == true
        ) {
            // initActionBar set the title only once, in the old language, so it is set again here.
            binding.appBar.tvTitle.text = localizedString.settings
            updateData()
            resultIntent.putExtra(IS_LANG_CHANGE, true)
            setResult(RESULT_OK, resultIntent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the back dispatcher, so finishing works as it does with back and the
            // result set so far is returned.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * One row of the hub: the short text is shown in the grid, the full text in the list;
     * detailsSpan is shown under the auto location row while it is on.
     */
    class SettingsDataModel(
        shortText: String?,
        fullText: String?,
        val drawable: Drawable?,
        val action: String,
        val detailsSpan: SpannableStringBuilder? = null
    ) {
        /**
         * Falls back to the short text, then to an empty string.
         */
        val fullText: String = fullText ?: shortText ?: ""
        /**
         * Reads the fullText already resolved above, so ("Auto", null) gives "Auto" for both, and
         * (null, null) gives "" for both.
         */
        val shortText: String = shortText ?: this.fullText
    }

    companion object {
        /** The open hub, so sign-in callbacks and notices can refresh or close it. */
        var instance: SettingsActivity? = null
            /**
             * Only this class assigns it: onCreate sets it and onDestroy clears it.
             */
            private set

        /**
         * Used only for the language screen's answer in onActivityResult.
         */
        private const val REQUEST_LANGUAGE = 4101
        private const val TUTORIAL_VIDEO_ID = "PIJxFq0eaCU"

        /**
         * The action keys that clickItem branches on, one for each row built in buildDataModels.
         */
        const val ACTION_ACCOUNT = "action_account"
        const val ACTION_AUTO_LOCATION = "action_auto_location"
        const val ACTION_SALAT_SETTINGS = "action_salat_settings"
        const val ACTION_LANGUAGE = "action_language"
        const val ACTION_THEME = "action_theme"
        const val ACTION_TEXT_SETTINGS = "action_text_settings"
        const val ACTION_WIDGET = "action_widget"
        const val ACTION_BACKUP = "action_backup"
        const val ACTION_CLEAR_DATA = "action_clear_data"
        const val ACTION_VIEW_MODE = "action_view_mode"
        const val ACTION_APP_TOUR = "action_app_tour"
        const val ACTION_TUTORIAL = "action_tutorial"
        const val ACTION_REMOVE_ADS = "action_remove_ads"
        const val ACTION_EXPERIMENTAL = "action_experimental"
        const val ACTION_SHARE_APP = "action_share_app"
        const val ACTION_RATE_APP = "action_rate_app"
        const val ACTION_FEEDBACK = "action_feedback"
        const val ACTION_OTHER_APPS = "action_other_apps"
        const val ACTION_VERSION = "action_version"
    }
}
