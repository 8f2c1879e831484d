package com.melvolio.salattime

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.FromHome
import com.melvolio.FromHome.tap
import com.melvolio.R
import com.melvolio.app_intro.VersesReadFirst
import com.melvolio.core_module.Utils.getString
import com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.sign_in_helper.CustomerData
import com.melvolio.core_module.sign_in_helper.LoginData
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.core_module.theme.THEME_DARK
import com.melvolio.core_module.theme.THEME_LIGHT
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.dua.room_db.DuaDbAccessor
import com.melvolio.feedback.FeedbackActivity
import com.melvolio.tasbih.TasbihActivity
import com.notification.quran_dua.model.DuaNotification
import com.utils.Constants
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The home screen for the place chosen from the place list (Dhaka): today's times, the menu. */
@RunWith(RobolectricTestRunner::class)
class HomePrayerTimesTest {

    @After
    fun tearDown() = FromHome.close()

    @Test
    fun homeShowsTodaysFajrForTheChosenPlace() {
        val home = FromHome.openHome()
        // The app runs under its own id: a fresh install starts in Bangla, and the home shows no banner for this app.
        assertEquals("com.melvolio.namajtime", home.packageName)
        assertEquals("bn", getString(home, PREFS_LANGUAGE_CODE))
        assertEquals(View.GONE, home.findViewById<View>(R.id.bannerLayout).visibility)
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

    /** The home menu: each tile opens the screen its key names (permissions granted, location on, a signed-in user for the quiz). */
    @Test
    fun everyMenuTileOpensItsScreen() {
        val m = "com.melvolio."
        val expected = mapOf(
            "quran" to "com.dorrovia.tos.quran.new_design.NewQuranHome", "printed_quran" to "com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity",
            "hadith" to "${m}hadith_module.books.HadithBookListActivity", "dua" to "${m}dua.DuaActivity", "salat" to null,
            "qibla" to "${m}qibla.QiblaCompassActivity", "tasbih" to "${m}tasbih.TasbihActivity", "namaz_shikkha" to "${m}namaj_shikkha.LearnSalatActivity",
            "learn_quran" to "${m}makhraj.makhraj_activity.AllLearnQuranActivity", "kitab" to "${m}book_module.KitabActivity",
            "masayala" to "${m}question.QuestionListActivity", "calendar" to "${m}calendar.CalendarActivity",
            "important_days" to "${m}importantdays.ImportantAndHolidaysActivity", "ramadan" to "${m}ramadan.RamadanActivity", "hajj" to "${m}hajj.HajjActivity",
            "zakat" to "${m}zakat_calculator.ZakatActivity", "names_99" to "${m}asma_ul_husna.AllahNameListActivity",
            "mosque" to "${m}nearest_mosque.MosqueFinderActivity", "article" to "${m}webview.WebviewActivity", "boyan" to "${m}webview.WebviewActivity",
            "islamic_live" to "${m}webview.WebviewActivity", "sunnah" to "${m}webview.dist.DistViewActivity",
            "islamic_name" to "${m}webview.dist.DistViewActivity", "quiz" to "${m}webview.dist.DistViewActivity",
            "donate" to "${m}donation.DonationActivity", "other" to "${m}settings_screen.SettingsActivity")
        val app = RuntimeEnvironment.getApplication()
        app.setUserResponse(UserResponse(LoginData(customer = CustomerData(fullName = "Demo User", email = "demo@user.example"), token = "demo-user-token")))
        shadowOf(app).grantPermissions(*Constants.STORAGE_PERMISSIONS, *Constants.LOCATION_PERMISSIONS, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = FromHome.openHome()
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        val mismatches = home.homeDatas.mapIndexedNotNull { position, item ->
            val opened = runCatching {
                menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(home).nextStartedActivity?.component?.className
            }.getOrElse { it.toString() }
            "${item.key}: $opened".takeIf { opened != expected[item.key] }
        }
        assertEquals("keys ${home.homeDatas.map { it.key }}", expected.keys.toList(), home.homeDatas.map { it.key })
        assertTrue("tiles that open another screen than their key names: $mismatches", mismatches.isEmpty())
    }

    /** Every fifth start the home asks for a rating three seconds after it opens; one star leads a signed-in user to the feedback. */
    @Test
    fun oneStarInTheRatingDialogOpensTheFeedback() {
        val app = RuntimeEnvironment.getApplication()
        app.setUserResponse(UserResponse(LoginData(customer = CustomerData(fullName = "Demo User", email = "demo@user.example"), token = "demo-user-token")))
        setPrefValue(app, "KEY_RATING_COUNT", 4) // the app has been started four times before
        val home = FromHome.openHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        val stars = rating.findViewById<ViewGroup>(R.id.ratingBar)
        assertEquals(5, stars.childCount)
        tap(stars.getChildAt(0))
        tap(rating.findViewById(R.id.tvRate))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** A widget's tasbih tile: Splash hands its bundle to the home, which opens the tasbih screen. */
    @Test
    fun widgetTileOpensItsScreen() {
        val home = FromHome.openHome(widgetTile = Constants.BUNDLE_TASBIH)
        assertEquals(TasbihActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /**
     * The strip of the current and next prayer reads on the masjid picture that the home tints and
     * stretches behind it: at least 4.5:1 on every pixel drawn behind its text, in either theme.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun prayerStripReadsOnItsMasjid() {
        // Dark first, so that the process keeps the light colours that the other tests read.
        for (theme in listOf(THEME_DARK, THEME_LIGHT)) {
            // As the user left it; the app rebuilds its colours when the theme changes.
            changeTheme(RuntimeEnvironment.getApplication(), theme)
            com.melvolio.core_module.theme.ColorUtils()
                .forceInitColorModel(RuntimeEnvironment.getApplication())
            val home = FromHome.openHome()
            val texts = listOf(R.id.tvFirstPrayer, R.id.tvLastPrayer)
                .map { home.findViewById<TextView>(it) }
            // Each line has its room on the strip.
            val boxes = texts.map { text ->
                Rect().also { assertTrue("$theme: ${text.text}", text.getGlobalVisibleRect(it)) }
            }
            // What the screen draws behind the texts: the masjid, tinted, on the home's background.
            texts.forEach { it.visibility = View.INVISIBLE }
            val screen = home.window.decorView
            val drawn = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
                .also { screen.draw(Canvas(it)) }
            for ((text, box) in texts.zip(boxes)) {
                val (w, h) = box.width() to box.height()
                val behind = IntArray(w * h)
                    .also { drawn.getPixels(it, 0, w, box.left, box.top, w, h) }
                val worst = behind.minOf { ColorUtils.calculateContrast(text.currentTextColor, it) }
                assertTrue("$theme: ${text.text} reads $worst:1", worst >= 4.5)
            }
            FromHome.close()
        }
    }

    /** A Bangla user's home shows the Bangla and the Hijri date on a phone, each whole, neither over the other. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bothDatesReadWhole() {
        val home = FromHome.openHome()
        val boxes = listOf(R.id.bangladatetextAll, R.id.hijridatetext_all).map { id ->
            val date = home.findViewById<TextView>(id)
            val shown = Rect()
            assertTrue(date.text.isNotBlank() && date.getGlobalVisibleRect(shown))
            val text = date.layout
            val room = date.width - date.totalPaddingLeft - date.totalPaddingRight
            val where = "${date.text}: shown $shown of ${date.width}x${date.height}"
            assertTrue(where, date.width > 0 && shown.width() == date.width && shown.height() == date.height)
            assertTrue(where, text.height <= date.height - date.totalPaddingTop - date.totalPaddingBottom)
            assertTrue(where, (0 until text.lineCount).all { text.getEllipsisCount(it) == 0 && text.getLineWidth(it) <= room })
            shown
        }
        assertFalse("the dates overlap: $boxes", Rect.intersects(boxes[0], boxes[1]))
    }

    /**
     * The card of the day with a dua: its heading is the title of the dua whose text it shows.
     * Next is tapped until each dua of the card's list (notif_dua.json) has shown.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [VersesReadFirst::class],
        instrumentedPackages = ["com.dorrovia.tos.quran.necessary"])
    fun todayDuaHeadingNamesTheDuaItShows() {
        val home = FromHome.openHome()
        val card = home.findViewById<View>(R.id.layoutToday)
        val listed = Gson().fromJson<List<DuaNotification>>(
            Utils.loadFromAsset(home, "json_files/notif_dua.json"),
            object : TypeToken<List<DuaNotification>>() {}.type)
        val db = DuaDbAccessor(home)
        val byText = listed.map { db.getDuaById(it.duaId.toString()) }.associateBy { it.meaning }
        val seen = mutableSetOf<String>()
        for (i in 0 until 200) {
            val dua = byText[card.findViewById<TextView>(R.id.tvTodayAmal).text.toString()]
            if (dua != null) {
                val heading = card.findViewById<TextView>(R.id.tvTodayAmalTitle)
                assertEquals(dua.meaning, dua.title, heading.text.toString())
                seen += dua.id
            }
            if (seen.size == listed.size) break
            tap(card.findViewById(R.id.layoutTodayNext))
        }
        assertEquals(listed.map { it.duaId.toString() }.toSet(), seen)
    }

    /**
     * The card of the day (a verse or a dua, see VersesReadFirst) draws an icon by its heading and
     * by each action; a tap on bookmark draws the marked icon in place of the unmarked one.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [VersesReadFirst::class],
        instrumentedPackages = ["com.dorrovia.tos.quran.necessary"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun todayCardDrawsItsIcons() {
        val card = FromHome.openHome().findViewById<View>(R.id.layoutToday)
        fun drawn(id: Int): Bitmap {
            val icon = card.findViewById<ImageView>(id)
            val where = "${icon.resources.getResourceEntryName(id)}: ${icon.width}x${icon.height}"
            assertTrue(where, icon.isShown && icon.width > 0 && icon.height > 0)
            return Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888)
                .also { icon.draw(Canvas(it)) }
        }
        val icons = listOf(R.id.ivTodayAmalTitle, R.id.ivTodayReadMore, R.id.ivTodayBookmark,
            R.id.ivTodayNext, R.id.ivTodayShare)
        val bare = icons.filterNot { FromHome.inked(card.findViewById(it)) }
            .map(card.resources::getResourceEntryName)
        assertTrue("icons that draw nothing: $bare", bare.isEmpty())
        val unmarked = drawn(R.id.ivTodayBookmark)
        tap(card.findViewById(R.id.ivTodayBookmark))
        assertFalse("bookmark's icon stays as it was", drawn(R.id.ivTodayBookmark).sameAs(unmarked))
    }

    /**
     * Each image view that the home shows with a size draws an image, with its prayer times menu
     * closed and open; the switch group's ⋮ pair shows only while that menu is open.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeDrawsEveryImageItShows() {
        val home = FromHome.openHome()
        fun shown(v: View): List<ImageView> = when {
            !v.isShown || v.width == 0 || v.height == 0 -> emptyList()
            v is ImageView -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun bare() = shown(home.window.decorView)
            .filterNot { FromHome.inked(it) }
            .map { if (it.id == View.NO_ID) "$it" else home.resources.getResourceEntryName(it.id) }
        val pair = listOf(R.id.ivLeftMore, R.id.ivRightMore).map { home.findViewById<View>(it) }
        assertTrue("image views that draw nothing: ${bare()}", bare().isEmpty())
        assertTrue("the switch group's images show with its menu closed", pair.none { it.isShown })
        tap(home.findViewById(R.id.tvMorePrayer))
        // The home shows the open menu's switch group once it resumes (showHideSalatRamadanMenu).
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(home)
            callActivityOnResume(home)
        }
        FromHome.idle()
        assertTrue("the switch group's images hide with its menu open", pair.all { it.isShown })
        assertTrue("image views that draw nothing, menu open: ${bare()}", bare().isEmpty())
    }
}
