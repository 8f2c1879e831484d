/*
 * Opens LanguageActivity on a fresh install, checks its Bangla title and three-row list, picks
 * English and confirms. The choice must land in three places: the stored preference, the static
 * Constants.LANGUAGE_CODE, and a RESULT_OK result carrying IS_LANG_CHANGE for the caller.
 */
package com.melvolio.core_module.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome.laidOut
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.ui.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @After
    fun resetLanguage() {
        // LANGUAGE_CODE is static and outlives the test, so resetting it keeps later tests in the
        // default language.
        Constants.LANGUAGE_CODE = Constants.DEFAULT_LANGUAGE_CODE
    }

    @Test
    fun opensAndKeepsTheChosenLanguage() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        Utils.initPrefs(app)

        val controller = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("ভাষা নির্বাচন করুন", activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        // findViewHolderForAdapterPosition returns null for rows that have not been laid out; the
        // list used is the one laidOut returns.
        val list = laidOut(activity.findViewById<RecyclerView>(R.id.recyclerView))
        assertEquals(3, list.adapter!!.itemCount)
        // A fresh install starts in Bangla; English is chosen.
        val englishRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("English", englishRow.findViewById<TextView>(R.id.tvSubTitle).text.toString())

        englishRow.findViewById<View>(R.id.languageLayout).performClick()
        // The assertions follow the OK tap; selecting the row alone is not checked.
        activity.findViewById<View>(R.id.tvOk).performClick()

        assertEquals("en", Utils.getString(app, Constants.PREFS_LANGUAGE_CODE))
        assertEquals("en", Constants.LANGUAGE_CODE)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The false default makes a missing extra fail the check.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(Constants.IS_LANG_CHANGE, false))
    }
}
