package com.melvolio.importantdays

import android.graphics.Rect
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.utils.getHolidaysImagesFromOnline
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's important_days tile: the first tab lists this year's and next year's Islamic days, the second the year's holiday list image. */
@RunWith(RobolectricTestRunner::class)
class ImportantDaysTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    @Test
    fun bothTabsListTheirDays() {
        val home = FromHome.openHome()
        // the holiday lists come with the country's config, which the home fetches
        assertTrue(waitFor { getHolidaysImagesFromOnline(home).isNotEmpty() })
        val screen = FromHome.tapTile(home, "important_days")
        assertTrue(texts(screen.findViewById(R.id.toolbar)).contains(screen.getString(R.string.important_days_title)))

        val days = { screen.window.decorView.findViewById<RecyclerView>(R.id.recyclerView) }
        // the days are worked out on a worker thread
        assertTrue(waitFor { days()?.adapter != null })
        // two year headers and the Islamic days of each year (ten a year in the app database), as rows on the screen
        val rows = laidOut(days()).childCount
        assertTrue("rows=$rows", rows >= 2 + 10)

        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the year's image, loaded from the backend, in a row with its height on the screen
        val holidays = { screen.window.decorView.findViewById<RecyclerView>(R.id.rvHolidays) }
        val image = { holidays()?.getChildAt(0)?.findViewById<ImageView>(R.id.ivHoliday) }
        assertTrue(waitFor { image()?.drawable != null && image()!!.height > 0 && image()!!.getGlobalVisibleRect(Rect()) })
        assertEquals(getHolidaysImagesFromOnline(screen).size, holidays().adapter!!.itemCount)
    }

    /**
     * The holiday tab open as the screen is re-created (the system's language or dark mode
     * changed): the screen comes back, and its holiday tab shows the year's image.
     */
    @Test
    fun holidayTabWorksAfterTheScreenIsRecreated() {
        val home = FromHome.openHome()
        assertTrue(waitFor { getHolidaysImagesFromOnline(home).isNotEmpty() })
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        val tile = home.homeDatas.indexOfFirst { it.key == "important_days" }
        menu.findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
        val controller = FromHome.nextController(home)
        val holidayTab = { controller.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!! }
        holidayTab().view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        holidayTab().view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        val holidays = { screen.window.decorView.findViewById<RecyclerView>(R.id.rvHolidays) }
        val image = { holidays()?.getChildAt(0)?.findViewById<ImageView>(R.id.ivHoliday) }
        assertTrue(waitFor {
            image()?.drawable != null && image()!!.height > 0 &&
                image()!!.getGlobalVisibleRect(Rect())
        })
    }
}
