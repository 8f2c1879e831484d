/*
 * Lets the user snooze one alarm to a chosen time of day. The alarm id comes from the launching
 * intent, and the alarm is looked up through an IAlarmsManager resolved from Koin. When the alarm
 * exists, a time picker is shown, and a picked time snoozes that alarm before the activity closes.
 * The picker subscription is disposed in onPause, so a result that arrives after the activity is
 * paused is dropped. Both finish and back use a fade transition.
 */
package com.zennorex.alarm.presenter

import androidx.fragment.app.FragmentActivity
import com.zennorex.alarm.interfaces.IAlarmsManager
import io.reactivex.disposables.Disposables
import org.koin.core.context.KoinContextHandler

class TransparentActivity : FragmentActivity() {
    /**
     * Starts already disposed, so onPause can dispose it even when no picker was shown.
     */
    private var dialog = Disposables.disposed()
    private val alarms: IAlarmsManager by lazy { KoinContextHandler.get().get<IAlarmsManager>() }

    override fun onResume() {
        super.onResume()

        // Falls back to -1 when the extra is missing. If no alarm matches, no picker is shown.
        val absoluteId = intent.getIntExtra("intent.extra.alarm", -1)
        val alarm = alarms.getAlarm(absoluteId)
        if (alarm != null) {
            val singleMaybe = TimePickerDialogFragment.showTimePicker(supportFragmentManager)

            dialog = singleMaybe
                    .subscribe { hourOfDay ->
                        if (hourOfDay.isPresent) {
                            // The alarm is looked up again at result time, so the snooze is
                            // skipped if it no longer exists.
                            val alarm = alarms.getAlarm(absoluteId)
                            alarm?.snooze(hourOfDay.get().hour, hourOfDay.get().minute)
                        }
                        // Runs whether or not a time was picked.
                        finish()
                    }
        }
    }

    override fun onPause() {
        super.onPause()
        dialog.dispose()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
