package com.dorrovia.tos

import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.melvolio.core_module.media_player.Server
import org.robolectric.Shadows.shadowOf
import com.dorrovia.tos.quran.VersesListActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadSuraTest {
    @Test
    fun showsTheArabicTextAndItsTranslation() {
        val app = startQuranApp()
        chooseTranslation(app)
        // The recitation service the reader binds to, as Android would start it.
        val server = Robolectric.buildService(Server::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, Server::class.java), server.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // As QuranHelper.startVersesListActivity opens sura 1 from the sura list.
        val intent = Intent(app, VersesListActivity::class.java).putExtra("key_sura_id", "1")
        val reader = Robolectric.buildActivity(VersesListActivity::class.java, intent).setup().get()
        val texts = shownTexts(reader, "সরল পথ")
        assertTrue(texts.toString(), texts.any { it.contains("الْمُسْتَقِيمَ") })
        assertTrue(texts.toString(), texts.any { it.contains("আমাদেরকে সরল পথ দেখাও") })
    }
}
