/*
 * Shows and edits the prayer-time settings: caution type, Asr method, the manual adjustment link,
 * the default-settings toggle and the calculation method. onCreate inflates the binding, sets up
 * the toolbar, copies theme colors into nullable fields, paints the cards, and then setupUI
 * decides which cards are visible and wires their click listeners. A choice made in a bottom
 * dialog is written through a settings helper. The label is then refreshed from the stored value,
 * salat adjustments are recomputed and the widget service is restarted. A stored default-settings
 * flag locks the calculation-method card and resets it to the default method.
 */
package com.melvolio.settings_screen

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import com.melvolio.R
import com.melvolio.asma_ul_husna.KeyValue
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.prayerCautionSettingsText
import com.melvolio.core_module.prayerWithCautionText
import com.melvolio.core_module.prayerWithoutCautionText
import com.melvolio.core_module.isCautionCountryMatch
import com.melvolio.core_module.isWithCaution
import com.melvolio.core_module.setPrayerCautionType
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.databinding.ActivitySalatTimeSettingsBinding
import com.melvolio.databinding.LayoutSalatTimeSettingsBinding
import com.melvolio.salattime.adjustment.SalatTimeAdjustmentActivity
import com.melvolio.salattime.adjustment.willVisibleCalcMethodSettings
import com.melvolio.salattime.adjustment.isManualAdjustmentEnabledForThisPlace
import com.melvolio.salattime.utils.AdjustmentSettings
import com.melvolio.salattime.utils.AsrMethodSettings
import com.melvolio.settings_screen.calculation_method.CalculationMethodSettings
import com.melvolio.settings_screen.calculation_method.CalculationMethodSettingsParams
import com.melvolio.settings_screen.dialog.BottomDialog
import com.utils.Utils
import com.utils.prayer.isBangkok
import com.utils.prayer.isDubaiOrAbuDhabi
import com.utils.prayer.isLondon
import com.widget.WidgetService

class SalatSettingsActivity : AppCompatActivityLib() {
    /**
     * Set to this in onCreate and used as the Context for preferences, dialogs and intents, so
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    private lateinit var binding: ActivitySalatTimeSettingsBinding
    /**
     * Created on first use by getColorModel, getColorUtils and getDrawableUtils below; code reads
     * these through the getters, not the fields directly.
     */
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    /**
     * Filled only by initColors; loadTheme and setupUI unwrap them with !!, so they throw
     * NullPointerException if initColors has not run first.
     */
    private var tbColor: Int? = null
    private var tbTitleColor: Int? = null
    private var bgColor: Int? = null
    private var titleColor: Int? = null
    private var titleColorLight: Int? = null
    private var titleColorBold: Int? = null

    /**
     * Keeps the last opened dialog so the item-click lambda can dismiss it; each open replaces it.
     */
    private var bottomDialog: BottomDialog? = null

    /**
     * Keys must equal the strings getPrayerCautionPrefsKey returns, or setText finds no label;
     * list order is the position the dialog reports back.
     */
    private val prayerCautionTypes = ArrayList<KeyValue>().also {
        it.add(KeyValue("prayer_without_caution", prayerWithoutCautionText))
        it.add(KeyValue("prayer_with_caution", prayerWithCautionText))
    }

    /**
     * Keys are compared with the value AsrMethodSettings.getAsrMethod returns; an unmatched stored
     * value leaves the label as the layout set it.
     */
    private val asrMethods = ArrayList<KeyValue>().also {
        it.add(KeyValue("METHOD_HANAFI_SHAFII", Constants.localizedString.methodHanafiShafii))
        it.add(KeyValue("METHOD_HANAFI", Constants.localizedString.methodHanafi))
        it.add(KeyValue("METHOD_SHAFII", Constants.localizedString.methodShafii))
    }

    private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this

        binding = ActivitySalatTimeSettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initActionBar()

        // Must precede loadTheme and setupUI, which force-unwrap the color fields this fills.
        initColors()

        loadTheme()

