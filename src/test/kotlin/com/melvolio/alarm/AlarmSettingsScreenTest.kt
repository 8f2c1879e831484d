package com.melvolio.alarm

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.alarm.alarm.alarm_permissions.AlarmSettingsScreen
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The alarm settings screen (the gear on the adhan sheet) lists the permissions that alarms need. */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingsScreenTest {
    @Test
    fun listsBatteryOptimization() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        Utils.initPrefs(app)
        Utils.initLocalizationIfNull(app)

        val activity = Robolectric.buildActivity(AlarmSettingsScreen::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Ignore Battery Optimization", title.text.toString())
    }
}
