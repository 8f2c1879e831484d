package com.widget

import android.appwidget.AppWidgetManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.Splash
import com.widget.weather.WeatherConfigure
import com.utils.Constants
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's three home-screen widgets, for a place in Dhaka: each draws its prayers with their times, whole and apart, at its least size. */
@RunWith(RobolectricTestRunner::class)
class WidgetPrayerTimesTest {

    @After
    fun tearDown() = FromHome.close()

    /**
     * Each widget put on the home screen after the place was chosen (Dhaka), drawn at its providers' least size, 250x110 dp:
     * widgets 1 and 3 show the dates, each of the five prayers' names with its time and the countdown; widget 2 the place,
     * the dates and the current prayer with its time. Each pair stands whole inside the widget, apart.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachWidgetShowsItsPrayersAtItsLeastSize() {
        FromHome.openHome()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val prayers = listOf(R.id.ivFajarTitle to R.id.ivFajarTime, R.id.ivDhuhrTitle to R.id.ivDhuhrTime, R.id.ivAsarTitle to R.id.ivAsarTime,
            R.id.ivMagribTitle to R.id.ivMagribTime, R.id.ivIshaTitle to R.id.ivIshaTime)
        val shown = listOf(
            Triple(MBWidgetProvider1::class.java, R.layout.layout_app_widget_1, prayers + (R.id.ivDateHijri to R.id.ivDateBng)),
            Triple(MBWidgetProvider2::class.java, R.layout.layout_app_widget_2, listOf(R.id.ivCity to R.id.ivDateBng, R.id.ivDateHijri to R.id.ivSalatTimeText)),
            Triple(MBWidgetProvider3::class.java, R.layout.layout_app_widget_3, prayers + (R.id.ivDateHijriDay to R.id.ivDateHijri)))
        val density = app.resources.displayMetrics.density
        val size = Rect(0, 0, (250 * density).toInt(), (110 * density).toInt())
        // The weather was fetched a moment ago, so widget 2 draws without asking the weather site again.
        Utils.setCalendar(app, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)
        for ((provider, layout, pairs) in shown) {
            val id = widgets.createWidget(provider, layout)
            // A widget is drawn when its update ends.
            assertTrue(FromHome.waitFor { widgets.getViewFor(id).findViewById<ImageView>(R.id.ivBg).drawable != null })
            val widget = widgets.getViewFor(id) as ViewGroup
            widget.measure(View.MeasureSpec.makeMeasureSpec(size.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.height(), View.MeasureSpec.EXACTLY))
            widget.layout(0, 0, size.width(), size.height())
            fun box(viewId: Int) = widget.findViewById<View>(viewId).let { Rect(0, 0, it.width, it.height).apply { widget.offsetDescendantRectToMyCoords(it, this) } }
            if (widget.findViewById<View>(R.id.layoutRemainingPrayerTime) != null) assertTrue("${provider.simpleName}'s countdown", size.contains(box(R.id.layoutRemainingPrayerTime)))
            for ((name, time) in pairs) {
                val (a, b) = box(name) to box(time)
                val where = "${provider.simpleName}: ${app.resources.getResourceEntryName(name)} $a, ${app.resources.getResourceEntryName(time)} $b"
                assertTrue(where, listOf(name, time).all { widget.findViewById<ImageView>(it).drawable != null })
                assertTrue(where, !a.isEmpty && !b.isEmpty && size.contains(a) && size.contains(b))
                assertFalse(where, Rect.intersects(a, b))
            }
        }
    }

    /**
     * Two copies of each widget on the home screen, updated together: a tap on the first's tile
     * still opens the app (Splash), though the second's update made the same intents again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aSecondCopyOfEachWidgetLeavesTheFirstsTapsWorking() {
        FromHome.openHome()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        Utils.setCalendar(app, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)
        val layouts = mapOf(MBWidgetProvider1::class.java to R.layout.layout_app_widget_1,
            MBWidgetProvider2::class.java to R.layout.layout_app_widget_2,
            MBWidgetProvider3::class.java to R.layout.layout_app_widget_3)
        for ((provider, layout) in layouts) {
            // Widget 2 has no app icon; its dua tile opens the app at the duas.
            val tile = if (provider == MBWidgetProvider2::class.java) R.id.ivDua else R.id.ivAppIcon
            val (first, second) = widgets.createWidgets(provider, layout, 2)
            fun drawn(id: Int) = widgets.getViewFor(id).findViewById<ImageView>(R.id.ivBg).drawable
            assertTrue(FromHome.waitFor { drawn(first) != null && drawn(second) != null })
            // The launcher's tap on the first copy's tile, the widget laid out on a phone.
            FromHome.laidOut(widgets.getViewFor(first), 330).findViewById<View>(tile).performClick()
            FromHome.idle()
            val opened = shadowOf(app).nextStartedActivity?.component?.className
            assertEquals(provider.simpleName, Splash::class.java.name, opened)
        }
    }

    /**
     * Widget 2 shows the weather (27°, fetched a moment ago): a tap on the temperature opens the
     * weather settings.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun tappingWidget2sTemperatureOpensTheWeatherSettings() {
        FromHome.openHome()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val weather = """{"main":{"temp":300.15},"weather":[{"id":800}]}"""
        Utils.putString(app, Constants.KEY_WEATHER_DATA, weather)
        Utils.setCalendar(app, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)
        val id = widgets.createWidget(MBWidgetProvider2::class.java, R.layout.layout_app_widget_2)
        val widget = widgets.getViewFor(id)
        assertTrue(FromHome.waitFor { widget.findViewById<ImageView>(R.id.ivBg).drawable != null })
        FromHome.laidOut(widget, 330).findViewById<View>(R.id.ivWeatherTemp).performClick()
        FromHome.idle()
        val opened = shadowOf(app).nextStartedActivity?.component?.className
        assertEquals(WeatherConfigure::class.java.name, opened)
    }
}
