package com.melvolio.notice

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.updateMyNotificationPref
import com.melvolio.question.signIn
import com.melvolio.salattime.shownTimes
import com.melvolio.zakat.ZakatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home's notice bar shows the notices of the country config that the home fetches, and a tapped notice opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeNoticeTest {

    @After fun stop() = FromHome.close()

    @Test
    fun servedNoticeShowsAndOpensItsScreen() {
        FromHome.startBackend()
        val home = FromHome.openHome()
        val notices = home.findViewById<View>(R.id.layoutHomeInfo).findViewById<ViewPager2>(R.id.viewPagerNotifs)
        // The served sadaqah notice comes first (sticky); the user swipes to the next one.
        assertTrue(FromHome.waitFor { (notices.adapter?.itemCount ?: 0) == 2 })
        notices.currentItem = 1
        FromHome.idle()

        // a text notice: its title and message read on its card, at 4.5:1 or more
        val title = FromHome.shownText(notices, "যাকাত হিসাব করুন")!!
        val card = generateSequence(title as View) { it.parent as? View }.filterIsInstance<CardView>().first()
        for (text in listOf(title, card.findViewById<TextView>(R.id.tvNotifMessage)))
            assertTrue(text.isShown && ColorUtils.calculateContrast(text.currentTextColor, card.cardBackgroundColor.defaultColor) >= 4.5)
        FromHome.tap(title)
        assertTrue(FromHome.next(home) is ZakatActivity)
    }

    /** With two notices counted on the bell (the country config's and the user's own), the place name still shows and opens the place choice. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun placeNameShowsBesideTheCountedBell() {
        FromHome.startBackend()
        RuntimeEnvironment.getApplication().run { signIn(this); updateMyNotificationPref() }
        val home = FromHome.openHome()
        val notices = home.findViewById<View>(R.id.layoutHomeInfo).findViewById<ViewPager2>(R.id.viewPagerNotifs)
        assertTrue(FromHome.waitFor { (notices.adapter?.itemCount ?: 0) == 2 })
        // A salat setting changed: the sheet, once closed, redraws the home and the bell's counters.
        shownTimes(home)
        FromHome.tap(home.findViewById(R.id.ivSalatSettingsArrow))
        FromHome.tap(home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById(R.id.tv_asr_method))
        val choices = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        FromHome.tap(FromHome.shownText(choices.findViewById(R.id.recyclerView), localizedString.methodShafii)!!)
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
        FromHome.idle()
        val bell = home.findViewById<View>(R.id.layoutDateCityBell)
        assertTrue(listOf(R.id.tvNotificationCounter1, R.id.tvNotificationCounter2).all { bell.findViewById<View>(it).isShown })

        val city = home.findViewById<TextView>(R.id.tvCity)
        assertTrue(city.text.isNotBlank())
        FromHome.tap(city)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvManualkLocation).isShown)
    }
}
