/*
 * Drives the dua screens under Robolectric. One test opens DuaActivity from its intent with
 * storage permissions, walks from a category to a dua, and checks that the details pager shows the
 * dua's Arabic text. The other opens the drawer from the toolbar and checks that the search close
 * button empties the field. Native graphics mode is on for the first test so the row arrow's
 * drawing can be checked. FromHome.close runs after each test.
 */
package com.melvolio.dua

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.inked
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.R
import com.melvolio.hadith_module.openFromHome
import com.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Home's dua entry: the categories of the bundled dua database, a category's duas, a dua's details. */
@RunWith(RobolectricTestRunner::class)
class DuaActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun categoryListsItsDuasAndADuaOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*Constants.STORAGE_PERMISSIONS)
        // KEY_OPEN_FROM_HOME is set to true in the intent before the activity is built and set up.
        val intent = Intent(app, DuaActivity::class.java).putExtra("KEY_OPEN_FROM_HOME", true)
        val activity = Robolectric.buildActivity(DuaActivity::class.java, intent).setup().get()
        idle()

        val category = shownText(activity.window.decorView, "ঘুম অধ্যায়")!!
        // Walks up the parent chain from the category text to the first ancestor with id cardView;
        // first() throws if none has it.
        val row = generateSequence(category as View) { it.parent as? View }
            .first { it.id == R.id.cardView }
        assertTrue("the row's arrow draws nothing", inked(row.findViewById(R.id.ivRightArrow)))
        tap(category)
        tap(shownText(activity.window.decorView, "ঘুমানোর দু'আ")!!)

        val detailsActivity = next(activity)
        // An exact class match, so a subclass of DuaViewPagerLoaderActivity would fail.
        assertEquals(DuaViewPagerLoaderActivity::class.java, detailsActivity.javaClass)
        assertNotNull(shownText(detailsActivity.window.decorView, "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا"))
    }

    @After
    fun stop() = FromHome.close()

    /** Home's dua tile, the drawer's search: its ✕ clears what was typed. */
    @Test
    fun drawerSearchCloseClearsTheSearch() {
        val duas = openFromHome("dua") as DuaActivity
        tap(duas.findViewById<Toolbar>(R.id.app_bar))
        // Robolectric draws no frames, so the window's are drawn while the drawer slides in.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // 25 steps of 20 ms give 500 ms of looper time. Each step draws once, then advances the
        // main looper.
        repeat(25) {
            duas.window.decorView.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val drawer = duas.findViewById<DrawerLayout>(R.id.drawer_layout)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val search = duas.findViewById<EditText>(R.id.search)
        search.setText("ঘুম")
        // idle lets work queued by the text change run before close is tapped.
        idle()
        tap(duas.findViewById(R.id.searchClose))
        assertEquals("", search.text.toString())
    }
}
