/*
 * Walks AppIntroActivity from its privacy-policy page to its language page, checking the
 * ViewPager2 page after each Next. It also checks that the page index and the chosen language code
 * are written to preferences. The pages' fragments exist only after the decor view is laid out, so
 * every lookup follows a layout pass. LANGUAGE_CODE is reset after the test because it is shared
 * static state.
 */
package com.melvolio.app_intro

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.FromHome.layOut
import com.melvolio.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.localization.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** First run: the intro that Splash opens; the policy page and the language chosen there are kept. */
@RunWith(RobolectricTestRunner::class)
class AppIntroTest {

    @After
    fun resetLanguage() {
        // This is a static value, so it is put back here to keep the chosen Bangla from reaching
        // later tests in the same process.
        Constants.LANGUAGE_CODE = Constants.DEFAULT_LANGUAGE_CODE
    }

    @Test
    fun introKeepsTheChosenLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // On a first run Splash opens the intro with Intent(this, AppIntroActivity::class.java)
        val intent = Intent(app, AppIntroActivity::class.java)
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        // Laying out the decor view makes ViewPager2 create and attach its page fragments, which
        // the lookups below depend on.
        layOut(activity.window.decorView)
        assertEquals(0, pager.currentItem)

        // The privacy policy page: Next
        fragment<PrivacyPolicyFragment>(activity).requireView().findViewById<View>(R.id.layoutNext).performClick()
        layOut(activity.window.decorView)
        assertEquals(1, pager.currentItem)
        // The page index is stored as it moves, here as 1 after the first Next.
        assertEquals(1, app.getIntPrefValue("key_app_intro_page_index"))

        // The language page: Bangla, then Next
        val languagePage = fragment<LanguageFragment>(activity).requireView()
        val list = languagePage.findViewById<RecyclerView>(R.id.recyclerView)
        // The language list is laid out again so its rows are bound before they are looked up by
        // position.
        layOut(activity.window.decorView)
        // Every row must be bound or the !! fails; the Bangla row is then found by its subtitle
        // text.
        val banglaRow = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<android.widget.TextView>(R.id.tvSubTitle).text.toString() == "Bangla" }
        banglaRow.findViewById<View>(R.id.languageLayout).performClick()
        languagePage.findViewById<View>(R.id.layoutNext).performClick()
        layOut(activity.window.decorView)

        // Choosing Bangla stores the code "bn" under the language preference key.
        assertEquals("bn", Utils.getString(app, Constants.PREFS_LANGUAGE_CODE))
        assertEquals(2, pager.currentItem)
    }

    /**
     * The reified type lets filterIsInstance pick the page fragment by class; first() throws if
     * that page is not attached.
     */
    private inline fun <reified T> fragment(activity: AppIntroActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first()
}
