package com.melvolio.app_intro

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Madhab
import com.melvolio.salattime.expectedTime
import com.melvolio.salattime.shownTimes
import org.junit.Assert.assertFalse
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import com.melvolio.R
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.app_intro.auth.RegistrationFragment
import com.melvolio.core_module.app_tour.willShowHomeAppTour
import com.melvolio.core_module.spotlight.SpotlightView
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A first run: the intro's pages are gone through and the place is picked from the app's list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", shadows = [VersesReadFirst::class],
    instrumentedPackages = ["com.dorrovia.tos.quran.necessary"])
class IntroPlaceTest {

    @After
    fun tearDown() = FromHome.close()

    @Test
    fun placePickedInTheIntroGivesTheHomeItsTimes() {
        val intro = next(FromHome.launch()) as AppIntroActivity
        fun page(type: Class<out Fragment>) = intro.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

        tap(page(PrivacyPolicyFragment::class.java).findViewById(R.id.tvNext))
        val language = page(LanguageFragment::class.java)
        tap(shownText(language.findViewById(R.id.recyclerView), "English")!!)
        tap(language.findViewById(R.id.tvNext))

        // The location page: a place from the list (country, then the place, found by the search field).
        tap(page(LocationFragment::class.java).findViewById(R.id.tvManualLocation))
        val places = ShadowDialog.getLatestDialog()
        tap(shownText(places.findViewById<RecyclerView>(R.id.recyclerView), "Bangladesh")!!)
        places.findViewById<EditText>(R.id.etSearch).setText("Rajshahi")
        idle()
        tap(shownText(places.findViewById<RecyclerView>(R.id.recyclerView), "Rajshahi")!!)
        assertEquals("Rajshahi", Utils.getString(intro, "city_name"))

        tap(page(PrayerAlarmFragment::class.java).findViewById(R.id.tvSkip))
        tap(page(RegistrationFragment::class.java).findViewById(R.id.tvSkip))
        val home = next(intro) as PrayerTimesActivity

        // The place is stored, so no location dialog covers the home, now or at the next start.
        fun locationDialogShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvManualkLocation) != null }
        assertFalse(locationDialogShown())
        assertTrue(home.findViewById<TextView>(R.id.tvCity).text.contains("Rajshahi"))
        val fajr = expectedTime("Rajshahi", CalculationMethod.KARACHI.parameters, Madhab.HANAFI) { it.fajr }
        // The notice board shows (see VersesReadFirst).
        assertTrue(home.findViewById<View>(R.id.layoutHomeInfo).isShown)
        // The tour that follows the intro starts 100 ms after the home and draws its first step at
        // once: the board, with real texts, not keys (the home's tiles get none: the tour looks for
        // a categorized menu that this home does not show).
        FromHome.waitFor { !willShowHomeAppTour(home) }
        val decor = home.window.decorView as ViewGroup
        val step = (0 until decor.childCount).map { decor.getChildAt(it) }
            .filterIsInstance<SpotlightView>().single()
        assertEquals(listOf("Notice board",
            "News, notices and reminders from us appear here. Tap a notice to open it."),
            texts(step))
        assertTrue("${shownTimes(home)} should show fajr at $fajr", shownTimes(home).any { it.startsWith(fajr) })

        next(FromHome.launch()) as PrayerTimesActivity
        assertFalse(locationDialogShown())
    }
}

/**
 * The home reads the verses of its card of the day on a worker thread as it starts, and picks the
 * card a moment later: a verse picked before the verses are in hides the card and the notice board
 * around it (the verse is filled in later only where no notice shows). Here the worker is let
 * finish first (20 s at most, and what its callback throws fails the test), so the board shows
 * whichever card is picked.
 */
@Implements(QuranUtils::class)
class VersesReadFirst {
    @RealObject private lateinit var utils: QuranUtils

    @ForType(QuranUtils::class)
    interface Loader {
        @Direct fun loadQuranNotifTask(context: Context, assetPath: String, onLoaded: Runnable?)
    }

    @Implementation
    fun loadQuranNotifTask(context: Context, assetPath: String, onLoaded: Runnable?) {
        val read = CountDownLatch(1)
        var thrown: Throwable? = null
        reflector(Loader::class.java, utils).loadQuranNotifTask(context, assetPath) {
            try { onLoaded?.run() } catch (e: Throwable) { thrown = e } finally { read.countDown() }
        }
        assertTrue("the verses were not read within 20 s", read.await(20, TimeUnit.SECONDS))
        thrown?.let { throw it }
    }
}
