/*
 * Checks under Robolectric that the tafsir screen, opened on verse ID 2, shows that verse's Arabic
 * and its Bangla explanation. The test sets the app-wide context holders and preferences, then
 * builds the activity with the verse extra. It then polls the pager's page until the explanation
 * fills in, and only then reads both texts.
 */
package com.melvolio.tafsirmodule

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import com.dorrovia.QuranApp
import com.melvolio.FromHome
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import com.melvolio.quranproject.R
import com.melvolio.tafsirmodule.ui.view.ActivityTafsir
import com.melvolio.tafsirmodule.ui.view.FragmentTafsir
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTafsirTest {

    @Test
    fun showsTheTafsirOfTheVerse() {
        // These holders and preferences are set before the activity is built at the launch step,
        // so they are already in place while it is created.
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        QuranApp.quranApp = app
        Utils.initPrefs(app)
        // The server's tafsir versions were fetched within the day, so the screen works offline.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putLong(com.dorrovia.tos.common.Constants.VERSION_LOAD_TIME, System.currentTimeMillis()).commit()

        // As VerseItemClickHandler opens it for 1:2.
        val intent = Intent(app, ActivityTafsir::class.java).putExtra(ActivityTafsir.KEY_VERSE_ID, "2")
        // setup() drives the activity through create, start and resume, so the pager and its
        // fragment can be looked up straight after.
        val activity = Robolectric.buildActivity(ActivityTafsir::class.java, intent).setup().get()

        // The pager shows verse ID 2 at position 1 (its fragment tag is "f1").
        fun shown(id: Int) = (activity.supportFragmentManager.findFragmentByTag("f1") as FragmentTafsir?)
            ?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty()
        // The explanation arrives after setup() returns, so the test polls instead of reading it
        // at once; the Arabic is read only after this wait.
        FromHome.waitFor { shown(R.id.tvBykhkha).isNotEmpty() }
        val arabic = shown(R.id.tvSura)
        val explanation = shown(R.id.tvBykhkha)
        assertTrue(arabic, arabic.contains("حَمْدُ"))
        assertTrue(explanation, explanation.contains("সমস্ত প্রশংসা একমাত্র আল্লাহর"))
    }
}
