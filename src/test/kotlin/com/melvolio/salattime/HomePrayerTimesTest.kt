package com.melvolio.salattime

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.tasbih.TasbihActivity
import com.utils.Constants
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The home screen for the place chosen from the place list (Dhaka): today's times, the menu. */
@RunWith(RobolectricTestRunner::class)
class HomePrayerTimesTest {
    /** Chooses Dhaka from the place list as the place picker does, then starts the app's launcher (from a widget's tile when given). */
    private fun openHome(widgetTile: String? = null): PrayerTimesActivity {
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        // On a device the manifest's androidx.startup provider starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(picker.application, Configuration.Builder().build())
        val db = PrayerTimeDbAccessor(picker)
        val dhaka = db.getAllCities("BD", 0, "-1")!!.first { it.placeName == "Dhaka" }
        Utils.setTimesElement(picker, db.getAllPrayerValues(dhaka))
        Utils.putString(picker, "is_first_launch", "yes")

        // A widget's tile opens Splash with its bundle and the open time (MBWidgetProvider1.getPendingIntent).
        val launch = Intent(picker.application, Splash::class.java)
        widgetTile?.let { launch.putExtra(Constants.KEY_WIDGET_BUNDLE, it).putExtra(Constants.KEY_OPEN_TIME, System.currentTimeMillis()) }
        val splash = Robolectric.buildActivity(Splash::class.java, launch).setup().get()
        val home = Robolectric.buildActivity(PrayerTimesActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun homeShowsTodaysFajrForTheChosenPlace() {
        val home = openHome()
        // The home opens with the current and next prayer; "More" opens the day's list.
        assertTrue(home.findViewById<View>(R.id.tvFirstPrayer).isShown)
        home.findViewById<View>(R.id.tvMorePrayer).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val today = Calendar.getInstance()
        val day = DateComponents(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        val params = CalculationMethod.KARACHI.parameters.apply { madhab = Madhab.HANAFI }
        val fajr = PrayerTimes(Coordinates(23.8103, 90.4125), day, params).fajr
        val expected = SimpleDateFormat("K:mm", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("Asia/Dhaka") }.format(fajr)

        val rows = home.findViewById<RecyclerView>(R.id.rvPrayerTimes)
        val shown = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvNamazTime).text.toString() }
        // In the app's language: Bangla digits by default.
        val fajrShown = Utils.getLocalizedNumber("0$expected")
        assertTrue("$shown should show fajr at $fajrShown", shown.any { it.startsWith(fajrShown) })
    }

    /** The home menu: the tasbih tile opens the tasbih screen. */
    @Test
    fun menuTileOpensItsScreen() {
        val home = openHome()
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        val position = home.homeDatas.indexOfFirst { it.key == "tasbih" }
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(TasbihActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** A widget's tasbih tile: Splash hands its bundle to the home, which opens the tasbih screen. */
    @Test
    fun widgetTileOpensItsScreen() {
        val home = openHome(Constants.BUNDLE_TASBIH)
        assertEquals(TasbihActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
