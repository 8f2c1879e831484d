/*
 * Shows the settings rows that affect whether alarms fire reliably, and sends the user to the
 * matching system screen when a row is tapped. onCreate only wires the adapter, toolbar and theme.
 * The rows are built later by updateDataModel, which runs from onResume and from the
 * activity-result callback. initDataModels rebuilds the shared dataModels list from scratch using
 * AppPowerManager and KillerManager checks, and updateDataModel submits a copy of it to the
 * adapter. Taps go from the adapter's position callback to clickItem, which dispatches on each
 * row's action string.
 */
package com.melvolio.alarm.alarm.alarm_permissions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.melvolio.alarm.alarm.util.custom_room_utils.managers.KillerManager
import com.melvolio.alarm.databinding.AlarmAppBarBinding
import com.melvolio.alarm.databinding.AlarmSettingsScreenBinding
import com.melvolio.alarm.utils.helpers.SimpleItemAdapter
import com.melvolio.alarm.utils.model.DataModel
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getAppName
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.theme.StatusNavigation

class AlarmSettingsScreen : BaseActivity() {
    private val binding by lazy { AlarmSettingsScreenBinding.inflate(layoutInflater) }
    /**
     * Reused across refreshes. initDataModels clears and refills it each time, so it only ever
     * holds the rows from the latest check.
     */
    private val dataModels = mutableListOf<DataModel>()
    /**
     * Nullable var because the adapter's own click lambda reads it. The lambda is created before
     * the assignment completes, so access goes through ?.
     */
    private var alarmSettingsAdapter: SimpleItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The callback gets an adapter position and looks the row up in currentList at click time,
        // so it matches the last submitted list. A null lookup is ignored.
        alarmSettingsAdapter = SimpleItemAdapter(500, colorModel, drawableUtils) { position ->
            val dataModel = alarmSettingsAdapter?.currentList?.get(position)
            if (dataModel != null) {
                clickItem(dataModel)
            }
        }

        initActionBar(binding.appBar)
        loadTheme(binding)
        // The list stays empty until onResume triggers the first updateDataModel. Nested scrolling
        // is disabled on the RecyclerView.
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = alarmSettingsAdapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Row order is fixed: OEM auto start, battery optimization, exact alarm, display popup, then
     * simple auto start. Only the battery row is unconditional; each other row appears only when
     * its check passes. The text for each row comes from Constants.localizedString or from a
     * Bangla or English literal chosen by isBanglaLanguage.
     */
    private fun initDataModels() {
        dataModels.clear()

        // OEM auto start
        if (KillerManager.isActionAvailable(this, KillerManager.Actions.ACTION_AUTO_START)) {
            val title = Constants.localizedString.autoStartPermissionTitle
            // The localized message must contain a format placeholder, which is filled with the
            // app name.
            val msg = String.format(Constants.localizedString.autoStartPermissionMsg, this.getAppName())
            dataModels.add(
                DataModel(title, msg, action = "auto_start")
            )

        }

        // Battery Optimization
        val batteryTitle = if (isBanglaLanguage()) "\u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf \u0985\u09aa\u09cd\u099f\u09bf\u09ae\u09be\u0987\u099c\u09c7\u09b6\u09a8 \u0989\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8" else "Ignore Battery Optimization"
        val batteryMsg = if (isBanglaLanguage())
            "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf \u0985\u09aa\u09cd\u099f\u09bf\u09ae\u09be\u0987\u099c\u09c7\u09b6\u09a8 \u0989\u09aa\u09c7\u0995\u09cd\u09b7\u09be (Ignore) \u0995\u09b0\u09c1\u09a8\u0964 \u09a8\u09be\u09ae\u09be\u099c\u09c7\u09b0 \u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae \u09b8\u09a0\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u098f\u099f\u09bf \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8\u0964"
        else
            "Please ignore Battery Optimization so that your prayer alarm can work properly."
        // Always shown. isAllow records the current exemption state, so tapping an already exempt
        // row only shows a toast.
        dataModels.add(
            DataModel(batteryTitle, batteryMsg,
                isAllow = with(AppPowerManager) { isIgnoringBatteryOptimizations() },
                action = "battery_optimization"
            )
        )

        // Exact Alarm Permission
        if (!with(AppPowerManager) { canScheduleExactAlarm() }) {
            val exactAlarmTitle = if (isBanglaLanguage()) "\u09b8\u09a0\u09bf\u0995 \u09b8\u09ae\u09df\u09c7 \u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae\u09c7\u09b0 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8" else "Exact Alarm Permission"
            val exactAlarmMsg = if (isBanglaLanguage())
                "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09b8\u09a0\u09bf\u0995 \u09b8\u09ae\u09df\u09c7 \u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae\u09c7\u09b0 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09a6\u09bf\u09a8\u0964 \u098f\u099f\u09bf \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8, \u09a8\u09be\u09ae\u09be\u099c\u09c7\u09b0 \u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae \u09b8\u09a0\u09bf\u0995 \u09b8\u09ae\u09af\u09bc\u09c7 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u098f\u0987 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8\u0964"
            else
                "Please allow Exact Alarm Permission. This is required to ensure your prayer alarm rings on time."
            // Added only while exact alarms cannot be scheduled, so once the permission is granted
            // the row drops out on the next refresh.
            dataModels.add(
                DataModel(exactAlarmTitle, exactAlarmMsg,
                    isAllow = with(AppPowerManager) { canScheduleExactAlarm() },
                    action = "exact_alarm"
                )
            )
        }

        if (KillerManager.isActionAvailable(this, KillerManager.Actions.ACTION_DISPLAY_POPUP)) {
            val title = Constants.localizedString.lockScreenPermissionTitle
            val msg = String.format(Constants.localizedString.lockScreenPermissionMsg, this.getAppName())
            dataModels.add(
                DataModel(title, msg, action = "display_popup")
            )

        }

        // This row is added only while shouldRequestAutostart returns true, and is dropped on the
        // first refresh after it returns false.
        if (AppPowerManager.shouldRequestAutostart()) {
            val autoStartTitle = if (isBanglaLanguage()) "Auto Start \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8" else "Auto Start Permission"
            val autoStartMsg = if (isBanglaLanguage())
                "\u09a6\u09df\u09be \u0995\u09b0\u09c7 Auto Start \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u098f\u09a8\u09be\u09ac\u09b2 \u0995\u09b0\u09c1\u09a8 ${this.getAppName()} \u098f\u09aa\u09b8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af\u0964 \u09af\u0996\u09a8 \u0986\u09aa\u09a8\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u09ab\u09cb\u09a8 \u09aa\u09c1\u09a8\u09b0\u09be\u09af\u09bc \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09ac\u09c7\u09a8 \u09a4\u0996\u09a8 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09b8\u09a0\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u098f\u099f\u09bf \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8\u0964"
            else
                "Please enable Auto Start Permission. This is needed for the app to work properly when you restart your phone."
            dataModels.add(
                DataModel(autoStartTitle, autoStartMsg,
                    isAllow = !AppPowerManager.shouldRequestAutostart(),
                    action = "simple_auto_start"
                )
            )
        }
    }

