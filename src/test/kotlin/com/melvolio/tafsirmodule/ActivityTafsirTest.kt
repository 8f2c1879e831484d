package com.melvolio.tafsirmodule

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import com.dorrovia.QuranApp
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTafsirTest {

    @Test
    fun showsTheTafsirOfTheVerse() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        QuranApp.quranApp = app
        Utils.initPrefs(app)
        // The server's tafsir versions were fetched within the day, so the screen works offline.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putLong(com.dorrovia.tos.common.Constants.VERSION_LOAD_TIME, System.currentTimeMillis()).commit()

        // As VerseItemClickHandler opens it for 1:2.
        val intent = Intent(app, ActivityTafsir::class.java).putExtra(ActivityTafsir.KEY_VERSE_ID, "2")
        val activity = Robolectric.buildActivity(ActivityTafsir::class.java, intent).setup().get()

        var arabic = ""
        var explanation = ""
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The pager shows verse ID 2 at position 1 (its fragment tag is "f1").
            val page = activity.supportFragmentManager.findFragmentByTag("f1") as FragmentTafsir?
            arabic = page?.view?.findViewById<TextView>(R.id.tvSura)?.text?.toString().orEmpty()
            explanation = page?.view?.findViewById<TextView>(R.id.tvBykhkha)?.text?.toString().orEmpty()
            if (explanation.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(arabic, arabic.contains("حَمْدُ"))
        assertTrue(explanation, explanation.contains("সমস্ত প্রশংসা একমাত্র আল্লাহর"))
    }
}
