package com.melvolio.qibla

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.melvolio.FromHome
import com.melvolio.FromHome.inked
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Home's qibla tile: from the place chosen at the intro (Dhaka) the needle points 277.6° from north (278° and 5172 km shown), on the compass the screen shows. */
@RunWith(RobolectricTestRunner::class)
class QiblaCompassTest {
    @After fun close() = FromHome.close()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsTheDirectionOfTheKaabaFromTheSavedCity() {
        val qibla = FromHome.tapTile(FromHome.openHome(), "qibla")
        assertEquals(QiblaCompassActivity::class.java, qibla.javaClass)

        val degree = qibla.findViewById<TextView>(R.id.tvQiblaDegree).text.toString()
        assertTrue(degree, degree.startsWith(localizedString.qiblaDirectionFromNorth + " " + Utils.getLocalizedNumber("278") + "°"))
        assertTrue(degree, degree.contains(Utils.getLocalizedNumber("5172") + " km"))
        assertEquals("ঢাকা", qibla.findViewById<TextView>(R.id.tvCountryName).text.toString())
        // the compass is on the screen at its size; with no compass reading yet the needle stands at the qibla bearing
        val compass = qibla.findViewById<View>(R.id.rlCompassContainer)
        assertTrue("compass ${compass.width}x${compass.height}", compass.height > 0 && compass.getGlobalVisibleRect(Rect()))
        assertEquals(277.57f, qibla.findViewById<View>(R.id.ivIndicator).rotation, 0.05f)
        // the phone has no compass: the error picture shows
        assertTrue("no compass, no picture", inked(qibla.findViewById(R.id.ivErrorImage)))
    }
}
