package com.melvolio.tasbih

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.databases.tasbih_history.TasbihDatabase
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.tasbih.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
            thread { kept = dao.getTasbihHistory(today, dua())?.count }.join()
            if (kept != null) break
            Thread.sleep(100)
        }
        assertEquals(3, kept)
    }

    /** Ends the app as its process ends, the history database too, which a later test would find. */
    @After fun stop() {
        FromHome.close()
        TasbihDatabase::class.java.getDeclaredField("databaseRef")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The tasbih screen as the home's tile opens it, with the lifecycle that a test leaves by. */
    private fun openTasbih(home: PrayerTimesActivity): ActivityController<out Activity> {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(40, 0) }
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        val tile = home.homeDatas.indexOfFirst { it.key == "tasbih" }
        FromHome.tap(menu.findViewHolderForAdapterPosition(tile)!!.itemView)
        return FromHome.nextController(home)
    }

    /** The dua that the screen counts now. */
    private fun dua() = Utils.getInt(RuntimeEnvironment.getApplication(), "dua_id", 0)

    /** Today's count of a dua in the history, once what the screen wrote off the main thread has landed. */
    private fun todaysCount(duaId: Int = dua()): Int {
        Thread.sleep(1500)
        val dao = TasbihDatabase.getReferences(RuntimeEnvironment.getApplication())!!.getDao()!!
        val today = SimpleDateFormat("dd/M/yyyy", Locale.US).format(Date())
        var kept = 0
        thread { kept = dao.getTasbihHistory(today, duaId)?.count ?: 0 }.join()
        return kept
    }

    @Test
    fun aBackPressKeepsTheSittingOnce() {
        val before = todaysCount()
        val tasbih = openTasbih(FromHome.openHome())
        repeat(3) { FromHome.tap(tasbih.get().findViewById(R.id.progressBarLayout)) }
        tasbih.get().onBackPressed()
        tasbih.pause().stop().destroy()
        assertEquals(before + 3, todaysCount())
    }

    @Test
    fun tapsOnAnotherDuaAreKeptInItsOwnHistory() {
        val home = FromHome.openHome()
        val first = openTasbih(home)
        val (one, before) = dua().let { it to todaysCount(it) }
        repeat(5) { FromHome.tap(first.get().findViewById(R.id.progressBarLayout)) }
        first.pause().stop().destroy()

        // Back on the screen, the next dua is chosen before any tap.
        val again = openTasbih(home)
        FromHome.tap(again.get().findViewById(R.id.downButton))
        val two = dua()
        repeat(3) { FromHome.tap(again.get().findViewById(R.id.progressBarLayout)) }
        again.pause().stop().destroy()
        assertNotEquals(one, two)
        // each dua's taps in its own row of today
        assertEquals(listOf(before + 5, 3), listOf(todaysCount(one), todaysCount(two)))
    }
}