    /**
     * Action strings must match the literals set in initDataModels; an unmatched action does
     * nothing. Each branch re-checks state instead of trusting the row's isAllow, because the
     * setting may have changed since the list was built.
     */
    private fun clickItem(dataModel: DataModel) {
        when (dataModel.action) {
            "auto_start" -> {
                // Launched outside appSettingsLauncher, so no result callback runs. The row is
                // refreshed only by onResume when the user comes back.
                AutoStartPermissionHelper.getInstance().getAutoStartPermission(this, open = true, newTask = true)
            }

            "simple_auto_start" -> {
                if (AppPowerManager.shouldRequestAutostart()) {
                    // Launched through appSettingsLauncher so the list is rebuilt when the
                    // settings screen returns.
                    with(AppPowerManager) { openAutostartSettings(appSettingsLauncher) }
                } else {
                    showShortToast("No Permission Required")
                }
            }

            "battery_optimization" -> {
                if (!with(AppPowerManager) { isIgnoringBatteryOptimizations() }) {
                    with(AppPowerManager) { requestIgnoreBatteryOptimizations(appSettingsLauncher) }
                } else {
                    showShortToast("No Permission Required")
                }
            }

            "exact_alarm" -> {
                if (!with(AppPowerManager) { canScheduleExactAlarm() }) {
                    with(AppPowerManager) { requestExactAlarmPermission(appSettingsLauncher) }
                } else {
                    showShortToast("No Permission Required")
                }
            }

            "display_popup" -> {
                // Like auto_start, this does not use appSettingsLauncher and relies on onResume
                // for the refresh.
                KillerManager.doActionDisplayPopup(this)
                }
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. The callback ignores the result
     * code and always rebuilds the rows.
     */
    private val appSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        showDebugShortToast(this, "OnActivityResult")
        updateDataModel()
    }



    /**
     * Hides the default title and sets up the home-as-up arrow. tvTitle in the custom bar shows
     * the screen title instead.
     */
    private fun initActionBar(appBarBinding: AlarmAppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // A themed arrow is used when drawableUtils supplies one. If it returns null, the
            // default up indicator stays.
            val backArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (backArrow != null) {
                actionBar.setHomeAsUpIndicator(backArrow)
            }
        }
        // Navigation simply finishes this activity rather than navigating to a parent.
        appBarBinding.appBar.setNavigationOnClickListener { finish() }
        appBarBinding.tvTitle.text = if (isBanglaLanguage()) "\u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae \u09b8\u09c7\u099f\u09bf\u0982\u09b8" else "Alarm Settings"
    }

    private fun loadTheme(themeBinding: AlarmSettingsScreenBinding) {
        // Local copy of the inherited colorModel, reused for the overlap fix and the three colour
        // assignments below.
        val colorModel = colorModel
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        themeBinding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        themeBinding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        themeBinding.root.setBackgroundColor(colorModel.backgroundColorInt)
    }

    /**
     * Also covers returns from screens started without appSettingsLauncher, such as the auto start
     * and display popup actions.
     */
    override fun onResume() {
        super.onResume()
        updateDataModel()
    }

    private fun updateDataModel() {
        initDataModels()
        // toList passes a snapshot. The next initDataModels clears dataModels in place, which must
        // not alter the list the adapter already holds.
        alarmSettingsAdapter?.submitList(dataModels.toList())
    }
}
