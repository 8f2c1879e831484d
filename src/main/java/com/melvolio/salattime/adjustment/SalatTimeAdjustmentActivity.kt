/*
 * Lets the user turn manual prayer time adjustment on or off and edit per-prayer offsets in a
 * two-column grid, next to a separate sahri adjustment card. The on/off flag is written through
 * Utils.putBoolean and read back by isManualAdjustmentSettingsEnabled.
 * setManualAdjustmentSettingsONOFF then enables or disables the grid and the sahri card, and it
 * shows a covering view while the setting is off. A change to the flag or to an item's offset
 * starts WidgetService.
 */
package com.melvolio.salattime.adjustment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isViewEnabled
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivitySalatManualAdjustmentBinding
import com.utils.Utils
import com.widget.WidgetService

class SalatTimeAdjustmentActivity : AppCompatActivityLib() {
	private lateinit var binding: ActivitySalatManualAdjustmentBinding
	private var adapter: SalatTimeAdjustmentItemAdapter? = null
	/**
	 * Replaced by the list passed back from afterClickAdjustment after each item edit.
	 */
	private var prayerTimeAdjustments: ArrayList<PrayerTimeAdjustment> = ArrayList()
	//region COLOR SETUP
	private val colorUtils: ColorUtils by lazy {
		ColorUtils()
	}
	private val colorModel: ColorModel by lazy {
		colorUtils.initColorModel(this)!!
	}
	private val drawableUtils: DrawableUtils by lazy {
		DrawableUtils()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivitySalatManualAdjustmentBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// loadTheme runs before the list is loaded and already applies the stored on/off state to
		// the recycler view and the sahri card.
		loadTheme(binding)
		initActionBar()
		binding.apply {
			prayerTimeAdjustments = this@SalatTimeAdjustmentActivity.getPrayerTimeAdjustmentList()
			recyclerView.setHasFixedSize(true)
			recyclerView.layoutManager = GridLayoutManager(this@SalatTimeAdjustmentActivity, 2)
			adapter = SalatTimeAdjustmentItemAdapter(
				prayerTimeAdjustments,
				false,
				colorModel.backgroundTitleColorBoldInt,
				colorModel.backgroundColorInt
			) { clickItem(it) }
			recyclerView.adapter = adapter
			val adjustment = SahriAdjustment(
				this@SalatTimeAdjustmentActivity,
				colorModel.backgroundHighlightedTitleColorInt,
				colorModel.backgroundTitleColorBoldInt,
				colorModel.backgroundColorInt
			)
			// with makes adjustment the receiver, so adjustSahriTime resolves against it while
			// being called on the included sahriAdjustment layout of this binding.
			with(adjustment) { sahriAdjustment.adjustSahriTime() }
		}
	}

	fun clickItem(position: Int) {
		// The callback receives the updated list; the adapter is then told everything changed and
		// set again on the recycler view before the widget service starts.
		afterClickAdjustment(position, prayerTimeAdjustments) { prayerTimeAdjustments ->
			this.prayerTimeAdjustments = prayerTimeAdjustments
			adapter?.notifyDataSetChanged()
			binding.recyclerView.adapter = adapter
			WidgetService.start(this)
		}
	}

	private fun initActionBar() {
		val appBar = binding.appBar
		appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
		this.setSupportActionBar(appBar.appBar)
		val actionBar = supportActionBar
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false)
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setDisplayShowHomeEnabled(true)
			val upArrow = drawableUtils.getToolbarLeftArrow(this, colorModel)
			// Keeps the default up indicator when no themed arrow is returned.
			upArrow?.let {
				actionBar.setHomeAsUpIndicator(upArrow)
			}
		}
		appBar.apply {
			// The sync icon of the shared app bar layout is hidden on this screen.
			ivSync.visibility = View.GONE
			tvTitle.apply {
				setTextColor(colorModel.toolbarTitleColorInt)
				text = Constants.localizedString.prayer_manual_adjustment
			}
			appBar.appBar.setNavigationOnClickListener {
				finish()
			}
		}
	}

	private fun loadTheme(binding: ActivitySalatManualAdjustmentBinding) {
		StatusNavigation(this).setStatusNavigationColor(null, null)
		fixContentOverlappingIssue(this, colorModel, colorUtils)
		binding.apply {
			appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
			appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
			rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
			tvManualAdjustmentSettings.apply {
				setTextColor(colorModel.backgroundTitleColorInt)
				text = Constants.localizedString.prayer_manual_adjustment
			}
			cvManualAdjustmentSettings.apply {
				CompoundButtonCompat.setButtonTintList(
					binding.cvManualAdjustmentSettings,
					ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
				)
			}

			layoutManualAdjustmentSettings.apply {
				setCardBackgroundColor(
					colorModel.backgroundColorInt
				)
				// Tapping the card toggles the stored setting and redraws the controls.
				setOnClickListener {
					afterClickManualAdjustmentSettings(binding)
				}
			}
			setManualAdjustmentSettingsONOFF(binding)
			// An empty listener still makes the view clickable, so while it is visible it takes
			// the taps meant for the disabled controls beneath it.
			viewProtector.setOnClickListener {

			}
		}
	}

	private fun afterClickManualAdjustmentSettings(binding: ActivitySalatManualAdjustmentBinding) {
		// Writes the opposite of the current flag, then redraws from the stored value, so the
		// screen follows what was saved rather than a local copy.
		Utils.putBoolean(this, "KEY_PRAYER_TIME_MANUAL_ADJUSTMENT_SETTINGS_ON_OFF",
			!isManualAdjustmentSettingsEnabled())
		setManualAdjustmentSettingsONOFF(binding)
		WidgetService.start(this)
	}

	private fun setManualAdjustmentSettingsONOFF(binding: ActivitySalatManualAdjustmentBinding) {
		val isManualAdjustmentSettingsEnabled = isManualAdjustmentSettingsEnabled()
		binding.cvManualAdjustmentSettings.isChecked = isManualAdjustmentSettingsEnabled
		// The flag is read once and applied to the checkbox, the sahri card, the grid and the
		// protector, keeping all four in step.
		binding.sahriAdjustment.cardView.isViewEnabled(isManualAdjustmentSettingsEnabled)
		binding.recyclerView.isViewEnabled(isManualAdjustmentSettingsEnabled)
		// The protector is shown exactly when the setting is off.
		binding.viewProtector.visibility =
			if (isManualAdjustmentSettingsEnabled) View.GONE else View.VISIBLE
	}
}
//endregion
