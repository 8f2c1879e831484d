/*
 * Sets one fajr adhan alarm, then goes from SettingsActivity's Up action to AlarmsListActivity,
 * following the intent that SettingsActivity started. The list must show that single alarm with
 * its time and a checked switch. Turning the switch off must leave AlarmManager with no scheduled
 * alarms.
 */
package com.melvolio.alarm

import android.app.AlarmManager
import android.content.Context
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melvolio.alarm.alarm.presenter.AlarmsListActivity
import com.melvolio.alarm.alarm.presenter.SettingsActivity
import com.melvolio.alarm.application.initialize.AlarmModuleInitializer
import com.melvolio.core_module.CoreApp
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Up in the alarm settings opens the list of set alarms; a row shows the engine's alarm and its switch turns it off. */
@RunWith(RobolectricTestRunner::class)
class AlarmsListTest {
    @Test
    fun settingsUpOpensListOfSetAlarms() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        AlarmModuleInitializer.init(app)
        // This is the same helper call the home's prayer row uses; it gives the list exactly one
        // alarm to show.
        SalatAlarmHelper(app).enableDisableAlarm("fajr", "5:10", true, "Azan Makkah.mp3")

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A RoboMenuItem with android.R.id.home acts like a tap on the action bar's Up button.
        settings.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(AlarmsListActivity::class.java.name, intent.component?.className)

        val list = Robolectric.buildActivity(AlarmsListActivity::class.java, intent).setup().get()
            .findViewById<ListView>(R.id.list_fragment_list)
        // The count asserts that the list shows exactly the one alarm that was set.
        assertEquals(1, list.adapter.count)
        // The row is built straight from the adapter with no recycled view, so it needs no layout
        // pass.
        val row = list.adapter.getView(0, null, list)
        // endsWith checks the time whatever text comes before it in the clock view.
        assertTrue(row.findViewById<TextView>(R.id.digital_clock_time).text.toString().endsWith("5:10"))
        val switch = row.findViewById<SwitchCompat>(R.id.list_row_on_off_switch)
        assertTrue(switch.isChecked)
        // Switching off cancels the alarm itself, not only the row's state, so AlarmManager ends
        // up empty.
        switch.performClick()
        val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }
}
