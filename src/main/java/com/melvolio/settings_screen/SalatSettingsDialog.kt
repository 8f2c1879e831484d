/*
 * Presents prayer-time settings in a bottom sheet, saves the user's choices to preferences and
 * notifies the caller once something has changed. SalatSettingsDialog creates a MyDialogFragment
 * and shows it on the activity's fragment manager. The fragment builds its content in onCreateView
 * by running initColors, loadTheme and setupUI in that order, because the later steps unwrap color
 * fields that initColors fills. Choices made in the nested BottomDialog pickers or the
 * default-settings toggle write preferences, refresh dependent state and set willShowOnClick. When
 * the sheet closes, that flag decides whether the caller's listener runs.
 */
package com.melvolio.settings_screen

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.CompoundButtonCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.R
import com.melvolio.asma_ul_husna.KeyValue
import com.melvolio.core_module.isCautionCountryMatch
import com.melvolio.core_module.isWithCaution
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.prayerCautionSettingsText
import com.melvolio.core_module.prayerWithCautionText
import com.melvolio.core_module.prayerWithoutCautionText
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.setPrayerCautionType
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.databinding.DialogSalatTimeSettingsBinding
import com.melvolio.databinding.LayoutSalatTimeSettingsBinding
import com.melvolio.namajinfo.NamajInfoActivity
import com.melvolio.salattime.adjustment.willVisibleCalcMethodSettings
import com.melvolio.salattime.adjustment.isManualAdjustmentEnabledForThisPlace
import com.melvolio.salattime.adjustment.SalatTimeAdjustmentActivity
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

/**
 * Thin holder that lets an activity open and close the settings sheet without managing the
 * fragment itself.
 */
class SalatSettingsDialog(private val activity: AppCompatActivity) {

    /**
     * Null until loadDialog runs; it then refers to the most recently shown fragment.
     */
    private var myDialogFragment: MyDialogFragment? = null

    /**
     * Each call builds a new fragment and replaces the stored reference, so dismissBottomDialog
     * only reaches the latest sheet.
     */
    fun loadDialog(onClickListener: View.OnClickListener) {
        myDialogFragment = MyDialogFragment(activity, onClickListener)
        myDialogFragment?.isCancelable = true
        myDialogFragment?.show(activity.supportFragmentManager, myDialogFragment?.tag)
    }

