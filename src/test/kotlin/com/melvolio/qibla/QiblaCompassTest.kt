package com.melvolio.qibla

import android.content.Intent
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's qibla entry: from the saved city (Dhaka) the needle points 277.6° from north (278° shown), and the screen says so. */
@RunWith(RobolectricTestRunner::class)
class QiblaCompassTest {
    @Test
    fun showsTheDirectionOfTheKaabaFromTheSavedCity() {
        val app = RuntimeEnvironment.getApplication()
        Utils.putFloat(app, "lat", 23.8103f)
        Utils.putFloat(app, "lng", 90.4125f)
        Utils.putString(app, "city_name", "Dhaka")

        val activity = Robolectric.buildActivity(QiblaCompassActivity::class.java, Intent(app, QiblaCompassActivity::class.java))
            .setup().get()

        val degree = activity.findViewById<android.widget.TextView>(R.id.tvQiblaDegree).text.toString()
        assertTrue(degree, degree.startsWith(localizedString.qiblaDirectionFromNorth + " " + Utils.getLocalizedNumber("278") + "°"))
        assertEquals("Dhaka", activity.findViewById<android.widget.TextView>(R.id.tvCountryName).text.toString())
        // no compass reading yet: the needle stands at the qibla bearing from north
        assertEquals(277.57f, activity.findViewById<android.view.View>(R.id.ivIndicator).rotation, 0.05f)
    }
}
