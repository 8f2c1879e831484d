package com.melvolio.hadith_module

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Home's hadith tile with the backend stand-in, under native graphics (whose fonts have the glyph U+08F0, so the
 * details load the Indo-Pak Arabic font): a book, its first chapter, its first hadith's title, the hadith's details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HadithDetailsTest {

    @After
    fun stop() {
        FromHome.close()
        // The app's language lives on in statics between tests: back to the default, Bangla.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        com.melvolio.core_module.Utils.putString(app, com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE, "bn")
        com.melvolio.core_module.Utils.initLocalizedString(app)
    }

    private fun openDetails(language: String = "bn"): Activity {
        FromHome.startBackend()
        return openHadithDetails(language).second
    }

    private fun arabicShown(details: Activity): Boolean =
        hadithRows(details).getChildAt(0).findViewById<View>(R.id.tvDescriptionAr).isShown

    @Test
    fun detailsShowTheHadith() {
        val details = openDetails()
        val shown = texts(hadithRows(details))
        assertTrue(shown.toString(), shown.containsAll(listOf("إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ", "সকল কাজ নিয়তের উপর নির্ভরশীল।")))
    }

    @Test
    fun viewModeDialogListsItsOptionsAndTheChoiceShows() {
        val details = openDetails()
        assertTrue(arabicShown(details))
        // The toolbar's menu, then the sheet's view-mode row.
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.action_settings)
        idle()
        val sheet = (details as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<ViewBottomSheetDialog>().single()
        tap(sheet.requireView().findViewById(R.id.hadithArabicShowHideBtn))
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        assertEquals(7, options.childCount)
        // The second option is the Arabic text of the hadith: taken off, then OK.
        tap(options.getChildAt(1))
        tap(dialog.findViewById(R.id.btnOk))
        assertFalse(arabicShown(details))
    }

    @Test
    fun englishCopyNamesTheBook() {
        val details = openDetails("en")
        tap(hadithRows(details).getChildAt(0).findViewById(R.id.ivHadithMore))
        val sheet = (details as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<ViewBottomSheetDialog>().single()
        tap(sheet.requireView().findViewById(R.id.copyLayout))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        val clip = (details.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // This app shows its Bangla books in English too, and the copy names the book as it is listed.
        assertTrue(clip, clip.contains("—সহীহ বুখারী, "))
    }

    /**
     * The settings sheet open as the screen turns (the activity re-created): the screen comes back
     * without the sheet, and shows the hadith.
     */
    @Test
    fun sheetOpenAsTheScreenTurnsLeavesTheHadithShown() {
        FromHome.startBackend()
        val books = openFromHome("hadith")
        composeTap({ listOf(books.window.decorView) }) { it == "সকল হাদীস" }
        var screen = books
        repeat(3) {
            tap(hadithRows(screen).getChildAt(0))
            screen = FromHome.next(screen)
        }
        tap(hadithRows(screen).getChildAt(0))
        val controller = FromHome.nextController(screen)
        org.robolectric.Shadows.shadowOf(controller.get()).clickMenuItem(R.id.action_settings)
        idle()
        val sheets = { (controller.get() as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<ViewBottomSheetDialog>() }
        assertEquals(1, sheets().size)
        controller.recreate()
        idle()
        assertTrue(sheets().isEmpty())
        val shown = texts(hadithRows(controller.get()))
        assertTrue(shown.toString(), shown.contains("সকল কাজ নিয়তের উপর নির্ভরশীল।"))
    }

    /** A text size kept from an earlier run (24), then the sheet's A+ tapped: the text grows. */
    @Test
    fun biggerTextStepsUpFromTheSavedSize() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        com.melvolio.core_module.setPrefValue(app, "KEY_HADITH_FONT_SIZE", 24f)
        val details = openDetails()
        val size = { hadithRows(details).getChildAt(0).findViewById<TextView>(R.id.tvDescription)
            .textSize }
        val before = size()
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.action_settings)
        idle()
        val sheet = (details as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<ViewBottomSheetDialog>().single()
        tap(sheet.requireView().findViewById(R.id.increase_btn))
        assertTrue("$before -> ${size()}", FromHome.waitFor { size() > before })
    }
}
