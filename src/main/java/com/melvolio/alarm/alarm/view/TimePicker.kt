package com.melvolio.alarm.alarm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The keypad time picker that alarm_time_picker_dialog holds. */
class TimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
