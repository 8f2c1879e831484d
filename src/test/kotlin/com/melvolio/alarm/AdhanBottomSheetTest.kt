package com.melvolio.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.alarm.model.RingtoneItem
import com.melvolio.alarm.alarm.presenter.RingtoneBottomSheetDialogFragment
import com.melvolio.alarm.application.callbacks.alarm_params.AlarmModuleParams
import com.melvolio.alarm.application.callbacks.alarm_params.RingtoneItemCallback
import com.melvolio.alarm.application.callbacks.alarm_params.alarmModuleParams
import com.melvolio.alarm.application.initialize.AlarmModuleInitializer
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prayer row's adhan sheet: it lists the adhans, and picking "None" turns the alarm off. */
@RunWith(RobolectricTestRunner::class)
class AdhanBottomSheetTest {
    @Test
    fun sheetOpensAndPickingNoneCancelsTheAlarm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CoreApp.appContext = activity.application
        Utils.initPrefs(activity.application)
        Utils.initLocalizationIfNull(activity.application)
        AlarmModuleInitializer.init(activity.application)
        alarmModuleParams = AlarmModuleParams().apply {
            ringtoneItemCallback = object : RingtoneItemCallback {
                override fun getRingtoneItems() = arrayListOf(
                    RingtoneItem("None", "বন্ধ", "None"),
                    RingtoneItem("Azan Makkah.mp3", "মক্কার আযান", "Azan Makkah")
                )
            }
        }
        val helper = SalatAlarmHelper(activity)
        helper.enableDisableAlarm("fajr", "5:10", true, "Azan Makkah.mp3")
        val alarmManager = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(1, alarmManager.scheduledAlarms.size)

        val fajr = NamazItem().apply { key = "fajr"; title = "Fajr" }
        helper.setAlarm(activity, activity.supportFragmentManager, fajr, "5:10", "6:20")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RingtoneBottomSheetDialogFragment>().single()
        val decor = sheet.requireDialog().window!!.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val list = decor.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutRingTone).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }
}
