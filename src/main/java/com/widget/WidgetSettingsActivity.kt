/*
 * Shows a settings screen with two switch cards: one enables the home-screen widget and one sets
 * its transparent style. Both are coloured from a ColorModel. A tap on a card goes through the
 * listener that setUpItem installs and then into onClickSwitch. That either asks to add a widget
 * or flips the stored boolean and starts WidgetService. On every resume the enabled flag is
 * cleared and WidgetService is started, and a delayed main-thread callback later re-reads the flag
 * to refresh the switch and the visibility of the cards.
 */
package com.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isO
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityWidgetSettingsBinding
import com.utils.Constants.KEY_IS_TRANSPARENT_WIDGET
import com.utils.Constants.KEY_IS_WIDGET_ENABLED
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.addHomeScreenWidget
import com.utils.settings.changeBooleanPrefValue
import com.utils.settings.isChecked

class WidgetSettingsActivity : AppCompatActivityLib() {

    private val activity: AppCompatActivity by lazy { this }
    private val binding: ActivityWidgetSettingsBinding by lazy {
        ActivityWidgetSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use, which also builds colorUtils lazily; the !! throws if initColorModel
     * returns null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * Bound to the main looper so the delayed refresh posted in onResume touches views on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before loadTheme and setupUI, because both dereference the cached color fields
        // with !! and would throw while those are still null.
        initColors()
        initActionBar()
        loadTheme()
        setupUI()
    }

    /**
     * These four fields are copied from colorModel by initColors and stay null until it runs.
     */
    private var tbColor: Int? = null
    private var tbTitleColor: Int? = null
    private var bgColor: Int? = null
    private var titleColor: Int? = null

