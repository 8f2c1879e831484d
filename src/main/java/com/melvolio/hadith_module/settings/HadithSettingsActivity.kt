/*
 * Shows a settings screen with three rows, each tying a switch to a stored boolean preference.
 * onCreate runs in a fixed order: it inflates the layout, copies theme colors into nullable
 * fields, sets up the toolbar, applies the colors, and then builds the rows. loadTheme and
 * setUpItem read the cached colors with !!, so initColors must run first. Tapping a row's card
 * writes the preference and then reads it back to set the switch, so the switch always shows the
 * stored value rather than its own toggle.
 */
package com.melvolio.hadith_module.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.melvolio.core_module.changeBooleanPrefValue
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isChecked
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.FragmentHadithSettingsBinding

class HadithSettingsActivity : AppCompatActivityLib() {

    private lateinit var binding: FragmentHadithSettingsBinding
    private val activity: AppCompatActivity by lazy { this }
    private val hadithLocalization: HadithLocalization by lazy { HadithLocalization(activity) }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Built on first access; throws NullPointerException if initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * These four fields stay null until initColors runs, and every later read uses !!.
     */
    private var tbColor: Int? = null
    private var tbTitleColor: Int? = null
    private var bgColor: Int? = null
    private var titleColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHadithSettingsBinding.inflate(activity.layoutInflater)
        setContentView(binding.root)
        // Must come before loadTheme and setupUI, which dereference the cached colors.
        initColors()
        initActionBar()
        loadTheme()
        setupUI()
    }

    private fun initActionBar() {
        val binding = this.binding.appBar
        setSupportActionBar(binding.appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val drawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (drawable != null) it.setHomeAsUpIndicator(drawable)
        }
        binding.tvTitle.text = hadithLocalization.hadithSettings
        // This screen has nothing to sync, so the toolbar's sync icon is hidden.
        binding.ivSync.visibility = View.GONE
        binding.appBar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initColors() {
        tbColor = colorModel.toolbarColorInt
        tbTitleColor = colorModel.toolbarTitleColorInt
        bgColor = colorModel.backgroundColorInt
        titleColor = colorModel.backgroundTitleColorInt
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)
        binding.appBar.appBar.setBackgroundColor(tbColor!!)
        binding.appBar.tvTitle.setTextColor(tbTitleColor!!)
        binding.rootLayout.setBackgroundColor(bgColor!!)
    }

    private fun setupUI() {
        // Each key names the stored preference, and the last argument is its default. The Arabic
        // title and title screen default to on, and the section screen defaults to off. Renaming a
        // key makes reads fall back to the default.
        setUpItem(
            binding.layoutHadithArabicTitle,
            binding.tvHadithArabicTitle,
            hadithLocalization.arabicTitle,
            binding.switchHadithArabicTitle,
            "KEY_HADITH_ARABIC_TITLE_SHOW_HIDE",
            true
        )
        setUpItem(
            binding.layoutHadithSectionShowHide,
            binding.tvHadithSectionShowHide,
            hadithLocalization.hadithSectionScreen,
            binding.switchHadithSectionShowHide,
            "KEY_HADITH_SECTION_SCREEN_SHOW_HIDE",
            false
        )
        setUpItem(
            binding.layoutHadithTitleShowHide,
            binding.tvHadithTitleShowHide,
            hadithLocalization.hadithTitleScreen,
            binding.switchHadithTitleShowHide,
            "KEY_HADITH_TITLE_SCREEN_SHOW_HIDE",
            true
        )
    }

    /**
     * Applies the theme to one row, shows its stored state, and routes clicks on the whole card
     * through switchChange.
     */
    private fun setUpItem(
        cardView: CardView,
        tv: TextView,
        titleText: String,
        compat: SwitchCompat,
        key: String,
        defValue: Boolean
    ) {
        tv.setTextColor(titleColor!!)
        tv.text = titleText
        switchButtonBg(compat)
        // Sets the initial checked state from the preference before the click listener is
        // attached.
        switchUpdate(compat, key, defValue)
        cardView.setCardBackgroundColor(bgColor!!)
        cardView.setOnClickListener {
            switchChange(compat, key, defValue)
        }
    }

    private fun switchButtonBg(switchView: SwitchCompat) {
        drawableUtils.setSwitchColor(
            switchView,
            colorModel.backgroundColorfulTitleColorInt,
            colorModel.backgroundColorfulTitleColorBoldInt,
            colorModel.backgroundTitleColorLightInt,
            colorModel.backgroundColorSelectedInt
        )
    }

    /**
     * Writes through changeBooleanPrefValue first, then re-reads it, so the switch matches what
     * was stored. The same default is passed to both calls so they agree.
     */
    private fun switchChange(switchView: SwitchCompat, key: String, defValue: Boolean) {
        changeBooleanPrefValue(key, defValue)
        switchUpdate(switchView, key, defValue)
    }

    private fun switchUpdate(switchView: SwitchCompat, key: String, defValue: Boolean) {
        // A key that has never been written reads with defValue.
        switchView.isChecked = isChecked(key, defValue)
    }
}
