/*
 * Builds a per-prayer "mosque mode" screen that lets the user turn an automatic do-not-disturb
 * window on or off and change its times. The fragment inflates the layout, themes each view from a
 * lazily built ColorModel and DrawableUtils, and sets up the DND and auto-start permission
 * banners. When alarm parameters are present, it hands the binding to ImplementDnd. The top-level
 * setDnd ties the switch to DndManager: it observes the DND status LiveData to refresh the switch
 * and labels, and its click handlers either cancel the window or open a TimeRangePickerDialog to
 * schedule a periodic one. onResume re-checks both permissions each time the screen returns to the
 * foreground.
 */
package com.melvolio.alarm.alarm.presenter

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.databinding.LayoutMosqueSilentModeBinding
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.TimePickerParams
import com.melvolio.alarm.do_not_disturb.TimeRangePickerDialog
import com.melvolio.alarm.do_not_disturb.dnd.Dnd
import com.melvolio.alarm.do_not_disturb.dnd.DndStatus
import com.melvolio.alarm.do_not_disturb.dnd.Identifier
import com.melvolio.alarm.do_not_disturb.dnd.SimpleTime
import com.melvolio.alarm.do_not_disturb.utils.AutoStartFinder
import com.melvolio.alarm.do_not_disturb.utils.AutoStartUtil
import com.melvolio.alarm.utils.isJummaForAlarm
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.core_module.getAppName
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * alarmParams is optional; when it is null, the title is built from a null prayer key and no DND
 * wiring is attached.
 */
class MosqueModeFragment(private val alarmParams: AlarmParams? = null) : Fragment() {
    private lateinit var binding: LayoutMosqueSilentModeBinding
    /**
     * These three caches start null and are filled on first use by their getters, so every caller
     * within this fragment shares one instance.
     */
    private var drawableUtilsInstance: DrawableUtils? = null
    private var colorModelInstance: ColorModel? = null
    private var colorUtilsInstance: ColorUtils? = null
    private var adapter: RingToneAdapter? = null
    private lateinit var dndManager: DndManager
    /**
     * Creates the DrawableUtils on the first call and returns the same cached object afterwards.
     */
    fun getDrawableUtils(): DrawableUtils {
        if (drawableUtilsInstance == null) {
            drawableUtilsInstance = DrawableUtils()
        }
        return drawableUtilsInstance!!
    }

