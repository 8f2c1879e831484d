/*
 * Shows a dialog with two scroll wheels for picking a start and an end time of day, where each
 * wheel step is five minutes, and hands the pair to onTimePicked. onCreateView inflates the
 * binding and applies the colors and drawables from TimePickerParams. onViewCreated depends on
 * that binding: it gives both wheels 288 labelled steps, places the initial times and wires the
 * listeners. Moving either wheel keeps the two wheels a minimum gap apart. The confirm button
 * turns both wheel values back into SimpleTime, calls the callback and dismisses the dialog.
 */
package com.melvolio.alarm.do_not_disturb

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
import com.melvolio.alarm.databinding.TimeRangePickerBinding
import com.melvolio.alarm.do_not_disturb.dnd.SimpleTime
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import java.text.SimpleDateFormat
import java.util.Locale

class TimeRangePickerDialog(
    private val timePickerParams: TimePickerParams,
    private val initialStarting: SimpleTime = SimpleTime(23, 45),
    private val initialEnding: SimpleTime = SimpleTime(23, 55),
    private val onTimePicked:
        (
        startTime: SimpleTime,
        endTime: SimpleTime
    ) -> Unit
) : DialogFragment() {
    private lateinit var binding: TimeRangePickerBinding
    /**
     * Minimum gap, in wheel steps, kept between the two wheels: 3 steps of 5 minutes each make 15
     * minutes.
     */
    private val increaseDecreaseTimeVal = 3

    /**
     * Formats times on a 12-hour clock with an AM/PM marker in the device's default locale; both
     * the formatter and the label list use it.
     */
    private val dateFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
    /**
     * Turns a wheel value into its time label through valueToSimpleTime and logs each conversion;
     * for example, value 13 becomes the label for 01:05.
     */
    private val numberFormatter = NumberPicker.Formatter { value: Int ->
        Log.d("libDnd", "valueFormatter: ${valueToSimpleTime(value)}")
        dateFormatter.format(valueToSimpleTime(value).todayTime)
    }

    private fun getDisplayingValues(): List<String> {
        // Builds one label for each wheel value from 1 to 288. NumberPicker shows
        // displayedValues[value - minValue], so index 0 labels value 1 (00:05) and the last index
        // labels value 288.
        return (1..288).toList().map {
            val date = valueToSimpleTime(it)
            val displayable = dateFormatter.format(date.todayTime)
            displayable
        }
    }

    // Each picker step is 5 minutes, so 12 steps make an hour.
    private fun valueToSimpleTime(value: Int): SimpleTime {
        // Whole hours are the value divided by 12, wrapped into 0..23, and the minutes come from
        // the leftover steps. For example, 13 gives hour 1 with 1 step left over, so 01:05, and
        // 287 gives hour 23 with 11 steps left over, so 23:55.
        val numberWithOutDay = (value / 12) % 24
        val remaining = value - numberWithOutDay * 12

        return SimpleTime(hour = numberWithOutDay, minute = remaining * 5)
    }

    private fun getFromTimePicker(timePicker: NumberPicker): SimpleTime {
        // Reads the wheel's value and converts it; if anything throws, SimpleTime(23, 59, 59) is
        // returned instead of passing the error on.
        return try {
            val value = timePicker.value
            valueToSimpleTime(value)
        } catch (e: Exception) {
            SimpleTime(23, 59, 59)
        }
    }

    private fun setToPicker(
        time: SimpleTime,
        timePicker: NumberPicker
    ) {
        // Reverses valueToSimpleTime: the hour times 12 plus the whole five-minute steps. The
        // default start of 23:45 becomes 285, and 23:47 also becomes 285 because the division
        // truncates. The text color is reapplied each time a time is placed.
        timePicker.value = (time.hour * 12) + (time.minute/5)
        setNumberPickerTextColor(timePicker, timePickerParams.colorModel.backgroundColorfulTitleColorInt)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and is read by onViewCreated and its listeners, so this method
        // must run first.
        binding = TimeRangePickerBinding.inflate(inflater, container, false)
        val root = binding.root
        val params = timePickerParams
        val localizedStrings = Constants.localizedString
        val colorModel = params.colorModel
        val drawableUtils = params.drawableUtils

        // 1. Root Layout Theme
        binding.layoutFull.setBackgroundColor(colorModel.backgroundColorInt)

        // 2. Picker Container Background
        binding.timePickerLayout.background = drawableUtils.getDrawable(
            backgroundColor = colorModel.backgroundColorSelectedInt, // Using a highlighted container color
            radius = Utils.dpToPx(10),
            strokeColor = colorModel.backgroundHighlightedTitleColorInt,
            strokeWidth = Utils.dpToPx(1)
        )
        // 3. Main Title
        binding.tvTitle.apply {
            text = params.title
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }

        // 4. "From" and "To" Headers
        binding.tvStartHeader.apply {
            text = localizedStrings.from
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.tvEndHeader.apply {
            text = localizedStrings.to
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        // 5. Confirm Button Styling
        binding.confirmButton.apply {
            text = localizedStrings.ok
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
            background = drawableUtils.getAdaptiveRippleDrawable(
                normalColor = colorModel.backgroundColorSelectedInt,
                pressedColor = colorModel.backgroundColorfulTitleColorInt,
                radii = Utils.dpToPx(5),
                strokeColor = colorModel.backgroundColorfulTitleColorInt,
                strokeWidth = Utils.dpToPx(1)
            )
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy that the listeners below capture.
        val binding = binding
        // From Time Picker
        binding.fromTimePicker.apply {
            // The range and wrap flag are set before displayedValues because NumberPicker rejects
            // a label array shorter than maxValue - minValue + 1. With wrapping off, any value set
            // in code outside the range is clamped to 1..288.
            minValue = 1
            maxValue = 288
            wrapSelectorWheel = false
            displayedValues = getDisplayingValues().toTypedArray()
            setFormatter(numberFormatter)
            // Set initial value
            setToPicker(initialStarting, this)

            // The value changes made by adjustFromTimePickers do not fire this listener, because
            // NumberPicker.setValue does not notify listeners, so the two wheels cannot set each
            // other off in a loop.
            setOnValueChangedListener { _, _, _ ->
                adjustFromTimePickers(binding)
            }
        }

        // To Time Picker
        binding.toTimePicker.apply {
            minValue = 1
            maxValue = 288
            wrapSelectorWheel = false
            displayedValues = getDisplayingValues().toTypedArray()
            setFormatter(numberFormatter)
            // Set initial value
            setToPicker(initialEnding, this)

            setOnValueChangedListener { _, _, _ ->
                adjustToTimePickers(binding)
            }
        }

        // Confirm Button
        binding.confirmButton.setOnClickListener {
            // A start later than the end is not accepted. The start is moved to one step before
            // the end and the dialog stays open, so the user must confirm again. Equal values pass
            // through.
            if (binding.fromTimePicker.value > binding.toTimePicker.value) {
                val to = binding.toTimePicker.value
                binding.fromTimePicker.value = to - 1
                return@setOnClickListener
            }
            // Both wheels go through getFromTimePicker despite its name, so the end wheel uses the
            // same conversion and the same fallback.
            val fromTime = getFromTimePicker(binding.fromTimePicker)
            val endTime = getFromTimePicker(binding.toTimePicker)
            onTimePicked(fromTime, endTime)
            dismiss()
        }
    }

    private fun adjustFromTimePickers(binding: TimeRangePickerBinding) {
        // When the two wheels are within 3 steps of each other in either direction, the end is
        // pushed to start + 3. For example, start 100 and end 98 are 2 apart, so the end becomes
        // 103; with start 287 the result of 290 is clamped to 288.
        if (Math.abs(binding.fromTimePicker.value - binding.toTimePicker.value) <= increaseDecreaseTimeVal) {
            binding.toTimePicker.value = binding.fromTimePicker.value + increaseDecreaseTimeVal
        }
    }

    private fun adjustToTimePickers(binding: TimeRangePickerBinding) {
        // Mirror rule: when the gap is 3 or less, the start is pulled to end - 3. For example, end
        // 50 with start 49 gives start 47, and end 2 would give -1, which is clamped to 1.
        if (Math.abs(binding.fromTimePicker.value - binding.toTimePicker.value) <= increaseDecreaseTimeVal) {
            binding.fromTimePicker.value = binding.toTimePicker.value - increaseDecreaseTimeVal
        }
    }

    /**
     * Sets the text color for all the <EditText></EditText> children
     * in [numberPicker].
     */
    private fun setNumberPickerTextColor(numberPicker: NumberPicker, color: Int) {
        // Colors every EditText child of the wheel, then uses reflection to reach private
        // NumberPicker fields for the wheel paint and the divider. Each child's attempt has its
        // own catch, so a failing reflective step is only logged and the loop goes on.
        try {
            val count = numberPicker.childCount
            for (i in 0 until count) {
                val child = numberPicker.getChildAt(i)
                if (child is EditText) {
                    try {
                        child.setTextColor(color)
                        numberPicker.invalidate()

                        val selectorWheelPaintField = numberPicker.javaClass
                        .getDeclaredField("mSelectorWheelPaint")
                        // The previous accessibility flag is saved so it can be restored after the
                        // write.
                        val accessible = selectorWheelPaintField.isAccessible
                        selectorWheelPaintField.isAccessible = true
                        (selectorWheelPaintField.get(numberPicker) as Paint).setColor(color)
                        selectorWheelPaintField.setAccessible(accessible)
                        selectorWheelPaintField[numberPicker] = ColorDrawable(color)
                        numberPicker.invalidate()

                        val field = numberPicker.javaClass.getDeclaredField("mSelectionDivider")
                        val accessible2 = field.isAccessible
                        field.isAccessible = true
                        field[numberPicker] = null
                        field.setAccessible(accessible2)
                        numberPicker.invalidate()
                    } catch (e: Exception) {
                        Log.d("NUMBER_PICKER", "exception: $e")
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("NUMBER_PICKER", "exception: $e")
        }
        // On API 29 and later the public NumberPicker.setTextColor is also called, whatever
        // happened in the reflective path above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setTextColor(color)
        }
    }

    private fun changeDividerColor(picker: NumberPicker, color: Int) {
        try {
            // Replaces the private selection-divider drawable with a solid color drawable; any
            // reflection failure is printed and otherwise ignored.
            val dividerField = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            dividerField.isAccessible = true
            val colorDrawable = ColorDrawable(color)
            dividerField.set(picker, colorDrawable)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
