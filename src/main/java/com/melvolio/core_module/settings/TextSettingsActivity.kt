/*
 * Shows a settings screen with one text justification switch, styled from a ColorModel. onCreate
 * first caches the toolbar, title and background colors, then builds the toolbar, applies the
 * theme and wires the switch. The later steps read those cached colors with !!, so this order must
 * hold. Tapping the card changes a boolean preference under a string key, then re-reads it to set
 * the switch. ColorUtils, ColorModel and DrawableUtils are each created once on first use and
 * reused.
 */
package com.melvolio.core_module.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.melvolio.core_module.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.changeBooleanPrefValue
import com.melvolio.core_module.databinding.ActivityTextSettingsBinding
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isChecked
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation

class TextSettingsActivity : AppCompatActivityLib() {

    private val activity: AppCompatActivity by lazy {
        this
    }

    /**
     * Inflated on first access, which happens in setContentView in onCreate, so every later use of
     * binding sees the same views.
     */
    private val binding: ActivityTextSettingsBinding by lazy {
        ActivityTextSettingsBinding.inflate(layoutInflater)
    }

    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils?=null

    /**
     * Set by initColors and read with !! in loadTheme and setUpItem, so these stay null until
     * initColors has run.
     */
    private var bgColor: Int? = null
    private var titleColor: Int? = null
    private var tbColor: Int? = null
    private var tbTitleColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // initColors must come first because loadTheme and setupUI dereference the color fields
        // with !! and would throw otherwise. The getColorUtils and getColorModel calls at the end
        // only return the cached instances.
        initColors()
        initActionBar()
        loadTheme()
        setupUI()

        getColorUtils()
        getColorModel()
    }

    private fun initActionBar() {
        val mActivity = activity

        binding.appBar.apply {

            mActivity.setSupportActionBar(appBar)

            mActivity.supportActionBar?.let { actionBar ->
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                // This resource arrow is only a fallback: it is replaced below when DrawableUtils
                // returns a themed arrow, and kept when that returns null.
                actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)


                val drawable = getDrawableUtils().getToolbarLeftArrow(mActivity,getColorModel())
                drawable?.let {
                    actionBar.setHomeAsUpIndicator(drawable)
                }
            }

            tvTitle.text = Constants.localizedString.getText_settings_title()

            appBar.setNavigationOnClickListener {
                mActivity.finish()
            }
        }
    }

    private fun initColors() {
        val colorModel = getColorModel()
        tbColor = colorModel.toolbarColorInt
        tbTitleColor = colorModel.toolbarTitleColorInt
        bgColor = colorModel.backgroundColorInt
        titleColor = colorModel.backgroundTitleColorInt
    }

    private fun loadTheme() {

        StatusNavigation(activity)
            .setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(
            getColorModel(),
            getColorUtils()
        )
        binding.apply {
            appBar.appBar.apply {
                setBackgroundColor(tbColor!!)
            }
            appBar.tvTitle.apply {
                setTextColor(tbTitleColor!!)
            }
            rootLayout.setBackgroundColor(bgColor!!)

            // The message uses the lighter title shade. Its language is picked by
            // isBanglaLanguage, with English otherwise, instead of coming from
            // Constants.localizedString like the other texts.
            tvJustificationMessage.setTextColor(
                getColorModel().backgroundTitleColorLightInt
            )

            tvJustificationMessage.text = if (isBanglaLanguage())
                "স্ক্রীনের লেখা কেটে গেলে জাষ্টিফিকেশন মুড অফ করে নিন।"
            else
                "Turn off the justification mode when the screen text is cut off."
        }
    }

    private fun setupUI() {
        binding.apply {
            tvTextJustification.text = Constants.localizedString.getText_justification_title()

            // Justification is stored under KEY_TEXT_JUSTIFICATION and defaults to true, so it is
            // on until the user changes it.
            setUpItem(
                layoutTextJustification,
                tvTextJustification,
                switchTextJustification,
                "KEY_TEXT_JUSTIFICATION", true
            )
        }
    }

    private fun setUpItem(
        cv: CardView,
        tv: TextView,
        switch: SwitchCompat,
        key: String,
        defValue: Boolean
    ) {
        // Relies on initColors having set titleColor and bgColor. The switch is synced from the
        // stored value before the card listener is attached.
        tv.setTextColor(titleColor!!)
        switchButtonBg(switch)
        switchUpdate(switch, key, defValue)

        cv.setCardBackgroundColor(bgColor!!)

        // The whole card is the tap target, and the click goes through switchChange with the same
        // key and default.
        cv.setOnClickListener {
            switchChange(switch, key, defValue)
        }

    }

    private fun switchButtonBg(switchChange: SwitchCompat) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()

        drawableUtils.setSwitchColor(
            switchChange,
            colorModel.backgroundColorfulTitleColorInt,
            colorModel.backgroundColorfulTitleColorBoldInt,
            colorModel.backgroundTitleColorLightInt,
            colorModel.backgroundColorSelectedInt
        )
    }

    /**
     * Writes through changeBooleanPrefValue, then re-reads through switchUpdate so the switch
     * shows the stored value rather than a locally flipped state.
     */
    private fun switchChange(switchChange: SwitchCompat, key: String, defValue: Boolean) {
        changeBooleanPrefValue(key, defValue)
        switchUpdate(switchChange, key, defValue)
    }


    private fun switchUpdate(switchUpdate: SwitchCompat, key: String, defValue: Boolean) {
        val valueFromPref = isChecked(key, defValue)

        switchUpdate.isChecked = valueFromPref
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once by ColorUtils.initColorModel, where the !! throws if that returns null. Later
     * calls reuse this model, so all views on the screen share one set of colors while the
     * activity lives.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity)!!
        }

        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }

        return drawableUtils!!
    }
}
