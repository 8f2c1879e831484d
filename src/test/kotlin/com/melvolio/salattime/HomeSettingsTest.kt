/*
 * Drives the home screen under Robolectric and checks each action against a result worked out
 * apart from the app. shownTimes reads the times the home lists, and expectedTime computes the
 * same prayer with the adhan library from the place's stored coordinates and time zone. So a test
 * changes a setting through the UI, then looks for the computed time among the listed ones. Every
 * test starts from FromHome.openHome, and tearDown calls FromHome.close after each one.
 */
package com.melvolio.salattime

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.google.android.material.tabs.TabLayout
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.namajinfo.NamajInfoActivity
import com.melvolio.notice.notification.ConfigNotificationActivity
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The day's times as the home lists them ("More" shows the list). */
fun shownTimes(home: PrayerTimesActivity): List<String> {
    val rows = home.findViewById<RecyclerView>(R.id.rvPrayerTimes)
    // When the list is hidden, the "More" label is tapped once to show it; on a later call the
    // list is already shown, so nothing is tapped.
    if (!rows.isShown) tap(home.findViewById(R.id.tvMorePrayer))
    // Only rows attached to the RecyclerView are read, so times scrolled out of view are not
    // returned; a row without a tvNamazTime is dropped by mapNotNull.
    return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tvNamazTime)?.text?.toString() }
}

