/*
 * Checks that Splash, when opened from a widget, sends the user to the intro on a first run and to
 * the prayer-times home once the "is_first_launch" preference holds "yes", and that it forwards
 * the widget bundle extra both times. The order of steps matters: the first Splash is built before
 * the preference is written, so the same intent gives two different targets.
 */
package com.melvolio

import android.content.Intent
import com.melvolio.app_intro.AppIntroActivity
import com.melvolio.muslim_bangla.application.MuslimBanglaApp
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Constants
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's Application, then Splash opened by a widget with its bundle. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun splashOpensTheIntroOnTheFirstRunAndTheHomeAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        // The runner creates the Application that the manifest names, so checking its class first
        // shows the app's startup ran before Splash is built.
        assertTrue(app is MuslimBanglaApp)
        val widget = Intent(app, Splash::class.java).putExtra(Constants.KEY_WIDGET_BUNDLE, Constants.BUNDLE_QURAN)

        // setup() drives Splash through create, start and resume, and the activity it started is
        // read back from its shadow as an Intent.
        val first = shadowOf(Robolectric.buildActivity(Splash::class.java, widget).setup().get()).nextStartedActivity
        assertEquals(AppIntroActivity::class.java.name, first.component?.className)
        assertEquals(Constants.BUNDLE_QURAN, first.getStringExtra(Constants.KEY_WIDGET_BUNDLE))

        // What the home screen keeps on its first opening.
        Utils.putString(app, "is_first_launch", "yes")
        // A fresh Splash reads the same preferences that were just written, so only that one value
        // decides the new target.
        val next = shadowOf(Robolectric.buildActivity(Splash::class.java, widget).setup().get()).nextStartedActivity
        assertEquals(PrayerTimesActivity::class.java.name, next.component?.className)
        assertEquals(Constants.BUNDLE_QURAN, next.getStringExtra(Constants.KEY_WIDGET_BUNDLE))
    }
}
