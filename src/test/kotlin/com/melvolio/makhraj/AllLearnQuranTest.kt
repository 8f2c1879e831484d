/*
 * One test of the learn-Quran hub and the makhraj letters grid, with each activity built directly.
 * It checks the hub's title, then checks the intent started by a click on the `cvLearnQuran` card.
 * It then opens MakhrajActivity, waits for the grid's adapter to be set and checks the item count
 * and the text of the first cell.
 */
package com.melvolio.makhraj

import android.content.Intent
import android.widget.TextView
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.makhraj.makhraj_activity.AllLearnQuranActivity
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity
import com.melvolio.makhraj.makhraj_activity.firstPart.MakhrajActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's learn_quran entry: the hub opens the makhraj lessons; the letters' grid reads json_files/makhraj. */
@RunWith(RobolectricTestRunner::class)
class AllLearnQuranTest {
    @Test
    fun hubOpensLessonsAndLettersAreListed() {
        val app = RuntimeEnvironment.getApplication()
        val hub = Robolectric.buildActivity(AllLearnQuranActivity::class.java, Intent(app, AllLearnQuranActivity::class.java)).setup().get()
        assertEquals(app.getString(R.string.quran_shikkha), hub.findViewById<TextView>(R.id.tvLearnQuranTitle).text.toString())
        hub.findViewById<android.view.View>(R.id.cvLearnQuran).performClick()
        // `nextStartedActivity` takes the intent the shadow recorded and removes it. Only the
        // target class is compared; that activity is never built.
        assertEquals(LearnQuranActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)

        val letters = Robolectric.buildActivity(MakhrajActivity::class.java, Intent(app, MakhrajActivity::class.java)).setup().get()
        val grid = letters.findViewById<android.widget.GridView>(R.id.gridView)
        // the letters are read from assets on a worker thread
        FromHome.waitFor { grid.adapter != null }
        assertEquals(29, grid.adapter.count)
        // `getView` builds the cell directly through the adapter, so the grid does not need to be
        // laid out.
        assertEquals("ا", grid.adapter.getView(0, null, grid).findViewById<TextView>(R.id.txt_word).text.toString())
    }
}
