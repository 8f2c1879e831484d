package com.widget

import android.appwidget.AppWidgetManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.melvolio.R
import com.utils.Utils
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Widget 1 on the home screen, for a place in Dhaka: each of the five prayers gets its time drawn. */
@RunWith(RobolectricTestRunner::class)
class WidgetPrayerTimesTest {

    @Test
    fun widgetShowsThePrayerTimes() {
        val app = RuntimeEnvironment.getApplication()
        Utils.putString(app, "country_code", "BD")
        Utils.putString(app, "city_name", "Dhaka")
        Utils.putString(app, "timezone", "Asia/Dhaka")
        Utils.putString(app, "calc_method", "Karachi")
        Utils.putFloat(app, "lat", 23.8103f)
        Utils.putFloat(app, "lng", 90.4125f)

        val widgetManager = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgetManager.createWidget(MBWidgetProvider1::class.java, R.layout.layout_app_widget_1)
        val view = widgetManager.getViewFor(widgetId)

        for (id in listOf(R.id.ivFajarTime, R.id.ivDhuhrTime, R.id.ivAsarTime, R.id.ivMagribTime, R.id.ivIshaTime)) {
            val drawable = view.findViewById<ImageView>(id).drawable
            assertNotNull(drawable)
            assertTrue((drawable as BitmapDrawable).bitmap.width > 0)
        }
        assertNotNull(view.findViewById<ImageView>(R.id.ivFajarTitle).drawable)
    }
}
