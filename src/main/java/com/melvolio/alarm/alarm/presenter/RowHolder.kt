package com.melvolio.alarm.alarm.presenter

import android.view.View
import com.melvolio.alarm.alarm.model.AlarmValue
import com.melvolio.alarm.databinding.AlarmListRowClassicBinding
import java.text.DateFormatSymbols
import java.util.Calendar

/** The views of one alarm row; [bind] shows an alarm and makes the switch turn it on or off. */
class RowHolder(val binding: AlarmListRowClassicBinding) {
    fun bind(alarm: AlarmValue, onToggle: (Boolean) -> Unit) {
        binding.listRowDigitalClock.updateTime(alarm.hour, alarm.minute)
        binding.listRowLabel.text = alarm.label
        binding.listRowDaysOfWeek.text = days(alarm)
        binding.listRowDaysOfWeek.visibility = if (alarm.daysOfWeek.isRepeatSet) View.VISIBLE else View.GONE
        binding.listRowOnOffSwitch.setOnCheckedChangeListener(null)
        binding.listRowOnOffSwitch.isChecked = alarm.isEnabled
        binding.listRowOnOffSwitch.setOnCheckedChangeListener { _, checked -> onToggle(checked) }
    }

    private fun days(alarm: AlarmValue): String {
        val names = DateFormatSymbols().shortWeekdays
        // Bit 0 is Monday ... bit 6 is Sunday (see DaysOfWeek).
        val week = listOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
        return week.filterIndexed { bit, _ -> alarm.daysOfWeek.coded and (1 shl bit) != 0 }
            .joinToString(", ") { names[it] }
    }
}
