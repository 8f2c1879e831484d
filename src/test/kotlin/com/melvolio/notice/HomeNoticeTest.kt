package com.melvolio.notice

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.zakat.ZakatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's notice bar shows the notices of the country config that the home fetches, and a tapped notice opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeNoticeTest {

    @After fun stop() = FromHome.close()

    @Test
    fun servedNoticeShowsAndOpensItsScreen() {
        FromHome.startBackend()
        val home = FromHome.openHome()
        val notices = home.findViewById<View>(R.id.layoutHomeInfo).findViewById<ViewPager2>(R.id.viewPagerNotifs)
        // The served sadaqah notice comes first (sticky); the user swipes to the next one.
        assertTrue(FromHome.waitFor { (notices.adapter?.itemCount ?: 0) == 2 })
        notices.currentItem = 1
        FromHome.idle()

        FromHome.tap(FromHome.shownText(notices, "যাকাত হিসাব করুন")!!)
        assertTrue(FromHome.next(home) is ZakatActivity)
    }
}