/** A prayer's time as the home writes it, from the adhan library for [place]. */
fun expectedTime(place: String, method: CalculationParameters, madhab: Madhab, prayer: (PrayerTimes) -> Date): String {
    val db = PrayerTimeDbAccessor(RuntimeEnvironment.getApplication())
    // Searches the places of BD, SA and GB in that order and takes the first whose main or other
    // name equals place; a name found in none makes first throw NoSuchElementException.
    val city = listOf("BD", "SA", "GB").flatMap { db.getAllCities(it, 0, "-1")!! }.first { place == it.placeName || place == it.placeNameOther }
    val today = Calendar.getInstance()
    // Calendar.MONTH counts from 0, so 1 is added for DateComponents, whose months count from 1.
    val day = DateComponents(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
    // apply sets madhab on the parameters object passed in, so the caller's object is changed as
    // well as used.
    val times = PrayerTimes(Coordinates(city.latitude, city.longitude), day, method.apply { this.madhab = madhab })
    // "K" gives the hour from 0 to 11 without padding, in the city's own time zone; the "0" added
    // below turns 4:37 into 04:37.
    val format = SimpleDateFormat("K:mm", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone(city.timeZoneStr) }
    return Utils.getLocalizedNumber("0" + format.format(prayer(times)))
}

/** The home's jobs from its header and its list of times. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeSettingsTest {

    @After
    fun tearDown() = FromHome.close()

    @Test
    fun placePickedFromTheHomeGivesItsTimes() {
        // An English user, who picks from the list of places by their English names.
        val home = FromHome.openHome(language = "en")
        // The city label opens a dialog whose manual-location option then opens the place picker,
        // which is read as the latest dialog.
        tap(home.findViewById(R.id.tvCity))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvManualkLocation))
        val places = ShadowDialog.getLatestDialog()
        tap(shownText(places.findViewById(R.id.recyclerView), "Bangladesh")!!)
        // Typing "Syl" filters the list; idle runs before the search so the filtered rows are the
        // ones looked through.
        places.findViewById<EditText>(R.id.etSearch).setText("Syl")
        idle()
        tap(shownText(places.findViewById(R.id.recyclerView), "Sylhet")!!)

        assertTrue(home.findViewById<TextView>(R.id.tvCity).text.contains("Sylhet"))
        // Karachi parameters with the Hanafi madhab are what this test expects for a place in
        // Bangladesh; startsWith lets a row carry more text after the time.
        val fajr = expectedTime("Sylhet", CalculationMethod.KARACHI.parameters, Madhab.HANAFI) { it.fajr }
        assertTrue("${shownTimes(home)} should show fajr at $fajr", shownTimes(home).any { it.startsWith(fajr) })
    }

    @Test
    fun madhabChosenInTheSalatSettingsMovesAsr() {
        val home = FromHome.openHome()
        // Called only so the list is shown before the settings arrow is tapped; its result is not
        // used.
        shownTimes(home)
        tap(home.findViewById(R.id.ivSalatSettingsArrow))
        // The settings sheet is the last DialogFragment; tapping the Asr row adds another, which
        // is why the choices are taken as the last one again.
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        tap(sheet.findViewById(R.id.tv_asr_method))
        val choices = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        tap(shownText(choices.findViewById(R.id.recyclerView), localizedString.methodShafii)!!)
        assertEquals(localizedString.methodShafii, sheet.findViewById<TextView>(R.id.tv_asr_method).text.toString())
        // Cancelling every dialog fragment and idling brings the home back before its list is read
        // again.
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
        idle()

        // Dhaka with Karachi parameters is the place and method this test expects openHome to
        // start with; only the madhab changes.
        val asr = expectedTime("Dhaka", CalculationMethod.KARACHI.parameters, Madhab.SHAFI) { it.asr }
        assertTrue("${shownTimes(home)} should show asr at $asr", shownTimes(home).any { it.startsWith(asr) })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun salatSettingsMasayelCardOpensTheSalatInfo() {
        val home = FromHome.openHome()
        shownTimes(home)
        tap(home.findViewById(R.id.ivSalatSettingsArrow))
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        tap(shownText(sheet, localizedString.salatImportantMasayel)!!)
        // The card must start NamajInfoActivity straight from the home, since the home's next
        // started activity is the one checked.
        assertEquals(NamajInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** The salat info turned (re-created) on its fajayel tab comes back showing that tab's text. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun salatInfoTurnedOnItsSecondTabShowsItAgain() {
        val home = FromHome.openHome()
        shownTimes(home)
        tap(home.findViewById(R.id.ivSalatSettingsArrow))
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        tap(shownText(sheet.requireView(), localizedString.salatImportantMasayel)!!)
        val controller = FromHome.nextController(home)
        // Index 1 is the second tab; clicking its view selects it before the activity is
        // recreated.
        controller.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        idle()
        controller.recreate()
        idle()
        val screen = controller.get()
        val fajayel = PrayerTimeDbAccessor(screen).allNamajInfos!!
            .first { !it.fajayel.isNullOrEmpty() }.fajayel
        val pager = FromHome.laidOut(screen.findViewById<ViewPager2>(R.id.viewPager2), 4000)
        idle()
        assertTrue(FromHome.texts(pager).toString(), FromHome.texts(pager).contains(fajayel))
    }

    @Test
    fun calculationMethodChosenInTheSalatSettingsMovesIsha() {
        val home = FromHome.openHome("Riyadh", "SA")
        shownTimes(home)
        tap(home.findViewById(R.id.ivSalatSettingsArrow))
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        // The method follows the place until the default settings are turned off.
        tap(sheet.findViewById(R.id.tvDefaultSettings))
        tap(sheet.findViewById(R.id.tv_calc_method))
        // The method list is in a plain dialog, not a fragment, so it is found through
        // ShadowDialog.
        tap(shownText(ShadowDialog.getLatestDialog().findViewById(R.id.rvMasayelHintItem), "Muslim World League (MWL)")!!)
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
        idle()

        assertEquals("MWL", Utils.getString(home, "calc_method"))
        // Isha is expected from Muslim World League parameters with the Shafi madhab for Riyadh.
        val isha = expectedTime("Riyadh", CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters, Madhab.SHAFI) { it.isha }
        assertTrue("${shownTimes(home)} should show isha at $isha", shownTimes(home).any { it.startsWith(isha) })
    }

    @Test
    fun bellOpensTheNotificationCentre() {
        val home = FromHome.openHome()
        // The bell is looked up inside layoutDateCityBell, so this layout's ivNotifications is the
        // one tapped.
        val bell = home.findViewById<View>(R.id.layoutDateCityBell).findViewById<View>(R.id.ivNotifications)
        tap(bell)
        assertEquals(ConfigNotificationActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
