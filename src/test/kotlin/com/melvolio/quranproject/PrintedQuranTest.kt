package com.melvolio.quranproject

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrintedQuranTest {

    @Test
    fun opensTheHafiziQuranOnItsFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        Utils.initPrefs(app)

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