    private fun initActionBar() {
        val toolbarBind = binding.appBar
        setSupportActionBar(toolbarBind.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The fixed chevron is only a fallback; it is replaced when getToolbarLeftArrow
            // returns a themed drawable.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }

        toolbarBind.apply {
            tvTitle.text = Constants.localizedString.widget_title
            ivSync.visibility = View.GONE

            appBar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun initColors() {
        colorModel.apply {
            tbColor = toolbarColorInt
            tbTitleColor = toolbarTitleColorInt
            bgColor = backgroundColorInt
            titleColor = backgroundTitleColorInt
        }
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        binding.appBar.apply {
            appBar.setBackgroundColor(tbColor!!)
            tvTitle.setTextColor(tbTitleColor!!)
        }

        binding.rootLayout.setBackgroundColor(bgColor!!)
    }

    private fun setupUI() {
        setUpItem(
            binding.layoutEnableWidget,
            binding.tvEnableWidget,
            Constants.localizedString.widget_enable_title,
            binding.switchEnableWidget,
            KEY_IS_WIDGET_ENABLED
        ) {
            onClickSwitch(binding.switchEnableWidget, KEY_IS_WIDGET_ENABLED)
        }

        setUpItem(
            binding.layoutTransparentWidget,
            binding.tvTransparentWidget,
            Constants.localizedString.widget_transparent_title,
            binding.switchTransparentWidget,
            KEY_IS_TRANSPARENT_WIDGET
        ) {
            // The transparency toggle works when isO() is true or the widget is already enabled;
            // otherwise the user gets a toast and the preference is left as it was.
            if (isO() || getBooleanPrefValue(KEY_IS_WIDGET_ENABLED)) {
                onClickSwitch(binding.switchTransparentWidget, KEY_IS_TRANSPARENT_WIDGET)
            } else {
                Utils.showToast(activity, KotlinUtils.getEnableWidgetFirst(), Toast.LENGTH_LONG)
            }
        }

        // Runs after both cards are set up so it can override the visibility that switchUpdate
        // gave the transparent card.
        isLessApi26TransparentWidgetVisible(binding)
    }

    override fun onResume() {
        super.onResume()
        removeWidgetPrefValueAndStartWidgetAgain(binding)
    }

    private fun removeWidgetPrefValueAndStartWidgetAgain(binding: ActivityWidgetSettingsBinding) {
        Log.d("WIDGET", "removeWidgetPrefValueAndStartWidgetAgain")
        // Clearing the flag first means the delayed check below shows the switch as off unless
        // something sets the flag again within the delay.
        setPrefValue(KEY_IS_WIDGET_ENABLED, false)
        WidgetService.start(activity)

        // Refresh the switch once the service has had time to update the flag
        handler.postDelayed({
            switchUpdate(binding.switchEnableWidget, KEY_IS_WIDGET_ENABLED)
            isLessApi26TransparentWidgetVisible(binding)
        }, 1000)
    }

    /**
     * Acts only when isO() is false. It hides the enable card and always shows the transparent
     * card. That card is dimmed to half opacity while the enabled flag is false, but its click
     * listener still fires and shows the toast.
     */
    private fun isLessApi26TransparentWidgetVisible(binding: ActivityWidgetSettingsBinding) {
        if (!isO()) {
            binding.layoutEnableWidget.visibility = View.GONE
            binding.layoutTransparentWidget.visibility = View.VISIBLE
            if (getBooleanPrefValue(KEY_IS_WIDGET_ENABLED)) {
                binding.layoutTransparentWidget.alpha = 1F
            } else {
                binding.layoutTransparentWidget.alpha = 0.5F
            }
        }
    }

    private fun setUpItem(
        cardView: CardView,
        tv: TextView,
        title: String,
        compat: SwitchCompat,
        key: String,
        defValue: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        tv.text = title
        tv.setTextColor(titleColor!!)
        switchButtonBg(compat)
        switchUpdate(compat, key, defValue)
        cardView.setCardBackgroundColor(bgColor!!)

        cardView.setOnClickListener {
            // A supplied onClick replaces the default toggle completely; the labelled return skips
            // onItemClick.
            onClick?.let { return@setOnClickListener it() }
            onItemClick(compat, key, defValue)
        }
    }

    private fun onClickSwitch(compat: SwitchCompat, key: String, defValue: Boolean = false) {
        // The enable switch never writes the preference here. If the widget is already enabled it
        // only shows a toast; otherwise it calls addHomeScreenWidget and leaves the flag
        // unchanged.
        if (key == KEY_IS_WIDGET_ENABLED) {
            if (getBooleanPrefValue(KEY_IS_WIDGET_ENABLED)) {
                Utils.showToast(
                    activity, Constants.localizedString.widget_already_set, Toast.LENGTH_SHORT
                )
            } else addHomeScreenWidget()
            return
        }

        if (key == KEY_IS_TRANSPARENT_WIDGET) {
            onItemClick(compat, key, defValue)
            // Started after the preference is written, so the service runs with the new
            // transparency value already stored.
            WidgetService.start(activity)
            return
        }
        onItemClick(compat, key, defValue)
    }

    private fun switchButtonBg(compat: SwitchCompat) {
        colorModel.apply {
            val colorOn = backgroundColorfulTitleColorInt
            val colorOff = backgroundColorfulTitleColorBoldInt
            val thumbColor = backgroundTitleColorLightInt
            val trackColor = backgroundColorSelectedInt

            drawableUtils.setSwitchColor(compat, colorOn, colorOff, thumbColor, trackColor)
        }
    }

    private fun onItemClick(
        compat: SwitchCompat,
        key: String,
        defValue: Boolean = false
    ) {
        // Writes through changeBooleanPrefValue and then re-reads storage, so the switch mirrors
        // the saved value rather than its own click state.
        changeBooleanPrefValue(key, defValue)
        switchUpdate(compat, key, defValue)
    }

    private fun switchUpdate(
        compat: SwitchCompat,
        key: String,
        defValue: Boolean = false
    ) {
        // The checked state always comes from storage. For the enable key, the transparent card is
        // shown only while that switch is checked.
        compat.isChecked = this.isChecked(key, defValue)
        if (key == KEY_IS_WIDGET_ENABLED)
            binding.layoutTransparentWidget.visibility =
                if (compat.isChecked) View.VISIBLE else View.GONE
    }
}