    fun getColorUtils(): ColorUtils {
        if (colorUtilsInstance == null) {
            colorUtilsInstance = ColorUtils()
        }
        return colorUtilsInstance!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Publishes this instance through the top-level lateinit; reading that property before any
        // view has been created throws UninitializedPropertyAccessException.
        mosqueModeFragment = this
        binding = LayoutMosqueSilentModeBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        // dndManager must be set here because onResume reads it, and onResume always runs after
        // onCreateView in the fragment lifecycle.
        dndManager = DndManager.getInstance(requireContext())
        val localizedString = Constants.localizedString
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()
        binding.tvTitle.setTextColor(colorModel.backgroundTitleColorInt)
        // The current time is used below to decide whether the prayer counts as Jumma today.
        val calendar = Calendar.getInstance()

        // Setup permission layout
        setPermissionLayoutDesign(
            binding.permissionLayout,
            binding.grantPermissionMsg,
            binding.grantPermissionButton,
            java.lang.String.format(
                localizedString.getAllowDoNotDisturb(),
                requireContext().getAppName()
            ),
            localizedString.getSetPermission()
        )
        // Styled the same way as the DND banner; only the message and the click target differ.
        setPermissionLayoutDesign(
            binding.autoStartPermissionLayout,
            binding.tvAutoStartMsg,
            binding.goToPermissionSettingButton,
            java.lang.String.format(
                localizedString.getAllowAutoStart(),
                requireContext().getAppName()
            ),
            localizedString.getSetPermission()
        )

        // Click listeners
        binding.permissionLayout.setOnClickListener { it: View? ->
            dndManager.getDndPermission(requireContext())
        }
        binding.autoStartPermissionLayout.setOnClickListener { it: View? ->
            AutoStartFinder.goToAutoStartSettingPage(
                requireContext()
            )
        }


        // Title
        val prayerTimeName =
            if (isJummaForAlarm(alarmParams?.namazItem?.key, calendar)) Utils.getLocalizationOf(
                activity, alarmParams?.namazItem?.key
            ) + " / " + Utils.getLocalizationOf(
                activity, "jumma"
            )
            else Utils.getLocalizationOf(
                activity,
                alarmParams?.namazItem?.key
            )

        // If isJummaForAlarm is true, the title reads "<prayer> / <jumma> - <mosque mode>";
        // otherwise it reads "<prayer> - <mosque mode>". The joined text is passed to format with
        // no arguments.
        binding.tvTitle.setText(
            java.lang.String.format(
                prayerTimeName + " - " + localizedString.getMosqueMode()
            )
        )



        // Silent mode
        binding.tvAutoSilent.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvAutoSilent.setText(localizedString.getAutoSilentMode())

        // Change time TextView
        val changeTimeColor = colorModel.backgroundColorfulTitleColorInt
        val backgroundColor = colorModel.backgroundColorSelectedInt
        val drawable = drawableUtils.getAdaptiveRippleDrawable(
            backgroundColor, changeTimeColor, Utils.dpToPx(5),
            colorModel.backgroundColorfulTitleColorInt, Utils.dpToPx(1)
        )
        binding.tvChangeTime.setBackground(drawable)
        binding.tvChangeTime.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        binding.tvChangeTime.setText(localizedString.getChange_time())

        // Switch colors + typeface
        binding.swOnOff.setLabelOff(localizedString.getOff())
        binding.swOnOff.setLabelOn(localizedString.getOn())
        binding.swOnOff.setTypeface(
            Typeface.createFromAsset(
                requireContext().getAssets(), Constants.FONT_LOCALIZED
            )
        )
        // Bengali gets a larger label size, 17 instead of 14.
        binding.swOnOff.setTextSize(if (Constants.LANGUAGE_CODE == "bn") 17 else 14)
        val switchBgOnColor = colorModel.switchBackgroundOnColorInt
        val switchBgOffColor = colorModel.switchBackgroundOffColorInt
        binding.swOnOff.setColorOff(switchBgOffColor)
        binding.swOnOff.setColorOn(switchBgOnColor)
        // The border reuses the off colour, so the outline matches the off-state background.
        binding.swOnOff.setColorBorder(switchBgOffColor)

        // Auto silent enabled label color
        binding.tvAutoSilentModeEnaled.setTextColor(colorModel.backgroundTitleColorLightInt)

        // Load DND/Auto-silent logic
        if (alarmParams != null) {
            // DND behaviour is attached only when alarm parameters exist; otherwise the switch
            // keeps its default state and has no handlers.
            ImplementDnd(
                binding, getColorModel(), getDrawableUtils(),
                dndManager, alarmParams, this
            ).setDnds()
        }


        return root
    }

    /**
     * Gives a permission banner its message, light title colour and a ripple button; the button
     * uses a 2dp value where the change-time button uses 1dp.
     */
    private fun setPermissionLayoutDesign(
        layout: LinearLayout,
        tvPermissionMessage: TextView,
        btnPermission: TextView,
        messageTxt: String,
        buttonTxt: String?
    ) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        tvPermissionMessage.setText(messageTxt)
        tvPermissionMessage.setTextColor(colorModel.backgroundTitleColorLightInt)

