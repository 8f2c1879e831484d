/*
 * Calls the notice click handler of a DistViewActivity directly, with no view tapped. Robolectric
 * sets up the screen with a url extra, the handler gets a notice whose action is "article" plus a
 * colour model, and the test reads the Intent the handler started from the activity's shadow.
 */
package com.melvolio.notice

import android.content.Intent
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.webview.WebviewActivity
import com.melvolio.webview.dist.DistViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped notice goes to the screen its action names: "article" opens the article web page. */
@RunWith(RobolectricTestRunner::class)
class NoticeClickTest {

    @Test
    fun articleNoticeOpensTheArticlePage() {
        val app = RuntimeEnvironment.getApplication()
        val page = Intent(app, DistViewActivity::class.java).putExtra("url", "https://portal.example/page")
        val screen = Robolectric.buildActivity(DistViewActivity::class.java, page).setup().get()

        val notice = NoticeNotification().apply { noticeAction = "article" }
        // The !! makes a null colour model fail the test here rather than inside the handler.
        screen.noticeNotificationClick(notice, ColorUtils().initColorModel(screen)!!)

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, next.component!!.className)
        // With a default of 0, a missing extra fails this check instead of passing by chance.
        assertEquals(9, next.getIntExtra("KEY_NOTICE_SCREEN_ID", 0))
    }
}
