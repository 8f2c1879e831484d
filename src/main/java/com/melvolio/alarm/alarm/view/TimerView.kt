package com.melvolio.alarm.alarm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The entered time that alarm_time_picker_view shows above its keys. */
class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
