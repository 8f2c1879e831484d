package com.melvolio.settings_screen

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.R
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.google_backup.DriveBackupActivity
import com.melvolio.core_module.google_backup.DriveBackupUtils
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.getNonAutoTheme
import com.melvolio.settings_screen.dialog.BottomDialog
import com.utils.Constants.KEY_IS_TRANSPARENT_WIDGET
import com.utils.MoreApplicationActivity
import com.widget.MBWidgetProvider1
import com.widget.MBWidgetProvider2
import com.widget.MBWidgetProvider3
import com.widget.WidgetService
import com.widget.WidgetSettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home's gear opens the settings; each of these rows opens its screen or sheet, and what is chosen there is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class SettingsScreensTest {

    @After
    fun tearDown() = com.melvolio.FromHome.close()

    private fun openSettings(): SettingsActivity {
        val home = com.melvolio.FromHome.openHome()
        tap(home.findViewById(R.id.ivSettings))
        // The gear opens the settings with the profile on top; back from the profile shows the settings.
        return (next(home) as SettingsActivity).also { shadowOf(it).nextStartedActivity }
    }

    /** Taps the settings row titled [title], scrolling the list to it as a user would. */
    private fun tapRow(settings: SettingsActivity, title: String?) {
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            idle()
            shownText(list, title!!)
        }
        tap(row)
    }

    @Test
    fun themePickedInTheThemeSheetIsKept() {
        val settings = openSettings()
        tapRow(settings, localizedString.changeTheme)
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val themes = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, themes.childCount)
        tap(themes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.image))
        assertEquals("dark", getNonAutoTheme(settings))
    }

    @Test
    fun dataBackupOpensAndTellsThereIsNoGoogleAccount() {
        DriveBackupUtils.applicationID = null // as in a new process: the app sets it when the home starts
        val settings = openSettings()
        tapRow(settings, localizedString.data_backup)
        val backup = next(settings) as DriveBackupActivity
        tap(backup.findViewById(R.id.tvBackup))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk))
        assertEquals("No signed-in Google account", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Auto location, switched on with the permission given and the location on, tells so in a plain
     * message dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun autoLocationTellsItIsOnInItsMessage() {
        val settings = openSettings()
        shadowOf(settings.application).grantPermissions(*com.utils.Constants.LOCATION_PERMISSIONS)
        shadowOf(settings.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        tapRow(settings, localizedString.autoLocationMode)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDetails)
        assertTrue("${message.width}x${message.height}",
            message.isShown && message.width > 0 && message.height > 0)
        assertTrue(message.text.toString(),
            message.text.startsWith("অটো লোকেশন মুড চালু করা হয়েছে।"))
    }

    /** The language screen turned (re-created) still shows the theme's colour behind its bars. */
    @Test
    fun languageScreenKeepsItsBarColourWhenTurned() {
        val settings = openSettings()
        tapRow(settings, localizedString.changeLanguage)
        val controller = com.melvolio.FromHome.nextController(settings)
        controller.recreate()
        idle()
        val screen = controller.get()
        val barColour = ColorUtils().initColorModel(screen)!!.statusBarColorInt
        assertEquals(barColour, screen.window.statusBarColor)
        assertEquals(barColour, (screen.window.decorView.background as? ColorDrawable)?.color)
    }

    /** The Asr method's sheet open as the salat settings turn: the screen comes back without it. */
    @Test
    fun asrSheetOpenAsTheSalatSettingsTurnLeavesTheSettingsShown() {
        val settings = openSettings()
        tapRow(settings, localizedString.salatTimeSettings)
        val controller = com.melvolio.FromHome.nextController(settings)
        tap(controller.get().findViewById(R.id.layout_asr_method))
        val sheets = { (controller.get() as SalatSettingsActivity).supportFragmentManager.fragments
            .filterIsInstance<BottomDialog.MyDialogFragment>() }
        assertEquals(1, sheets().size)
        controller.recreate()
        idle()
        assertTrue(sheets().isEmpty())
        assertTrue(controller.get().findViewById<View>(R.id.layout_asr_method).isShown)
    }

    /** Rate opens the store page of the app's own id. */
    @Test
    fun rateOpensTheAppsStorePage() {
        val settings = openSettings()
        tapRow(settings, localizedString.rateApp)
        assertEquals("market://details?id=com.melvolio.namajtime", shadowOf(settings).nextStartedActivity.dataString)
    }

    /** "Other apps" lists the maker's other app with its icon; a tap tells of the app (its picture, name and text above its buttons) and its OK opens the app's store page. */
    @Test
    @Config(qualifiers = "+xxhdpi")
    fun otherAppsOpens() {
        val settings = openSettings()
        tapRow(settings, localizedString.otherApps)
        val apps = next(settings) as MoreApplicationActivity
        assertTrue(apps.findViewById<View>(R.id.visitLayout).isShown)
        val grid = apps.findViewById<RecyclerView>(R.id.more_app_recyclerview)
        assertEquals(1, grid.adapter!!.itemCount)
        val row = grid.findViewHolderForAdapterPosition(0)!!.itemView
        // the icon at a phone's icon size (at least 40 dp) in the list and on the panel
        val iconSize = 40 * apps.resources.displayMetrics.density
        assertTrue(row.findViewById<View>(R.id.ivMoreAppsIcon).run { isShown && width >= iconSize && height > 0 })
        tap(shownText(row, "Quran")!!)
        // on its panel, top down: the app's picture, its name and text, then Cancel and Download side by side
        val details = ShadowDialog.getLatestDialog()
        val (picture, name, text, cancel, download) = listOf(R.id.img, R.id.tvChangeTranslator, R.id.tvReadMe, R.id.buttonCancel,
            R.id.buttonDownload).map { id -> details.findViewById<View>(id).also { assertTrue(it.isShown && it.width > 0 && it.height > 0) } }
        assertEquals("Quran", (name as TextView).text.toString())
        assertTrue((text as TextView).text.isNotBlank() && (picture.parent as View).background != null && picture.width >= iconSize)
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(top(picture) + picture.height <= top(name) && top(name) + name.height <= top(text) && top(text) + text.height <= top(cancel))
        assertEquals(top(cancel), top(download))
        assertTrue(cancel.right <= download.left)
        tap(download)
        val store = shadowOf(apps).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.melvolio.quran", store.dataString)
    }

    /** Android runs the widget service that the app has asked for: it updates the widgets on the home screen. */
    private fun runWidgetService() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        started.lastOrNull { it.component?.className == WidgetService::class.java.name }
            ?.let { Robolectric.buildService(WidgetService::class.java, it).create().startCommand(0, 1) }
        idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun transparentWidgetChosenInTheWidgetSettingsShowsOnTheWidgets() {
        val settings = openSettings()
        // The app's three widgets stand on the home screen.
        val widgets = shadowOf(AppWidgetManager.getInstance(settings))
        val ids = listOf(
            widgets.createWidget(MBWidgetProvider1::class.java, R.layout.layout_app_widget_1),
            widgets.createWidget(MBWidgetProvider2::class.java, R.layout.layout_app_widget_2),
            widgets.createWidget(MBWidgetProvider3::class.java, R.layout.layout_app_widget_3),
        )
        tapRow(settings, localizedString.widget_title)
        val screen = next(settings) as WidgetSettingsActivity
        // The screen asks the widget service again whether widgets stand, and reads the answer a second later.
        runWidgetService()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        tap(screen.findViewById(R.id.layoutTransparentWidget))
        assertTrue(screen.getBooleanPrefValue(KEY_IS_TRANSPARENT_WIDGET))
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switchTransparentWidget).isChecked)

        runWidgetService()
        for (id in ids) {
            val background = (widgets.getViewFor(id).findViewById<ImageView>(R.id.ivBg).drawable as BitmapDrawable).bitmap
            assertEquals(0x88, Color.alpha(background.getPixel(background.width / 2, background.height / 2)))
        }
    }
}