        btnPermission.setText(buttonTxt)
        btnPermission.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        val drawable = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorfulTitleColorInt,
            drawableUtils.dpToPx(5),
            colorModel.backgroundColorfulTitleColorInt,
            drawableUtils.dpToPx(2)
        )
        btnPermission.setBackground(drawable)
    }

    /**
     * Built once from the hosting activity on first use. Before attachment, activity is null, and
     * the result then depends on initColorModel.
     */
    private fun getColorModel(): ColorModel {
        if (colorModelInstance == null) {
            colorModelInstance = getColorUtils().initColorModel(activity)
        }
        return colorModelInstance!!
    }

    /**
     * The player is stopped both when the screen leaves the foreground and when it is destroyed.
     * Because adapter is nullable, both calls are skipped while it is null.
     */
    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
    }

    /**
     * Notifies the adapter before stopping playback, so any bound rows rebind first.
     */
    private fun stopMediaPlayer() {
        adapter?.notifyDataSetChanged()
        adapter?.stopMediaPlayer()
    }


    /**
     * Runs on every resume, so the banners reflect changes the user made in system settings.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            var isAutoStartEnabled = false
            // Any exception from the auto-start check is swallowed and treated as "not enabled".
            try {
                isAutoStartEnabled = AutoStartUtil(requireContext()).isAutoStartEnabled()
            } catch (_: Exception) {
            }
            getColorModel()
            getDrawableUtils()
            // The auto-start banner appears only on supported device models where auto-start is
            // still off.
            val isMIUI =
                AutoStartFinder.isModelSupported() && !isAutoStartEnabled


            binding.autoStartPermissionLayout.setVisibility(if (isMIUI) View.VISIBLE else View.GONE)
            // The DND banner hides once permission is granted and reappears if it is revoked.
            binding.permissionLayout.setVisibility(if (dndManager.isPermissionGranted) View.GONE else View.VISIBLE)
        }
    }
}

/**
 * Connects the switch, its labels and the change-time button to the scheduled DND window for one
 * prayer, identified by its key.
 */