    /**
     * Does nothing if loadDialog was never called. The state-loss variant allows dismissal even
     * after the activity has saved its instance state.
     */
    fun dismissBottomDialog() {
        myDialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * The activity and listener are passed through the constructor and used for preferences,
     * launching screens and the close-time callback.
     */
    class MyDialogFragment(private val activity: AppCompatActivity, private val onClickListener: View.OnClickListener) :
        BottomSheetDialogFragment() {

        /**
         * Assigned in onCreateView; anything reading it before then throws because it is lateinit.
         */
        private lateinit var binding: DialogSalatTimeSettingsBinding
        /**
         * Cached instances of the helpers; the get* methods below create them lazily.
         */
        private var drawableUtils: DrawableUtils? = null
        private var bottomSheetView: View? = null
        private var colorUtils: ColorUtils? = null
        private var colorModel: ColorModel? = null
        /**
         * Filled from the color model by initColors. Later code unwraps these with !!, so
         * initColors must run before loadTheme and setupUI.
         */
        private var tbColor: Int? = null
        private var tbTitleColor: Int? = null
        private var bgColor: Int? = null
        private var bgColorSelected: Int? = null
        private var titleColor: Int? = null
        private var titleColorLight: Int? = null
        private var titleColorBold: Int? = null
        private var bottomDialog: BottomDialog? = null
        /**
         * Keys must equal the strings returned by getPrayerCautionPrefsKey. The list order defines
         * picker positions: position 0 is without caution and position 1 is with caution.
         */
        private val prayerCautionTypes = ArrayList<KeyValue>().apply {
            add(KeyValue("prayer_without_caution", prayerWithoutCautionText))
            add(KeyValue("prayer_with_caution", prayerWithCautionText))
        }
        /**
         * Set to true after any saved change. onCancel and onDismiss check it so the caller's
         * listener runs only when something changed.
         */
        private var willShowOnClick = false

        /**
         * Keys are compared with the stored Asr method. If the stored value matches none of them,
         * the label keeps whatever text the layout gave it.
         */
        private val asrMethods = ArrayList<KeyValue>().apply {
            add(KeyValue("METHOD_HANAFI_SHAFII", Constants.localizedString.methodHanafiShafii))
            add(KeyValue("METHOD_HANAFI", Constants.localizedString.methodHanafi))
            add(KeyValue("METHOD_SHAFII", Constants.localizedString.methodShafii))
        }
        private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null
        /**
         * Applies the custom bottom sheet style to the dialog that super.onCreateDialog builds.
         */
        override fun getTheme(): Int {
            return R.style.CustomBottomSheetDialogTheme
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // The white navigation bar background is applied only on API 27 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }
            return dialog
        }

        /**
         * Replaces the window background with two layers: an empty GradientDrawable and a white
         * rectangle. The white layer is pushed down by the display height.
         */
        private fun setWhiteNavigationBar(dialog: Dialog) {
            val window = dialog.window
            if (window != null) {
                val metrics = DisplayMetrics()
                // The display height in pixels becomes the top inset of the white layer. For
                // example, 2400 px moves its top edge to y=2400.
                window.windowManager.defaultDisplay.getMetrics(metrics)
                val dimDrawable = GradientDrawable()
                val navigationBarDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.WHITE)
                }
                val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
                // The white layer starts below the screen height, so it only covers the navigation bar area
                val windowBackground = LayerDrawable(layers).apply {
                    setLayerInsetTop(1, metrics.heightPixels)
                }
                window.setBackgroundDrawable(windowBackground)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Inflates with the activity's layout inflater rather than the one passed in.
            // attachToRoot is false because the dialog attaches the view itself.
            binding = DialogSalatTimeSettingsBinding.inflate(requireActivity().layoutInflater, container, false)
            bottomSheetView = binding.root

            // Order matters: initColors sets the color fields, loadTheme paints backgrounds with
            // them, and setupUI uses them for text and tint colors.
            initColors()
            loadTheme()
            setupUI()
            // Non-null here because it was assigned from binding.root just above.
            return bottomSheetView!!
        }

        override fun onStart() {
            super.onStart()

            // Dims the content behind the sheet to 30 percent each time the dialog starts.
            dialog!!.window?.also { window: Window ->
                val params = window.attributes
                params.dimAmount = 0.3f
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = params
            }

            if (bottomSheetView != null) {
                // The parent is the sheet container that carries the BottomSheetBehavior.
                // BottomSheetBehavior.from throws if the parent's layout params do not hold that
                // behavior.
                val parent = bottomSheetView!!.parent as View
                val behaviour = BottomSheetBehavior.from(parent)
                // Opens fully expanded so every settings card is visible without dragging the
                // sheet up.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            // Passes the fragment's root view, which can be null once the view has been destroyed.
            if (willShowOnClick) {
                onClickListener.onClick(view)
            }
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Runs the same check as onCancel, so a dismiss after a saved change also reaches the
            // caller.
            if (willShowOnClick) {
                onClickListener.onClick(view)
            }
        }

        /**
         * Copies each color from the lazily built ColorModel into its own field for repeated use.
         */
        private fun initColors() {
            val model = getColorModel()
            tbColor = model.toolbarColorInt
            tbTitleColor = model.toolbarTitleColorInt
            bgColor = model.backgroundColorInt
            bgColorSelected = model.backgroundColorSelectedInt
            titleColor = model.backgroundTitleColorInt
            titleColorLight = model.backgroundTitleColorLightInt
            titleColorBold = model.backgroundTitleColorBoldInt
        }

        private fun loadTheme() {
            // Every card and container gets the same background color so the sheet appears as one
            // surface.
            binding.dialogSalatSettings.setBackgroundColor(bgColor!!)

            binding.layoutSalatSettings.salatSettingsLayout.setBackgroundColor(bgColor!!)
            binding.layoutSalatSettings.layoutPrayerCautionType.setCardBackgroundColor(bgColor!!)
            binding.layoutSalatSettings.layoutAsrMethod.setCardBackgroundColor(bgColor!!)
            binding.layoutSalatSettings.cvPrayerTimeManualAdjustment.setCardBackgroundColor(bgColor!!)
            binding.layoutSalatSettings.layoutDefaultSettings.setCardBackgroundColor(bgColor!!)
            binding.layoutSalatSettings.layoutCalcMethod.setCardBackgroundColor(bgColor!!)
            binding.layoutSalatImportantMasayel.setCardBackgroundColor(bgColor!!)
        }

        /**
         * Maps the boolean from isWithCaution onto the keys stored in prayerCautionTypes.
         */
        private fun getPrayerCautionPrefsKey(): String {
            return if (isWithCaution(activity))
                "prayer_with_caution"
            else
                "prayer_without_caution"
        }

        /**
         * Returns whatever key AsrMethodSettings has stored; setText matches it against
         * asrMethods.
         */
        private fun asrPrefsKey(): String {
            return AsrMethodSettings.getAsrMethod(activity)
        }

        /**
         * Wires up the links to the info screen, then the caution card, the Asr card, the
         * manual-adjustment card, and the default settings and calculation method cards.
         */
        private fun setupUI() {
            binding.tvSalatImportantMasayel.setTextColor(titleColor!!)
            binding.tvSalatImportantMasayel.text = Constants.localizedString.salatImportantMasayel
            binding.tvSalatImportantMasayel.setOnClickListener {
                openNamajInfoActivity()
            }
            binding.layoutSalatImportantMasayel.setOnClickListener {
                openNamajInfoActivity()
            }
            binding.ivInfo.setImageTintColor(titleColor!!)
            binding.ivInfo.setOnClickListener {
                openNamajInfoActivity()
            }

            val layoutSalatSettings = binding.layoutSalatSettings
            // Reads the stored calculation method, country and coordinates. These feed only the
            // visibility decision for the calculation cards.
            val calculationMethod = Utils.getString(activity, "calc_method")
            val countryCode = Utils.getString(activity, "country_code")
            val lat = Utils.getFloat(activity, "lat").toDouble()
            val lng = Utils.getFloat(activity, "lng").toDouble()
            // The caution card appears only when isCautionCountryMatch holds for the stored
            // location.
            layoutSalatSettings.layoutPrayerCautionType.setVisibility(if (isCautionCountryMatch(
                    activity
                )
            ) View.VISIBLE else View.GONE)
            layoutSalatSettings.tvPrayerCautionTypeTitle.setTextColor(titleColor!!)
            layoutSalatSettings.tvPrayerCautionTypeTitle.text = prayerCautionSettingsText
            layoutSalatSettings.tvPrayerCautionType.setTextColor(titleColor!!)
            setText(layoutSalatSettings.tvPrayerCautionType, prayerCautionTypes, getPrayerCautionPrefsKey())

            layoutSalatSettings.layoutPrayerCautionType.setOnClickListener {
                showPrayerCautionTypeDialog()
            }

            layoutSalatSettings.tvAsrMethodTitle.setTextColor(titleColor!!)
            layoutSalatSettings.tvAsrMethodTitle.text = Constants.localizedString.asrCalcMethod

            layoutSalatSettings.tvAsrMethod.setTextColor(titleColor!!)
            setText(layoutSalatSettings.tvAsrMethod, asrMethods, asrPrefsKey())

            layoutSalatSettings.layoutAsrMethod.setOnClickListener {
                showAsrMethodDialog()
            }

            layoutSalatSettings.tvPrayerTimeManualAdjustment.setTextColor(titleColor!!)
            layoutSalatSettings.tvPrayerTimeManualAdjustment.text = Constants.localizedString.prayer_manual_adjustment
            // Both calculation cards are shown only if the country allows calculation settings and
            // the location is not one of the London, Bangkok or Dubai/Abu Dhabi cases. Otherwise
            // both are hidden.
            if (countryCode.willVisibleCalcMethodSettings) {
                if (isLondon(calculationMethod, countryCode, lat, lng)
                    || isBangkok(calculationMethod, countryCode, lat, lng)
                    || isDubaiOrAbuDhabi(countryCode, lat, lng)
                ) {
                    layoutSalatSettings.layoutDefaultSettings.setVisibility(View.GONE)
                    layoutSalatSettings.layoutCalcMethod.setVisibility(View.GONE)
                } else {
                    layoutSalatSettings.layoutDefaultSettings.setVisibility(View.VISIBLE)
                    layoutSalatSettings.layoutCalcMethod.setVisibility(View.VISIBLE)
                }
            } else {
                layoutSalatSettings.layoutDefaultSettings.setVisibility(View.GONE)
                layoutSalatSettings.layoutCalcMethod.setVisibility(View.GONE)
            }

            // A single instance is shared by the default toggle, the calculation method picker and
            // setDefaultSettingsCVONOFF, so all three read the same selectedCalcMethod.
            val calcMethodSettings = CalculationMethodSettings(CalculationMethodSettingsParams(activity, getColorModel(), getDrawableUtils()))

            layoutSalatSettings.tvDefaultSettings.setTextColor(titleColor!!)
            layoutSalatSettings.tvDefaultSettings.text = Constants.localizedString.defaultSettings

            CompoundButtonCompat.setButtonTintList(layoutSalatSettings.cvDefaultSettings, ColorStateList.valueOf(titleColor!!))
            // The manual-adjustment card is hidden unless manual adjustment is enabled for the
            // current place.
            layoutSalatSettings.cvPrayerTimeManualAdjustment.setVisibility(if (activity.isManualAdjustmentEnabledForThisPlace()) View.VISIBLE else View.GONE)
            layoutSalatSettings.cvPrayerTimeManualAdjustment.setOnClickListener {
                val intent = Intent(activity, SalatTimeAdjustmentActivity::class.java)
                startActivity(intent)
            }
            layoutSalatSettings.layoutDefaultSettings.setOnClickListener {
                // Flips the stored flag and re-applies the card state, then marks the sheet as
                // changed.
                afterClickDefaultSettings(layoutSalatSettings, calcMethodSettings)
                willShowOnClick = true
            }
            layoutSalatSettings.tvCalcMethodTitle.setTextColor(titleColor!!)
            layoutSalatSettings.tvCalcMethodTitle.setText(Constants.localizedString.calculationMethod)
            layoutSalatSettings.tvCalcMethod.setTextColor(titleColor!!)
            layoutSalatSettings.tvCalcMethod.setText(calcMethodSettings.selectedCalcMethod)
            layoutSalatSettings.layoutCalcMethod.setOnClickListener {
                // After a method is picked, the label is refreshed from calcMethodSettings and the
                // change is flagged for the close callback.
                calcMethodSettings.showCalculationMethodDialog {
                    layoutSalatSettings.tvCalcMethod.text = calcMethodSettings.selectedCalcMethod
                    willShowOnClick = true
                }
            }

            // Applies the stored default-settings state once at setup, which can also reset the
            // calculation method if the flag is on.
            setDefaultSettingsCVONOFF(layoutSalatSettings, calcMethodSettings)
        }

        private fun afterClickDefaultSettings(
            layoutSalatSettings: LayoutSalatTimeSettingsBinding,
            calcMethodSettings: CalculationMethodSettings
        ) {
            // Writes the inverse of the current value. Because an absent key reads as true, the
            // first click on a fresh install stores false.
            Utils.putBoolean(
                activity,
                "KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF",
                !isDefaultSettingsEnabled()
            )
            setDefaultSettingsCVONOFF(layoutSalatSettings, calcMethodSettings)
        }

        private fun setDefaultSettingsCVONOFF(
            layoutSalatSettings: LayoutSalatTimeSettingsBinding,
            calcMethodSettings: CalculationMethodSettings
        ) {
            val isDefaultSettingsEnabled = isDefaultSettingsEnabled()
            layoutSalatSettings.cvDefaultSettings.setChecked(isDefaultSettingsEnabled)
            // When defaults are on, the calculation card is dimmed to 0.3 alpha and stops
            // accepting clicks, focus and long clicks, and the default method is applied. When
            // defaults are off, these are restored.
            if (isDefaultSettingsEnabled) {
                layoutSalatSettings.layoutCalcMethod.setAlpha(0.3f)
                layoutSalatSettings.layoutCalcMethod.setClickable(false)
                layoutSalatSettings.layoutCalcMethod.setFocusable(false)
                layoutSalatSettings.layoutCalcMethod.setLongClickable(false)
                calcMethodSettings.setDefaultCalcMethod()
            } else {
                layoutSalatSettings.layoutCalcMethod.setAlpha(1.0f)
                layoutSalatSettings.layoutCalcMethod.setClickable(true)
                layoutSalatSettings.layoutCalcMethod.setFocusable(true)
                layoutSalatSettings.layoutCalcMethod.setLongClickable(true)
            }
            // Refreshes the label after either branch, so a reset to the default method is shown
            // immediately.
            layoutSalatSettings.tvCalcMethod.text = calcMethodSettings.selectedCalcMethod
        }

        /**
         * Defaults to true when the key has never been written.
         */
        private fun isDefaultSettingsEnabled(): Boolean {
            return Utils.getBoolean(
                activity, "KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF",
                true
            )
        }

        private fun openNamajInfoActivity() {
            // The sheet is closed before the info screen opens. The activity is started from the
            // host activity rather than from this fragment.
            dismiss()
            val intent = Intent(activity, NamajInfoActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Scans the whole list and sets the text for every match, so the last matching key wins.
         * If nothing matches, the text is left unchanged.
         */
        private fun setText(tv: TextView, arrayList: ArrayList<KeyValue>, prefsKey: String) {
            for (keyValue in arrayList) {
                if (keyValue.key == prefsKey) {
                    tv.text = keyValue.value
                }
            }
        }

        private fun showPrayerCautionTypeDialog() {
            // Re-checks the country match at click time, so nothing opens if the condition no
            // longer holds.
            if (isCautionCountryMatch(activity)) {
                bottomDialog = BottomDialog(
                    activity,
                    prayerCautionSettingsText,
                    prayerCautionTypes,
                    getPrayerCautionPrefsKey(),
                    getColorModel(),
                    getColorUtils()
                ) { position ->
                    bottomDialog?.dismissBottomDialog()
                    // The picker position indexes prayerCautionTypes, so position 1 stores
                    // prayer_with_caution.
                    setPrayerCautionType(activity, prayerCautionTypes[position].key)
                    // Re-reads the stored preference instead of using the picked item, so the
                    // label reflects what was actually saved.
                    setText(
                        binding.layoutSalatSettings.tvPrayerCautionType,
                        prayerCautionTypes,
                        getPrayerCautionPrefsKey()
                    )
                    // Recomputes the prayer adjustments and restarts the widget service so home
                    // screen widgets pick up the new setting.
                    AdjustmentSettings.updateSalatAdjustment(activity)
                    WidgetService.start(activity)
                    willShowOnClick = true
                }

                // Non-null because bottomDialog was assigned just above.
                bottomDialog!!.loadDialog()
            }
        }

        /**
         * Follows the same flow as the caution picker: save the choice, refresh the label from
         * preferences, recompute adjustments, restart widgets and flag the change.
         */
        private fun showAsrMethodDialog() {
            bottomDialog = BottomDialog(
                activity,
                Constants.localizedString.asrCalcMethod,
                asrMethods,
                asrPrefsKey(),
                getColorModel(),
                getColorUtils()
            ) { position ->
                bottomDialog?.dismissBottomDialog()
                // The position maps into asrMethods, so position 2 stores METHOD_SHAFII.
                AsrMethodSettings.setAsrMethod(activity, asrMethods[position].key)
                setText(
                    binding.layoutSalatSettings.tvAsrMethod,
                    asrMethods,
                    asrPrefsKey()
                )
                AdjustmentSettings.updateSalatAdjustment(activity)
                WidgetService.start(activity)
                willShowOnClick = true
            }

            bottomDialog!!.loadDialog()

        }

        /**
         * Created on first use and then reused, so getColorModel always builds from the same
         * ColorUtils.
         */
        private fun getColorUtils(): ColorUtils {
            if (colorUtils == null) {
                colorUtils = ColorUtils()
            }
            return colorUtils!!
        }

        /**
         * Built only once from the activity. initColors, setupUI and the pickers all share this
         * one model.
         */
        private fun getColorModel(): ColorModel {
            if (colorModel == null) {
                colorModel = getColorUtils().initColorModel(activity)
            }
            return colorModel!!
        }

        /**
         * Created lazily and passed into CalculationMethodSettingsParams during setupUI.
         */
        private fun getDrawableUtils(): DrawableUtils {
            if (drawableUtils == null) {
                drawableUtils = DrawableUtils()
            }
            return drawableUtils!!
        }

        /**
         * Creates the accessor on first use against the host activity and returns the same
         * instance afterwards.
         */
        private fun getPrayerTimeDbAccessor(): PrayerTimeDbAccessor {
            if (prayerTimeDbAccessor == null) {
                prayerTimeDbAccessor = PrayerTimeDbAccessor(activity)
            }
            return prayerTimeDbAccessor!!
        }

    }
}
