package com.melvolio.notice

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.updateMyNotificationPref
import com.melvolio.question.signIn
import com.melvolio.salattime.shownTimes
import com.melvolio.webview.WebviewActivity
import com.melvolio.zakat.ZakatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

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

    /** A served notice that links to a developer's Play Store page (no app id) opens that page. */
    @Test
    fun storePageNoticeOpensThePage() {
        val link = "https://play.google.com/store/apps/dev?id=1000000000000000001"
        // The stand-in's data with one more notice, as the server would serve it.
        val data = Files.createTempDirectory("backend").toFile()
        File("stubs/backend/data").listFiles { f -> f.name.endsWith(".json") }!!
            .forEach { it.copyTo(File(data, it.name)) }
        val file = File(data, "notices.json")
        val notices = JsonParser.parseString(file.readText()).asJsonObject
        notices.getAsJsonArray("notices").add(JsonParser.parseString("""{"id": 102,
            "title": "আমাদের অ্যাপসমূহ", "message": "আমাদের সব অ্যাপ এক জায়গায়।",
            "notice_type": "url", "url": "$link", "image": null, "image_type": "text",
            "device_type": "all", "android_app_version": "all", "android_api_level": "all",
            "status": true, "sticky": false, "created_at": "2024-04-01 09:00:00",
            "updated_at": "2024-04-01 09:00:00"}"""))
        file.writeText(notices.toString())
        System.setProperty("backend.data", data.path)
        try { FromHome.startBackend() } finally { System.clearProperty("backend.data") }

        val home = FromHome.openHome()
        val pager = home.findViewById<View>(R.id.layoutHomeInfo)
            .findViewById<ViewPager2>(R.id.viewPagerNotifs)
        assertTrue(FromHome.waitFor { (pager.adapter?.itemCount ?: 0) == 3 })
        val title = (0 until 3).firstNotNullOf { page ->
            pager.currentItem = page
            FromHome.idle()
            FromHome.shownText(pager, "আমাদের অ্যাপসমূহ")
        }
        FromHome.tap(title)
        val page = FromHome.next(home)
        assertTrue(page is WebviewActivity)
        assertEquals(link, page.intent.getStringExtra("url"))
    }
}