internal fun setDnd(
    binding: LayoutMosqueSilentModeBinding,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    dndManager: DndManager,
    uniqueDndIdentifier: Identifier,
    alarmParams: AlarmParams,
    lifecycleOwner: LifecycleOwner
) {
    // Without a prayer item nothing is wired, and the switch keeps whatever state it has.
    val namazItem = alarmParams.namazItem ?: return

    val title = "${namazItem.title} - ${Constants.localizedString.autoSilentMode}"
    val timePickerParams = TimePickerParams(
        title = title,
        colorModel = colorModel,
        drawableUtils = drawableUtils
    )

    Log.d(
        "DND_TIME",
        "uid: ${uniqueDndIdentifier.uid}, key: ${namazItem.key}, startTime: ${alarmParams.startTime}, endTime: ${alarmParams.endTime}"
    )

    // The starting and ending times come from the alarm params through getAdjustedTime. They seed
    // the picker until the observer replaces them.
    val time = getAdjustedTime(alarmParams)
    var startTime = time.startTime
    var endTime = time.endTime

    // Fallback used whenever the status list has no entry for this prayer
    val defaultDnd = Dnd(
        title = namazItem.title,
        startTime = startTime,
        endTime = endTime,
        identifier = uniqueDndIdentifier
    )
    // dnd, startTime, endTime and isActiveDND are captured by both the observer and the click
    // handlers. The handlers therefore always act on the values from the most recent status
    // emission or picker choice.
    var dnd = defaultDnd

    var isActiveDND = false
    // The observer is bound to lifecycleOwner, so updates stop when that owner is destroyed.
    dndManager.dndStatusLivedata.observe(lifecycleOwner) { status ->
        val namazStatus = status.filter { it.dnd.identifier.uid == namazItem.key }.firstOrNull()
        dnd = namazStatus?.dnd ?: defaultDnd
        startTime = dnd.startTime
        endTime = dnd.endTime
        isActiveDND = namazStatus?.isActive ?: false

        Log.d("DND_MOSQUE_MODE", "isActiveDND1: $isActiveDND")
        // The flag taken from the status list is only logged. It is overwritten by DndManager's
        // own check against the chosen dnd.
        isActiveDND = dndManager.isActive(alarmParams.activity!!, dnd)

        Log.d("DND_MOSQUE_MODE", "isActiveDND2: $isActiveDND")
        binding.swOnOff.setOn(isActiveDND)
        if (isActiveDND) {
            binding.tvAutoSilentModeEnaled.visibility = View.VISIBLE
            binding.tvChangeTime.visibility = View.VISIBLE
        } else {
            binding.tvAutoSilentModeEnaled.visibility = View.GONE
            binding.tvChangeTime.visibility = View.GONE
        }
        // Example: with a window from 5:07 to 5:40, the enabled label is filled with getParsedDate
        // output such as "05:07am" and "05:40am".
        if (isActiveDND) {
            val startFormatted: String = getParsedDate(dnd.startTime)
            val endFormatted: String = getParsedDate(dnd.endTime)
            binding.tvAutoSilentModeEnaled.text = String.format(
                Constants.localizedString.autoSilentModeEnabled,
                startFormatted,
                endFormatted
            )
        }
    }
    // A single handler serves both the row and the label over the switch. When DND is active it
    // cancels it; when inactive it asks for a time range.
    val onClickListener = View.OnClickListener {
        Log.d("DND", "isActiveDND: $isActiveDND")
        if (isActiveDND) {
            dndManager.cancelDND(
                alarmParams.activity!!,
                uniqueDndIdentifier,
                true
            )
            // The switch is refreshed straight after cancelling.
            binding.swOnOff.setOn(dndManager.isActive(alarmParams.activity!!, dnd))
            // Only the enabled label is hidden here; tvChangeTime keeps its current visibility.
            binding.tvAutoSilentModeEnaled.visibility = View.GONE
        } else {
            // The picker opens on the last known range. Confirming it replaces the captured dnd
            // and schedules it as a periodic window under the same identifier.
            val rangePickerDialog = TimeRangePickerDialog(
                timePickerParams,
                initialStarting = startTime,
                initialEnding = endTime
            ) { startTime, endTime ->
                dnd = Dnd(
                    title = namazItem.title,
                    startTime = startTime,
                    endTime = endTime,
                    identifier = uniqueDndIdentifier
                )
                dndManager.schedulePeriodicDnd(
                    context = alarmParams.activity!!,
                    dnd = dnd,
                )
            }
            rangePickerDialog.show(
                alarmParams.activity!!.supportFragmentManager,
                null
            )
        }
    }
    binding.layoutAutoSilent.setOnClickListener(onClickListener)
    binding.tvUponSwOnOff.setOnClickListener(onClickListener)
    // This always opens the picker, whether or not DND is active. The button is visible only while
    // the observer reports DND as active.
    binding.tvChangeTime.setOnClickListener {
        TimeRangePickerDialog(
            timePickerParams,
            initialStarting = startTime,
            initialEnding = endTime
        ) { startTime, endTime ->
            dnd = Dnd(
                title = namazItem.title,
                startTime = startTime,
                endTime = endTime,
                identifier = uniqueDndIdentifier
            )
            dndManager.schedulePeriodicDnd(
                context = alarmParams.activity!!,
                dnd = dnd,
            )
        }.show(
            alarmParams.activity!!.supportFragmentManager,
            null
        )
    }
}

/**
 * Set in onCreateView; holds the most recently created fragment.
 */
lateinit var mosqueModeFragment: MosqueModeFragment
/**
 * Reformats a 24-hour SimpleTime as 12-hour text. Example: hour 17, minute 7 becomes "17:7", which
 * parses to 17:07 and formats as "05:07PM" under an English default locale. That is lowercased to
 * "05:07pm" and then passed to DigitConversationJava.getLocalizedNumberFromString.
 */
private fun getParsedDate(simpleTime: SimpleTime): String {
    val date: Date = SimpleDateFormat("HH:mm").parse(
        "${simpleTime.hour}:${simpleTime.minute}"
    )
    val formattedDate = SimpleDateFormat("hh:mma")
    return DigitConversationJava.getLocalizedNumberFromString(formattedDate.format(date).lowercase())
}
