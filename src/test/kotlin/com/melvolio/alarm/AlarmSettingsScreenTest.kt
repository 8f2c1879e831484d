package com.melvolio.alarm

import android.app.Activity
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.alarm.alarm.alarm_permissions.AlarmSettingsScreen
import com.melvolio.FromHome
import com.melvolio.FromHome.layOut
import com.melvolio.alarm.utils.helpers.SimpleItemAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The alarm settings screen (the gear on the adhan sheet) lists the permissions that alarms need;
 * the battery row asks Android and is listed as allowed once it is.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingsScreenTest {
    @After fun stop() = FromHome.close()

    @Test
    fun batteryRowAsksAndIsListedAsAllowedOnceItIs() {
        val (home, decor) = openAdhanSheet("fajr")
        decor.findViewById<View>(R.id.layoutAlarmSettings).performClick()
        val screen = Robolectric.buildActivity(AlarmSettingsScreen::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        val adapter = list.adapter as SimpleItemAdapter
        val battery = adapter.currentList.indexOfFirst { it.action == "battery_optimization" }
        assertFalse(adapter.currentList[battery].isAllow)

        list.findViewHolderForAdapterPosition(battery)!!.itemView.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.intent.action)
        shadowOf(screen.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(screen.packageName, true)
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null)

        // The list's new rows are compared on a background thread before they are shown.
        FromHome.waitFor { adapter.currentList[battery].isAllow }
        assertTrue(adapter.currentList.toString(), adapter.currentList[battery].isAllow)
    }
}
