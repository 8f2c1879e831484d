package com.melvolio.alarm.alarm.presenter

import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.databinding.LayoutMosqueSilentModeBinding
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.TimePickerParams
import com.melvolio.alarm.do_not_disturb.TimeRangePickerDialog
import com.melvolio.alarm.do_not_disturb.dnd.Dnd
import com.melvolio.alarm.do_not_disturb.dnd.DndStatus
import com.melvolio.alarm.do_not_disturb.dnd.Identifier
import com.melvolio.alarm.do_not_disturb.dnd.SimpleTime
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds the auto-silent (DND) row for one prayer; returns without binding anything when the params
 * carry no prayer item.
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
    var dnd = defaultDnd

    var isActiveDND = false
    // Re-runs on every status emission, so the row and the captured start, end and dnd always
    // follow the latest stored schedule rather than the initial adjusted time.
    dndManager.dndStatusLivedata.observe(lifecycleOwner) { status ->
        val obj = status.filter { it.dnd.identifier.uid == namazItem.key }.firstOrNull()
        dnd = obj?.dnd ?: defaultDnd
        startTime = dnd.startTime
        endTime = dnd.endTime
        isActiveDND = obj?.isActive ?: false

        Log.d("DND_MOSQUE_MODE", "isActiveDND1: $isActiveDND")
        // The manager's answer overrides the flag read from the status entry; the first value is
        // only logged.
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
    val onClickListener = View.OnClickListener {
        Log.d("DND", "isActiveDND: $isActiveDND")
        // Reads the flag set by the last status emission, so the click toggles against what the
        // switch currently shows.
        if (isActiveDND) {
            dndManager.cancelDND(
                alarmParams.activity!!,
                uniqueDndIdentifier,
                withDelay = true
            )
            // The switch is refreshed straight after cancelling; with the delayed cancel it may
            // still read active until the next status emission.
            binding.swOnOff.setOn(dndManager.isActive(alarmParams.activity!!, dnd))
            binding.tvAutoSilentModeEnaled.visibility = View.GONE
        } else {
            // The picker opens on the last known times, either the stored schedule or the adjusted
            // prayer time.
            val rangePickerDialog = TimeRangePickerDialog(
                timePickerParams,
                startTime = startTime,
                endTime = endTime
            ) { startTime, endTime ->
                dnd = Dnd(
                    title = namazItem.title,
                    startTime = startTime,
                    endTime = endTime,
                    identifier = uniqueDndIdentifier
                )
                dndManager.schedulePeriodicDnd(
                    activity = alarmParams.activity!!,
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
    // Edits the times without a toggle; this view is only visible while DND is active.
    binding.tvChangeTime.setOnClickListener {
        TimeRangePickerDialog(
            timePickerParams,
            startTime = startTime,
            endTime = endTime
        ) { startTime, endTime ->
            dnd = Dnd(
                title = namazItem.title,
                startTime = startTime,
                endTime = endTime,
                identifier = uniqueDndIdentifier
            )
            dndManager.schedulePeriodicDnd(
                activity = alarmParams.activity!!,
                dnd = dnd,
            )
        }.show(
            alarmParams.activity!!.supportFragmentManager,
            null
        )
    }
}

lateinit var mosqueModeFragment: MosqueModeFragment
/**
 * Turns 24-hour parts into localized 12-hour text, e.g. hour 13, minute 5 gives "01:05pm" before
 * digit localization.
 */
private fun getParsedDate(simpleTime: SimpleTime): String {
    // Uses the default locale, so the am/pm marker follows the device language.
    val date: Date = SimpleDateFormat("HH:mm").parse(
        "${simpleTime.hour}:${simpleTime.minute}"
    )
    val formattedDate = SimpleDateFormat("hh:mma")
    return DigitConversationJava.getLocalizedNumberFromString(formattedDate.format(date).lowercase())
}
