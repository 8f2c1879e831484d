/*
 * Robolectric tests that launch hadith-module activities directly with intents, then check what
 * they show or store. The `context` property initializer repeats the application's startup for
 * each test instance before any test body runs: it sets the app context, initializes the network
 * client and rebuilds the localized strings. `open` takes an activity through its full lifecycle
 * and then drains the main looper. `openHadith` puts one `Row` into the global HADITH_ROW_LIST_VAL
 * before the list activity is built, so the activity finds it at position 0. Tests read the
 * visible text with `texts`, lay lists out with `laidOut` so rows exist, or click through menus
 * and dialogs down to the clipboard.
 */
package com.melvolio.hadith_module

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.texts
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.hadith_module.books.HadithBookListActivity
import com.melvolio.hadith_module.hadiths.HADITH_ROW_LIST_VAL
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.model.Book
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.settings.HadithSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HadithScreensTest {

    // What the Application sets up at start.
    private val context: Context = RuntimeEnvironment.getApplication().also {
        // JUnit builds a new test instance for each test, so these assignments run again before
        // every test.
        CoreApp.appContext = it
        NetworkClient.initialize(it) { }
        // The strings are cleared to null and then rebuilt from the application;
        // `bookListOpensWithItsTitle` compares the screen against `mHadith` from this result.
        com.melvolio.core_module.localization.Constants.localizedString = null
        com.melvolio.core_module.localization.Constants.localizedString =
            com.melvolio.core_module.Utils.getLocalizedStringEmptyCheck(it)
    }

    /**
     * `setup()` runs create, start, resume and visible. `idle()` then runs any work the activity
     * posted to the main looper, so that work is done before a test asserts. With no intent given,
     * `cls` is launched with a bare intent.
     */
    private fun <T : AppCompatActivity> open(cls: Class<T>, intent: Intent = Intent(context, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * Shared fixture; tests use `description!!`, so it must stay non-null.
     */
    private val hadith = Row(
        id = 7, title = "নিয়তের অধ্যায়", description = "সকল কাজ নিয়তের উপর নির্ভরশীল।",
        descriptionAr = "إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ", hadithNumber = "1",
        book = Book(id = 3, title = "সহীহ বুখারী", englishTitle = "Sahih Bukhari"),
    )

    /** The way the bookmark screen opens a saved hadith: the list in HADITH_ROW_LIST_VAL, details mode. */
    private fun openHadith(): HadithListActivity {
        // HADITH_ROW_LIST_VAL is global mutable state. Assigning a new list replaces anything an
        // earlier test left there.
        HADITH_ROW_LIST_VAL = arrayListOf(hadith)
        // A `row_position` of 0 points at the only element of the list above.
        val intent = Intent(context, HadithListActivity::class.java)
            .putExtra("will_show_bookmark", true)
            .putExtra("row_position", 0)
            .putExtra("will_show_hadith_list_as_details", true)
        return open(HadithListActivity::class.java, intent)
    }

    @Test
    fun bookListOpensWithItsTitle() {
        val activity = open(HadithBookListActivity::class.java)
        val shown = texts(activity.window.decorView)
        // `shown.toString()` is the failure message, so a failing run prints every text that was
        // found.
        assertTrue(shown.toString(), shown.contains(com.melvolio.core_module.localization.Constants.localizedString.mHadith))
    }

    @Test
    fun hadithListShowsTheHadith() {
        val activity = openHadith()
        // A RecyclerView creates no row views until it is laid out, so without this step `texts`
        // would find nothing.
        val list = laidOut(activity.findViewById<RecyclerView>(R.id.recyclerView), 1600)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { it.contains(hadith.description!!) })
    }

    @Test
    fun detailsCopyPutsTheHadithOnTheClipboard() {
        val activity = openHadith()
        val list = laidOut(activity.findViewById<RecyclerView>(R.id.recyclerView), 1600)
        // Child 0 is the view for the single fixture row.
        list.getChildAt(0).findViewById<View>(R.id.ivHadithMore).performClick()
        idle()
        // `single()` throws when there is no bottom sheet or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ViewBottomSheetDialog>().single()
        sheet.binding!!.copyLayout.performClick()
        idle()
        // The copy dialog (which parts to copy) confirms with its OK button.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.btnOk).performClick()
        idle()
        // `primaryClip!!` throws when nothing was copied.
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.toString(), clip.getItemAt(0).text.contains(hadith.description!!))
    }

    @Test
    fun settingsSwitchIsKept() {
        val activity = open(HadithSettingsActivity::class.java)
        // The value is read once before the click, so the `false` read afterwards can only come
        // from the click writing the preference.
        assertTrue(context.getBooleanPrefValue("KEY_HADITH_ARABIC_TITLE_SHOW_HIDE", true))
        activity.findViewById<View>(R.id.layoutHadithArabicTitle).performClick()
        assertFalse(context.getBooleanPrefValue("KEY_HADITH_ARABIC_TITLE_SHOW_HIDE", true))
    }

    @Test
    fun narratorDetailsShowTheBiography() {
        // The whole object goes into the intent; the `putExtra` overload accepts only a Parcelable
        // or Serializable value.
        val rabi = com.melvolio.hadith_module.hadiths.model.Rabi(
            id = 3, title = "আবু হুরায়রা", title_ar = "أبو هريرة", death_year = "57",
            description_bn = "সর্বাধিক হাদীস বর্ণনাকারী সাহাবী।", total_hadith = 2
        )
        val intent = Intent(context, com.melvolio.hadith_module.rabi.RabiDetailsActivity::class.java).putExtra("KEY_RABI", rabi)
        val activity = open(com.melvolio.hadith_module.rabi.RabiDetailsActivity::class.java, intent)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains(rabi.description_bn))
    }

    @Test
    fun hadithInfoShowsItsText() {
        // The extra keys are the ones InfoActivityTest sends to InfoActivity.
        val intent = Intent(context, com.melvolio.hadith_module.info.HadithInfoActivity::class.java)
            .putExtra("header_title", "সহীহ বুখারী").putExtra("details", "ইমাম বুখারী সংকলিত গ্রন্থ।")
        val activity = open(com.melvolio.hadith_module.info.HadithInfoActivity::class.java, intent)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("ইমাম বুখারী সংকলিত গ্রন্থ।") })
    }
}
