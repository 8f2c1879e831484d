/*
 * Opens TextSettingsActivity with fresh preferences, checks its Bangla labels, and expects
 * justification to start on. It then taps the card and expects the switch, the
 * isJustificationModeEnabled value and a newly built instance all to show justification off.
 */
package com.melvolio.core_module.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.isJustificationModeEnabled
import com.melvolio.core_module.settings.TextSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextSettingsActivityTest {

    @Test
    fun opensAndKeepsTheJustificationSetting() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        Utils.initPrefs(app)

        val activity = Robolectric.buildActivity(TextSettingsActivity::class.java).setup().get()
        assertEquals("লেখার সেটিংস", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("লেখা জাস্টিফিকেশন",
            activity.findViewById<TextView>(R.id.tvTextJustification).text.toString())
        // Justification is expected on by default, before any tap.
        assertTrue(activity.findViewById<SwitchCompat>(R.id.switchTextJustification).isChecked)

        // Tapping the card turns justification off and stores it for the readers.
        activity.findViewById<View>(R.id.layoutTextJustification).performClick()
        assertFalse(activity.findViewById<SwitchCompat>(R.id.switchTextJustification).isChecked)
        // The stored value is read through the app-level extension, apart from the switch, so a
        // switch that flipped without saving would fail here.
        assertFalse(app.isJustificationModeEnabled())

        // A second activity built from scratch must read the stored setting, not the first
        // instance's view state.
        val reopened = Robolectric.buildActivity(TextSettingsActivity::class.java).setup().get()
        assertFalse(reopened.findViewById<SwitchCompat>(R.id.switchTextJustification).isChecked)
    }
}
