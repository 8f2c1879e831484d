/*
 * Shows a dialog with two NumberPickers for picking a start and an end time of day in 5-minute
 * steps, and passes the chosen pair to a callback. Each picker value from 1 to 288 maps to a
 * SimpleTime through valueToSimpleTime, and setToPicker maps a time back to a value. onCreateView
 * must run first: it sets the binding and applies the colors, drawables and localized texts.
 * onViewCreated then sets up both pickers with the same labels, and its change listeners push the
 * other picker 3 steps away whenever the two values come within 3 steps of each other.
 */
package com.utils.do_not_disturb

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.databinding.TimeRangePickerBinding
import com.utils.Utils
import com.utils.do_not_disturb.dnd.SimpleTime
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * timePickerParams supplies the title, colors and drawables. The default start and end times map
 * to picker values 285 and 287. onTimePicked receives the start time first, then the end time.
 */
class TimeRangePickerDialog(
    private val timePickerParams: TimePickerParams,
    private val initialStarting: SimpleTime = SimpleTime(23, 45),
    private val initialEnding: SimpleTime = SimpleTime(23, 55),
    private val onTimePicked: (SimpleTime, SimpleTime) -> Unit
) : DialogFragment() {

    /**
     * Set in onCreateView and read later by onViewCreated and the listeners; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TimeRangePickerBinding
    /**
     * Distance in picker steps that the change listeners keep between the two pickers; 3 steps of
     * 5 minutes is 15 minutes.
     */
    private val increaseDecreaseTimeVal = 3
    /**
     * Uses a 12-hour clock with an AM/PM marker in the device's default locale; the label list and
     * the formatter share it.
     */
    private val dateFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())

    /**
     * Builds one label per picker value from 1 to 288, so list index i labels value i + 1, which
     * matches minValue 1.
     */
    private fun getDisplayingValues(): MutableList<String> {
        val displayingValues = mutableListOf<String>()
        for (i in 1..12 * 24) {
            displayingValues.add(dateFormatter.format(valueToSimpleTime(i).todayTime))
        }
        return displayingValues
    }

    // Each picker step is 5 minutes, 12 steps per hour
    private fun valueToSimpleTime(value: Int): SimpleTime {
        // For example, value 1 gives hour 0, minute 5; value 12 gives hour 1, minute 0; value 287
        // gives hour 23, minute (287 - 276) * 5 = 55.
        val hour = (value / 12) % 24
        return SimpleTime(hour, (value - (hour * 12)) * 5)
    }

    /**
     * Turns a picker value into a clock label and logs the converted time under the libDnd tag on
     * every call.
     */
    private val numberFormatter = NumberPicker.Formatter { value ->
        Log.d("libDnd", "valueFormatter: ${valueToSimpleTime(value)}")
        dateFormatter.format(valueToSimpleTime(value).todayTime)
    }

    /**
     * Both pickers are read through this method; if the conversion throws, it returns 23:59:59
     * instead.
     */
    private fun getFromTimePicker(timePicker: NumberPicker): SimpleTime {
        return try {
            valueToSimpleTime(timePicker.value)
        } catch (e: java.lang.Exception) {
            SimpleTime(23, 59, 59)
        }
    }

    /**
     * Does the reverse of valueToSimpleTime: 23:45 gives 23 * 12 + 45 / 5 = 285. Integer division
     * drops minutes that are not on a 5-minute step, so 10:07 gives 121.
     */
    private fun setToPicker(time: SimpleTime, timePicker: NumberPicker) {
        timePicker.value = (time.hour * 12) + (time.minute / 5)
        setNumberPickerTextColor(
            timePicker,
            timePickerParams.colorModel.backgroundColorfulTitleColorInt
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TimeRangePickerBinding.inflate(inflater, container, false)
        val view = binding.root;

        val timePickerParams = this.timePickerParams
        val localizedString: LocalizedString? = Constants.localizedString
        val colorModel: ColorModel = timePickerParams.colorModel
        val drawableUtils: DrawableUtils = timePickerParams.drawableUtils

        binding.layoutFull.setBackgroundColor(colorModel.getBackgroundColorInt())

        binding.timePickerLayout.setBackground(
            drawableUtils.getDrawable(
                colorModel.getBackgroundColorSelectedInt(),
                Utils.dpToPx(10),
                colorModel.backgroundHighlightedTitleColorInt,
                Utils.dpToPx(1)
            )
        )

        binding.tvTitle.setText(timePickerParams.title)
        binding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        // Constants.localizedString must be set before the view is created, or the !! throws a
        // NullPointerException; the next lines rely on the smart cast made here.
        binding.tvStartHeader.setText(localizedString!!.getFrom())
        binding.tvStartHeader.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvEndHeader.setText(localizedString.getTo())
        binding.tvEndHeader.setTextColor(colorModel.backgroundTitleColorInt)
        binding.confirmButton.setText(localizedString.getOk())
        binding.confirmButton.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        binding.confirmButton.setBackground(
            drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundColorfulTitleColorInt,
                Utils.dpToPx(5),

                colorModel.backgroundColorfulTitleColorInt,
                Utils.dpToPx(1)
            )
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local copy is captured by the listener lambdas below.
        val binding = this.binding
        binding.fromTimePicker.apply {
            minValue = 1
            maxValue = 12 * 24
            wrapSelectorWheel = false
            // Both pickers share the same range and labels, so comparing raw values compares times
            // within one day.
            displayedValues = getDisplayingValues().toTypedArray()
            formatter = numberFormatter
            setToPicker(initialStarting, this)
            setOnValueChangedListener { picker, oldVal, newVal ->
                adjustFromTimePickers(binding)
            }
        }
        binding.toTimePicker.apply {
            minValue = 1
            maxValue = 12 * 24
            wrapSelectorWheel = false
            displayedValues = getDisplayingValues().toTypedArray()
            formatter = numberFormatter
            setToPicker(initialEnding, this)
            setOnValueChangedListener { picker, oldVal, newVal ->
                adjustToTimePickers(binding)
            }
        }

        binding.confirmButton.apply {
            setOnClickListener {
                // Equal values are accepted. Otherwise the start moves to one step before the end,
                // for example from 200 and to 150 gives from 149, and the dialog stays open for
                // another press.
                if (binding.fromTimePicker.value <= binding.toTimePicker.value)
                    onTimePicked(
                        getFromTimePicker(binding.fromTimePicker),
                        getFromTimePicker(binding.toTimePicker)
                    )
                else {
                    binding.fromTimePicker.value = binding.toTimePicker.value - 1
                    return@setOnClickListener
                }
                // Reached only after the callback has run.
                dismiss()
            }
        }
    }

    private fun adjustFromTimePickers(binding: TimeRangePickerBinding) {
        // For example, if from moves to 280 while to is 282, the difference 2 is at most 3, so to
        // becomes 283. Because of abs, a start far after the end, such as from 200 and to 50, is
        // left alone.
        if (abs(binding.fromTimePicker.value - binding.toTimePicker.value) <= increaseDecreaseTimeVal) {
            binding.toTimePicker.value = binding.fromTimePicker.value + increaseDecreaseTimeVal
        }
    }

    private fun adjustToTimePickers(binding: TimeRangePickerBinding) {

        // Does the same in the other direction: moving the end to within 3 steps of the start
        // pulls the start back 3 steps.
        if (abs(binding.fromTimePicker.value - binding.toTimePicker.value) <= increaseDecreaseTimeVal) {
            binding.fromTimePicker.value = binding.toTimePicker.value - increaseDecreaseTimeVal
        }
    }

    private fun setNumberPickerTextColor(numberPicker: NumberPicker, color: Int) {
        val count = numberPicker.childCount
        try {
            for (i in 0 until count) {
                val child = numberPicker.getChildAt(i)
                if (child is EditText) {
                    // Colors the picker's EditText child, then uses reflection on the private
                    // fields mSelectorWheelPaint and mSelectionDivider. If any step throws, the
                    // remaining steps for that child are skipped and the exception is logged.
                    try {
                        child.setTextColor(color)
                        numberPicker.invalidate()
                        val selectorWheelPaintField = numberPicker.javaClass.getDeclaredField(
                            "mSelectorWheelPaint"
                        )
                        val accessible = selectorWheelPaintField.isAccessible
                        selectorWheelPaintField.isAccessible = true
                        (selectorWheelPaintField[numberPicker] as Paint).color = color
                        selectorWheelPaintField.isAccessible = accessible
                        selectorWheelPaintField[numberPicker] = ColorDrawable(color)
                        numberPicker.invalidate()
                        val mSelectorWheelPaintField = numberPicker.javaClass.getDeclaredField(
                            "mSelectionDivider"
                        )
                        val accessibleSelectionDivider = mSelectorWheelPaintField.isAccessible
                        mSelectorWheelPaintField.isAccessible = true
                        mSelectorWheelPaintField[numberPicker] = null
                        mSelectorWheelPaintField.isAccessible = accessibleSelectionDivider
                        numberPicker.invalidate()
                    } catch (e: java.lang.Exception) {
                        Log.d("DREG_NUMBER_PICKER", "exception: $e")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("DREG_NUMBER_PICKER", "exception: $e")
        }
        // From API 29 on, also calls the public text color setter, whatever the reflection steps
        // did.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.textColor = color
        }
    }

    /**
     * Puts a solid ColorDrawable into the private divider field; a failure prints its stack trace
     * and is not passed on.
     */
    private fun changeDividerColor(picker: NumberPicker, color: Int) {
            try {
                val selectionDivider = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
                selectionDivider.isAccessible = true
                selectionDivider[picker] = ColorDrawable(color)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
    }

}
