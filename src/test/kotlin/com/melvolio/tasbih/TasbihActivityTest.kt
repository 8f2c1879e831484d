package com.melvolio.tasbih

import android.view.View
import android.widget.TextView
import com.melvolio.R
import com.melvolio.databases.tasbih_history.TasbihDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

/** Home's tasbih entry: each tap on the counter counts, the count is kept when the screen opens again, and the
 *  taps of the sitting go into today's history. */
@RunWith(RobolectricTestRunner::class)
class TasbihActivityTest {

    @Test
    fun tapsAreCountedAndKept() {
        // Robolectric's media player needs to be told the click sound's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(40, 0) }
        val first = Robolectric.buildActivity(TasbihActivity::class.java).setup()
        val total = first.get().findViewById<TextView>(R.id.totalCounter)
        val before = total.text.toString()
        repeat(3) { first.get().findViewById<View>(R.id.progressBarLayout).performClick() }
        val counted = total.text.toString()
        assertNotEquals(before, counted)
        first.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val again = Robolectric.buildActivity(TasbihActivity::class.java).setup().get()
        assertEquals(counted, again.findViewById<TextView>(R.id.totalCounter).text.toString())

        // The history row is written off the main thread; Room refuses queries on the main thread.
        val dao = TasbihDatabase.getReferences(RuntimeEnvironment.getApplication())!!.getDao()!!
        val today = SimpleDateFormat("dd/M/yyyy", Locale.US).format(Date())
        var kept: Int? = null
        for (i in 0 until 50) {
            thread { kept = dao.getTasbihHistory(today)?.count }.join()
            if (kept != null) break
            Thread.sleep(100)
        }
        assertEquals(3, kept)
    }
}
