/*
 * Ties one prayer's mosque silent-mode row to the do-not-disturb manager. setDnd builds a default
 * Dnd window from the adjusted alarm times, then observes the manager's status LiveData to keep
 * the switch, the enabled label and the change-time link in step with the stored entry for this
 * prayer. The click handlers share the captured locals dnd, time1, endTime and isActiveDND with
 * that observer, so they act on whatever the latest emission wrote. Tapping the row or the switch
 * label cancels when active and otherwise opens a time-range picker whose result schedules a
 * periodic window.
 */
package com.zennorex.alarm.presenter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutMosqueSilentModeBinding
import com.utils.do_not_disturb.DndManager
import com.utils.do_not_disturb.TimePickerParams
import com.utils.do_not_disturb.TimeRangePickerDialog
import com.utils.do_not_disturb.dnd.Dnd
import com.utils.do_not_disturb.dnd.DndStatus
import com.utils.do_not_disturb.dnd.Identifier
import com.utils.do_not_disturb.dnd.SimpleTime
import java.text.SimpleDateFormat

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var mosqueModeFragment: MosqueModeFragment

@SuppressLint("SetTextI18n")
fun setDnd(
    binding: LayoutMosqueSilentModeBinding,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    dndManager: DndManager,
    identifier: Identifier,
    alarmParams: AlarmParams,
    lifecycleOwner: LifecycleOwner
) {

    // With no prayer item nothing is wired up, neither observer nor click listeners, so the row
    // keeps its layout defaults.
    alarmParams.namazItem?.let { namazItem ->
        val timePickerParams = TimePickerParams(
            namazItem.title + " - " + Constants.localizedString.autoSilentMode,
            colorModel,
            drawableUtils
        )

        Log.d(
            "DND_TIME",
            "uid: " + identifier.uid + ", key: " + namazItem.key + ", startTime: " + alarmParams.startTime + ", endTime: " + alarmParams.endTime
        )
        // These times seed the picker only until the first LiveData emission replaces them with
        // the stored window.
        val adjustedTime = getAdjustedTime(alarmParams)
        var time1 = adjustedTime.startTime
        var endTime = adjustedTime.endTime
        var dnd = Dnd(
            namazItem.title,
            time1,
            endTime,
            identifier
        )
        var isActiveDND = false
        // Keeps the initial window so that, when no stored entry matches, the observer falls back
        // to it rather than to a window picked in a dialog.
        val defaultD = dnd
        val liveData = dndManager.getDndStatusLivedata()
        // Keep the switch and labels in sync with the stored DND state for this prayer
        liveData.observe(lifecycleOwner) { dndStatusList: List<DndStatus> ->
            val status = dndStatusList.firstOrNull {
                // The stored entry is matched by comparing its uid with the prayer key; if several
                // match, the first one in the list wins.
                it.dnd.identifier.uid == namazItem.key
            }
            dnd = status?.dnd ?: defaultD
            time1 = dnd.startTime
            endTime = dnd.endTime
            isActiveDND = status?.isActive ?: false
            Log.d("DND_MOSQUE_MODE", "isActiveDND1: $isActiveDND")
            // The flag read from the status list is only logged; the UI uses this answer from the
            // manager, and the !! throws if the activity is null.
            isActiveDND = dndManager.isActive(
                alarmParams.activity!!,
                dnd
            )
            Log.d("DND_MOSQUE_MODE", "isActiveDND2: $isActiveDND")
            binding.swOnOff.setOn(isActiveDND)
            if (isActiveDND) {
                binding.tvAutoSilentModeEnaled.visibility = View.VISIBLE
                binding.tvChangeTime.visibility = View.VISIBLE
            } else {
                binding.tvAutoSilentModeEnaled.visibility = View.GONE
                binding.tvChangeTime.visibility = View.GONE
            }
            // The label text is refreshed only while active; when inactive it keeps its old text
            // but stays hidden.
            if (isActiveDND) {
                val startTime = getParsedDate(dnd.startTime)
                val endTime = getParsedDate(dnd.endTime)
                binding.tvAutoSilentModeEnaled.text =
                    String.format(
                        Constants.localizedString.autoSilentModeEnabled,
                        startTime,
                        endTime
                    )

            }
        }

        binding.layoutAutoSilent.setOnClickListener {
            Log.d("DND", "isActiveDND: $isActiveDND")
            if (isActiveDND) {
                // Cancels by the identifier passed in, then re-reads the switch state from the
                // manager instead of forcing it off; only the enabled label is hidden here, and
                // the change-time link waits for the observer.
                dndManager.cancelDND(
                    alarmParams.activity!!,
                    identifier,
                    true
                )
                binding.swOnOff.setOn(
                    dndManager.isActive(
                        alarmParams.activity!!,
                        dnd
                    )
                )
                binding.tvAutoSilentModeEnaled.visibility = View.GONE
            } else {
                // The picker opens on the current window; on confirm the new Dnd replaces dnd and
                // is scheduled, and the UI catches up through the LiveData emission.
                TimeRangePickerDialog(timePickerParams, time1, endTime) { start, end ->
                    dnd = Dnd(
                        namazItem.title,
                        start,
                        end,
                        identifier
                    )
                    dndManager.schedulePeriodicDnd(alarmParams.activity!!, dnd)
                }.show(alarmParams.activity!!.supportFragmentManager, null)
            }
        }
        // Repeats the row's toggle logic, so a change to one handler must be mirrored in the
        // other.
        binding.tvUponSwOnOff.setOnClickListener {

            Log.d("DND", "isActiveDND: $isActiveDND")
            if (isActiveDND) {
                dndManager.cancelDND(
                    alarmParams.activity!!,
                    identifier,
                    true
                )
                binding.swOnOff.setOn(
                    dndManager.isActive(
                        alarmParams.activity!!,
                        dnd
                    )
                )
                binding.tvAutoSilentModeEnaled.visibility = View.GONE
            } else {
                TimeRangePickerDialog(timePickerParams, time1, endTime) { start, end ->
                    dnd = Dnd(
                        namazItem.title,
                        start,
                        end,
                        identifier
                    )
                    dndManager.schedulePeriodicDnd(alarmParams.activity!!, dnd)
                }.show(alarmParams.activity!!.supportFragmentManager, null)

            }
        }

        binding.tvChangeTime.setOnClickListener {
            // Opens the picker whatever the state; the observer shows this link only while silent
            // mode is active.
            TimeRangePickerDialog(timePickerParams, time1, endTime) { start, end ->
                dnd = Dnd(
                    namazItem.title,
                    start,
                    end,
                    identifier
                )
                dndManager.schedulePeriodicDnd(alarmParams.activity!!, dnd)
            }.show(alarmParams.activity!!.supportFragmentManager, null)
        }
    }


}

// Formats a 24h time as a lowercase 12h string (e.g. "07:05pm") with localized digits
private fun getParsedDate(simpleTime: SimpleTime): String {
    // Both formatters use the default locale, so the am/pm marker comes from it before
    // lowercasing.
    val input = SimpleDateFormat("HH:mm").parse(simpleTime.hour.toString() + ":" + simpleTime.minute.toString())
    val sdfdate = SimpleDateFormat("hh:mma")
    val output = sdfdate.format(input!!)
    return Utils.getLocalizedNumber(output!!.lowercase())
}
