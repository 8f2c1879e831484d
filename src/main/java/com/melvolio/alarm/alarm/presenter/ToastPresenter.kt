/*
 * Shows a long toast whenever the store reports that an enabled alarm has been set, but only after
 * the toast has been switched on through enableDisableToast. start subscribes to the store's set
 * events, and each qualifying event goes to popAlarmSetToast. That method shows the fixed message
 * from Constants when the current activity is active and the message is not blank. Otherwise it
 * shows a toast built by formatToast, which turns the time left until the alarm into days, hours
 * and minutes and fills one of the templates in the alarm_set string array.
 */
package com.melvolio.alarm.alarm.presenter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import com.melvolio.alarm.alarm.configuration.Store
import com.melvolio.alarm.alarm.model.AlarmValue
import com.melvolio.alarm.R
import com.melvolio.alarm.application.callbacks.alarm_params.getCurrentActivity
import com.melvolio.alarm.utils.constants.Constants
import com.melvolio.core_module.Utils
import com.melvolio.core_module.isActivityActive

class ToastPresenter(private val store: Store, private val context: Context) {
    
    
    
    /**
     * Starts false, so no toast appears until enableDisableToast(true) has been called; start
     * reads it on every event, so it can be toggled after subscribing.
     */
    private var isShowAlarmToast:Boolean=false
    
    fun enableDisableToast(isShowAlarmToast:Boolean){
        this.isShowAlarmToast=isShowAlarmToast
    }

    fun start() {
		// Each emission is destructured into the alarm and its trigger time in epoch milliseconds.
		store.sets().subscribe { (alarm: AlarmValue, time: Long) ->
            if (alarm.isEnabled && isShowAlarmToast) {
                popAlarmSetToast(context, time)
            }
        }
	}
	
	private fun popAlarmSetToast(context: Context, timeInMillis: Long) {
        val currentActivity = getCurrentActivity()
        // Check if current activity is visible
        if (currentActivity.isActivityActive() && !Constants.ALARM_SET_TOAST_MESSAGE.isBlank()) {
            Log.d("DREG_ALARM_MESSAGE", "ALARM_SET_TOAST_MESSAGE: ${Constants.ALARM_SET_TOAST_MESSAGE}")
            Utils.showToast(currentActivity, Constants.ALARM_SET_TOAST_MESSAGE, Toast.LENGTH_LONG)
        } else {
            // Fallback text counts down from now to the trigger time, with a localized suffix
            // appended.
            val text: String = formatToast(context, timeInMillis)
            Log.d("DREG_ALARM_MESSAGE", "toastText: $text")
            Utils.showToast(context, text + com.melvolio.core_module.localization.Constants.localizedString.extra_alarm_toast, Toast.LENGTH_LONG)
        }
        
        
	}
	
	private fun formatToast(context: Context, timeInMillis: Long): String {
		// Example: a delta of 90,061,000 ms gives hours 25, minutes 1501 % 60 = 1, days 1 and
		// remainingHours 1.
		val delta = timeInMillis - System.currentTimeMillis()
		val hours = delta / (1000 * 60 * 60)
		val minutes = delta / (1000 * 60) % 60
		val days = hours / 24
		val remainingHours = hours % 24
		
		val dayString = when {
			days == 0L  -> ""
			days == 1L  -> context.getString(R.string.day)
			else        -> context.getString(R.string.days, days.toString())
		}
		val minuteString = when {
			minutes.toInt() == 0 -> ""
			minutes.toInt() == 1 -> context.getString(R.string.minute)
			else                 -> context.getString(R.string.minutes, minutes.toString())
		}
		val hourString = when {
			remainingHours.toInt() == 0 -> ""
			remainingHours.toInt() == 1 -> context.getString(R.string.hour)
			else                        -> context.getString(R.string.hours, remainingHours.toString())
		}
		
		// A trigger time in the past makes every part zero or negative, so no flag is set and
		// index 0 is used.
		val daysUsed = days > 0
		val hoursUsed = remainingHours > 0
		val minutesUsed = minutes > 0
		
		// Picks a template index from the three flags. In the example above all three are set, so
		// the index is 7. With 2 h 30 min left, only hours and minutes are set, so the index is 6.
		val format =
			  when {
				  daysUsed && !hoursUsed && !minutesUsed -> 1
				  !daysUsed && hoursUsed && !minutesUsed -> 2
				  daysUsed && hoursUsed && !minutesUsed  -> 3
				  !daysUsed && !hoursUsed && minutesUsed -> 4
				  daysUsed && !hoursUsed && minutesUsed  -> 5
				  !daysUsed && hoursUsed && minutesUsed  -> 6
				  daysUsed && hoursUsed && minutesUsed   -> 7
				  else                                   -> 0
			  }
		
		// The array needs at least eight entries, indexed 0 to 7.
		val strings = context.resources.getStringArray(R.array.alarm_set)
		
		// Every template receives the day, hour and minute strings in that order, and an unused
		// part is passed as an empty string.
		return String.format(strings[format], dayString, hourString, minuteString)
	}
}
