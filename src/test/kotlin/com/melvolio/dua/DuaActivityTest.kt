package com.melvolio.dua

import android.content.Intent
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's dua entry: the categories of the bundled dua database, a category's duas, a dua's details. */
@RunWith(RobolectricTestRunner::class)
class DuaActivityTest {

    @Test
    fun categoryListsItsDuasAndADuaOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*Constants.STORAGE_PERMISSIONS)
        val intent = Intent(app, DuaActivity::class.java).putExtra("KEY_OPEN_FROM_HOME", true)
        val activity = Robolectric.buildActivity(DuaActivity::class.java, intent).setup().get()
        idle()

        tap(shownText(activity.window.decorView, "ঘুম অধ্যায়")!!)
        tap(shownText(activity.window.decorView, "ঘুমানোর দু'আ")!!)

        val detailsActivity = next(activity)
        assertEquals(DuaViewPagerLoaderActivity::class.java, detailsActivity.javaClass)
        assertNotNull(shownText(detailsActivity.window.decorView, "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا"))
    }
}
