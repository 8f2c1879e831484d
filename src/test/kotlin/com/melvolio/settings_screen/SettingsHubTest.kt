/*
 * Opens SettingsActivity on its own and checks the hub's title and rows. It also checks that the
 * salat settings row starts SalatSettingsActivity and that the view mode row switches the list to
 * a grid and saves that choice. Rows are found by their title text among the list's attached
 * children, so a layout pass runs before they are read.
 */
package com.melvolio.settings_screen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome.layOut
import com.melvolio.R
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants.localizedString
import com.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's "other" key opens the settings hub: its rows show, one opens its screen, the view mode is kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {

    @Test
    fun settingsHubOpensItsScreens() {
        val app = RuntimeEnvironment.getApplication()
        // setup carries the activity through create, start and resume, so its views exist when
        // they are looked up below.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(activity.window.decorView, 4000)

        assertEquals(localizedString.settings, activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Only rows attached after the layout pass are read, so a title further down the list
        // would be missing here.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertTrue(titles.contains(localizedString.salatTimeSettings))

        // The salat time settings row opens SalatSettingsActivity
        val salatRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text.toString() == localizedString.salatTimeSettings }
        salatRow.findViewById<View>(R.id.root_layout).performClick()
        assertEquals(SalatSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The view mode row switches the hub to a grid and the choice is kept
        val viewModeRow = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title).text.toString() == localizedString.viewMode }
            ?: run { list.scrollToPosition(list.adapter!!.itemCount - 1); layOut(activity.window.decorView, 4000)
                (0 until list.childCount).map { list.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.title).text.toString() == localizedString.viewMode } }
        viewModeRow.performClick()
        layOut(activity.window.decorView, 4000)
        // The grid check and the stored preference together show that the choice took effect and
        // was kept.
        assertTrue(list.layoutManager is GridLayoutManager)
        assertEquals(Constants.SETTINGS_VIEW_TYPE_GRID, app.getStringPrefValue(Constants.KEY_SETTINGS_VIEW_TYPE))
    }
}
