/*
 * Shows a single-choice dialog of alarm offsets for one salat key and saves the user's pick. The
 * nine offsets are built as label and minute pairs, and their labels become the dialog rows in the
 * same order. The row to preselect comes from a stored position preference keyed by salatKey plus
 * a constant suffix, and defaults to the zero-minute row. A tap writes both the offset text and
 * the row position to preferences, then notifies the listener and closes the dialog.
 */
package com.melvolio.alarm.presentation.components.radio_dialog

import android.app.AlertDialog
import android.content.Context
import com.melvolio.alarm.data.model.entity.AdjustTime
import com.melvolio.alarm.utils.constants.Constants
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.setPrefValue

fun showAlarmRadioDialog(context: Context, salatKey: String, clickListener: MyClickListener) {
    val adjustRadioValue = ArrayList<AdjustTime>()
    adjustRadioValue.add(AdjustTime("-45 min", -45))
    adjustRadioValue.add(AdjustTime("-30 min", -30))
    adjustRadioValue.add(AdjustTime("-15 min", -15))
    adjustRadioValue.add(AdjustTime("-5 min", -5))
    adjustRadioValue.add(AdjustTime("0 min", 0))
    adjustRadioValue.add(AdjustTime("5 min", 5))
    adjustRadioValue.add(AdjustTime("15 min", 15))
    adjustRadioValue.add(AdjustTime("30 min", 30))
    adjustRadioValue.add(AdjustTime("45 min", 45))

    val adjustTimeList1 = getTimeArray(adjustRadioValue)

    val alertDialogBuilder = AlertDialog.Builder(context)

    alertDialogBuilder.setTitle("Adjust Time")

    val value =
        salatKey + Constants.KEY_ADJUST_TIME_POSITION
    // Evaluates to 4, the zero-minute row, and is used only when no position has been stored for
    // this key yet.
    val selectedIndex = adjustRadioValue.indexOfFirst { it.value == 0 }

    val pos = getIntPrefValue(context, value, selectedIndex)

    alertDialogBuilder.setSingleChoiceItems(
        adjustTimeList1,
        pos
    ) { di, which ->
        val timeValue = adjustRadioValue[which].value
        // The offset is saved as "00:" plus the signed minutes without padding, so "-15 min" is
        // stored as "00:-15" and "5 min" as "00:5".
        setPrefValue(
            context,
            salatKey + Constants.KEY_ADJUST_TIME,
            "00:${timeValue}"
        )
        setPrefValue(
            context,
            salatKey + Constants.KEY_ADJUST_TIME_POSITION,
            which
        )

        // The listener is called only after both preference writes have been issued.
        clickListener.click()
        di?.dismiss()
    }

    val alertDialog = alertDialogBuilder.create()
    alertDialog.show()
}

/**
 * Labels keep the list order, so the dialog's `which` index maps back to the same AdjustTime
 * entry.
 */
private fun getTimeArray(adjustTimeList: ArrayList<AdjustTime>): Array<String> {
    val arrayList: ArrayList<String> = arrayListOf()

    for (item in adjustTimeList) {
        arrayList.add("${item.key}")
    }
    return arrayList.toTypedArray()
}
