package com.dorrovia.tos.hafizi_quran

import com.melvolio.quranproject.R

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity
import com.dorrovia.tos.startQuranApp
import com.melvolio.core_module.media_player.Server
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrintedQuranTest {

    @Test
    fun opensTheHafiziQuranOnItsFirstPage() {
        val app = startQuranApp()
        // The system binds the reader's audio service when its player connects.
        val server = Robolectric.buildService(Server::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, Server::class.java), server.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE))
        )

        // The list screen opens the chosen edition the way a tap on it does.
        val list = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        val hafizi = HafiziQuranRepository(app).getQuranList().first { it.type == "hafizi" }
        list.openQuranActivity(hafizi)
        val next = shadowOf(list).nextStartedActivity
        val pageClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val pages = Robolectric.buildActivity(pageClass, next).setup().get()

        var width = 0
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val image = pages.findViewById<ImageView>(R.id.image)
            width = (image?.drawable as? BitmapDrawable)?.bitmap?.width ?: 0
            if (width > 0) break
            Thread.sleep(50)
        }
        // The page shown is the 240-pixel-wide placeholder page under images/quran_pages/hafizi.
        assertEquals(240, width)
    }
}