        setupUI()

    }

    private fun initColors() {

        // This local shadows the colorModel field; the field itself is filled inside getColorModel
        // on its first call.
        val colorModel = getColorModel()
        tbColor = colorModel.toolbarColorInt
        tbTitleColor = colorModel.toolbarTitleColorInt
        bgColor = colorModel.backgroundColorInt
        titleColor = colorModel.backgroundTitleColorInt
        titleColorLight = colorModel.backgroundTitleColorLightInt
        titleColorBold = colorModel.backgroundTitleColorBoldInt
    }

    private fun initActionBar() {

        val ab = binding.appBar
        setSupportActionBar(ab.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The plain chevron is a fallback, replaced below only when a themed arrow drawable
            // comes back non-null.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val drawable =
                getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (drawable != null) {
                actionBar.setHomeAsUpIndicator(drawable)
            }
        }
        ab.ivSync.visibility = View.GONE
        ab.tvTitle.text =
            com.melvolio.core_module.localization.Constants.localizedString.salatTimeSettings
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        // Passes the lazily built model and utils, so both exist after this call even if created
        // here.
        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())
        val ab = binding.appBar
        ab.appBar.setBackgroundColor(tbColor!!)
        ab.tvTitle.setTextColor(tbTitleColor!!)
        binding.rootLayout.setBackgroundColor(bgColor!!)
        // Every card gets the screen background color, including cards setupUI may hide later.
        val bind = binding.layoutSalatTimeSettings
        bind.layoutPrayerCautionType.setCardBackgroundColor(bgColor!!)
        bind.layoutAsrMethod.setCardBackgroundColor(bgColor!!)
        bind.cvPrayerTimeManualAdjustment.setCardBackgroundColor(bgColor!!)
        bind.layoutDefaultSettings.setCardBackgroundColor(bgColor!!)
        bind.layoutCalcMethod.setCardBackgroundColor(bgColor!!)
    }

    private fun getPrayerCautionPrefsKey(): String {
        // Maps the boolean from isWithCaution to the same key strings used in prayerCautionTypes.
        return if (isWithCaution(this)) "prayer_with_caution" else "prayer_without_caution"
    }

    private fun asrPrefsKey(): String = AsrMethodSettings.getAsrMethod(this)

    private fun setupUI() {
        val bind = binding.layoutSalatTimeSettings
        // Stored location values drive card visibility; lat and lng are stored as floats and
        // widened to Double for the place checks.
        val calcMethod = Utils.getString(activity, "calc_method")
        val countryCode = Utils.getString(activity, "country_code")
        val lat = Utils.getFloat(activity, "lat").toDouble()
        val lng = Utils.getFloat(activity, "lng").toDouble()

        // Hidden when isCautionCountryMatch is false; showPrayerCautionTypeDialog repeats the
        // check, so the dialog cannot open without it.
        bind.layoutPrayerCautionType.visibility =
            if (isCautionCountryMatch(this)) View.VISIBLE else View.GONE
        bind.tvPrayerCautionTypeTitle.setTextColor(titleColor!!)
        bind.tvPrayerCautionTypeTitle.text = prayerCautionSettingsText
        bind.tvPrayerCautionType.setTextColor(titleColor!!)
        setText(
            bind.tvPrayerCautionType,
            prayerCautionTypes,
            getPrayerCautionPrefsKey()
        )
        bind.layoutPrayerCautionType.setOnClickListener {
            showPrayerCautionTypeDialog()
        }

        bind.tvAsrMethodTitle.setTextColor(titleColor!!)
        bind.tvAsrMethodTitle.text = Constants.localizedString.asrCalcMethod
        bind.tvAsrMethod.setTextColor(titleColor!!)
        setText(bind.tvAsrMethod, asrMethods, asrPrefsKey())
        bind.layoutAsrMethod.setOnClickListener { showAsrMethodDialog() }

        bind.tvPrayerTimeManualAdjustment.setTextColor(titleColor!!)
        bind.tvPrayerTimeManualAdjustment.text = Constants.localizedString.prayer_manual_adjustment

        // Both cards show only when the country passes willVisibleCalcMethodSettings and none of
        // the London, Bangkok or Dubai/Abu Dhabi checks match; every other path hides both.
        if (countryCode.willVisibleCalcMethodSettings) {
            if (isLondon(calcMethod, countryCode, lat, lng).not()
                && isBangkok(calcMethod, countryCode, lat, lng).not()
                && isDubaiOrAbuDhabi(countryCode, lat, lng).not()
            ) {
                bind.layoutDefaultSettings.visibility = View.VISIBLE
                bind.layoutCalcMethod.visibility = View.VISIBLE
            } else {
                bind.layoutDefaultSettings.visibility = View.GONE
                bind.layoutCalcMethod.visibility = View.GONE
            }
        } else {
            bind.layoutDefaultSettings.visibility = View.GONE
            bind.layoutCalcMethod.visibility = View.GONE
        }

        // One instance is shared by the default-settings and calculation-method listeners, so both
        // read and change the same selectedCalcMethod.
        val calcMethodSettingsParams = CalculationMethodSettingsParams(
            activity = activity, colorModel = getColorModel(), drawableUtils = getDrawableUtils()
        )
        val calcMethodSettings = CalculationMethodSettings(calcMethodSettingsParams)

        bind.tvDefaultSettings.setTextColor(titleColor!!)
        bind.tvDefaultSettings.text = Constants.localizedString.defaultSettings
        // Tints the checkbox with the title color so it matches the themed text.
        CompoundButtonCompat.setButtonTintList(
            bind.cvDefaultSettings,
            ColorStateList.valueOf(titleColor!!)
        )

        bind.cvPrayerTimeManualAdjustment.visibility =
            if (isManualAdjustmentEnabledForThisPlace())
                View.VISIBLE
            else
                View.GONE
        bind.cvPrayerTimeManualAdjustment.setOnClickListener {
           startActivity(Intent(activity, SalatTimeAdjustmentActivity::class.java))
        }

        bind.layoutDefaultSettings.setOnClickListener {
            afterClickDefaultSettings(bind, calcMethodSettings)
        }

        bind.tvCalcMethodTitle.setTextColor(titleColor!!)
        bind.tvCalcMethodTitle.text = Constants.localizedString.calculationMethod
        bind.tvCalcMethod.setTextColor(titleColor!!)
        // Provisional label; setDefaultSettingsCVONOFF at the end of setupUI rewrites it, possibly
        // after resetting to the default method.
        bind.tvCalcMethod.text = calcMethodSettings.selectedCalcMethod
        bind.layoutCalcMethod.setOnClickListener {

            // The callback refreshes the label once a method is picked in the dialog.
            calcMethodSettings.showCalculationMethodDialog {
                bind.tvCalcMethod.text = calcMethodSettings.selectedCalcMethod
            }

        }

        // Runs after setOnClickListener on layoutCalcMethod, because setOnClickListener makes a
        // view clickable again and would undo the lock.
        setDefaultSettingsCVONOFF(bind, calcMethodSettings)



    }

    /**
     * Flips the stored flag and reapplies it. For example, with no stored value the flag reads
     * true, so the first tap writes false and unlocks the method card.
     */
    private fun afterClickDefaultSettings(
        bind: LayoutSalatTimeSettingsBinding,
        calcMethodSettings: CalculationMethodSettings
    ) {
        Utils.putBoolean(
            activity, "KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF",
            !isDefaultSettingsEnabled()
        )
        setDefaultSettingsCVONOFF(bind, calcMethodSettings)
    }

    // With default settings on, the calculation method card is dimmed and locked to the default method.
    private fun setDefaultSettingsCVONOFF(
        bind: LayoutSalatTimeSettingsBinding,
        calcMethodSettings: CalculationMethodSettings
    ) {
        val defOnOff = isDefaultSettingsEnabled()
        bind.cvDefaultSettings.isChecked = defOnOff
        if (defOnOff) {
            // Dimming alone would not block taps, so clickable, focusable and long-clickable are
            // also cleared.
            bind.layoutCalcMethod.alpha = 0.3f
            bind.layoutCalcMethod.isClickable = false
            bind.layoutCalcMethod.isFocusable = false
            bind.layoutCalcMethod.isLongClickable = false
            // Each time the flag is on, including every screen open, the selection is reset to the
            // default before the label is read below.
            calcMethodSettings.setDefaultCalcMethod()
        } else {
            bind.layoutCalcMethod.alpha = 1f
            bind.layoutCalcMethod.isClickable = true
            bind.layoutCalcMethod.isFocusable = true
            bind.layoutCalcMethod.isLongClickable = true
        }

        bind.tvCalcMethod.text = calcMethodSettings.selectedCalcMethod
    }

    /**
     * Defaults to true when the key was never written, so the method card starts locked.
     */
    private fun isDefaultSettingsEnabled() = Utils.getBoolean(
        activity, "KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF", true
    )

    /**
     * Scans the whole list with no early exit: the last entry whose key equals prefsKey wins, and
     * no match leaves tv unchanged.
     */
    private fun setText(
        tv: TextView,
        arrayList: ArrayList<KeyValue>,
        prefsKey: String
    ) {
        arrayList.forEach {
            if (it.key == prefsKey) {
                tv.text = it.value
            }
        }
    }

    /**
     * Builds a new dialog on each tap; the selected position indexes prayerCautionTypes, the same
     * list shown in the dialog.
     */
    private fun showPrayerCautionTypeDialog() {
        if (isCautionCountryMatch(this)) {
            bottomDialog = BottomDialog(
                activity = this,
                title = prayerCautionSettingsText,
                arrayList = prayerCautionTypes,
                prefsKey = getPrayerCautionPrefsKey(),
                colorModel = getColorModel(),
                colorUtils = getColorUtils(),
                itemClickListener = { position ->
                    bottomDialog?.dismissBottomDialog()
                    setPrayerCautionType(this, prayerCautionTypes[position].key)
                    setText(
                        binding.layoutSalatTimeSettings.tvPrayerCautionType,
                        prayerCautionTypes,
                        getPrayerCautionPrefsKey()
                    )
                    AdjustmentSettings.updateSalatAdjustment(this)
                    WidgetService.start(activity)
                }
            )
            // The label is refreshed from the stored value rather than the tapped item, so it
            // shows what setPrayerCautionType actually saved.
            bottomDialog?.loadDialog()
        }
    }

    private fun showAsrMethodDialog() {
        // Same list reference as the field, captured so the click lambda indexes exactly the list
        // the dialog displays.
        val asrMethods = this.asrMethods
        bottomDialog = BottomDialog(
            activity = this,
            title = Constants.localizedString.asrCalcMethod,
            arrayList = asrMethods,
            prefsKey = asrPrefsKey(),
            colorModel = getColorModel(),
            colorUtils = getColorUtils(),
            itemClickListener = { position ->
                bottomDialog?.dismissBottomDialog()
                AsrMethodSettings.setAsrMethod(this, asrMethods[position].key)
                setText(
                    binding.layoutSalatTimeSettings.tvAsrMethod,
                    asrMethods,
                    asrPrefsKey()
                )
                AdjustmentSettings.updateSalatAdjustment(this)
                WidgetService.start(activity)
            }
        )
        // After a pick, recomputing adjustments and restarting WidgetService keeps the stored
        // prayer data and widgets in line with the new Asr method.
        bottomDialog?.loadDialog()
    }

    /**
     * This getter and the two below create their object once on first call and return the cached
     * instance afterwards.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils as ColorUtils
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            // The model is built once from this activity; later theme changes are not reread while
            // the activity lives.
            colorModel = getColorUtils().initColorModel(this)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils as DrawableUtils
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow acts like the system back action instead of going up through the
        // parent activity.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the accessor on first call with the activity as its context and reuses it afterwards.
     */
    private fun getPrayerTimeDbAccessor(): PrayerTimeDbAccessor {
        if (prayerTimeDbAccessor == null) {
            prayerTimeDbAccessor = PrayerTimeDbAccessor(activity)
        }
        return prayerTimeDbAccessor!!
    }
}
