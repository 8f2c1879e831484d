package com.melvolio.tafsirmodule

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.RoutedController
import com.dorrovia.tos.RoutedSession
import com.dorrovia.tos.RoutedTransportControls
import com.dorrovia.tos.freshAudioServiceConnection
import com.dorrovia.tos.openReader
import com.dorrovia.tos.shownTexts
import com.dorrovia.tos.startQuranApp
import com.dorrovia.tos.tap
import com.melvolio.core_module.new_feature.NewFeatures
import com.melvolio.quranproject.R
import com.melvolio.tafsirmodule.ui.view.ActivitySura
import com.melvolio.tafsirmodule.ui.view.DialogGoToVerse
import com.melvolio.tafsirmodule.util.FeatureTafsir
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The tafsir reader (tafsir feature on): a sura row opens it, and its title opens go-to-verse. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class TafsirReaderTest {
    @After
    fun freshProcess() = freshAudioServiceConnection()

    @Test
    fun aSuraRowOpensTheTafsirReaderWhoseTitleOpensGoToVerse() {
        val app = startQuranApp()
        app.getSharedPreferences("new_features", 0).edit().putBoolean(FeatureTafsir.key, true).commit()
        assertTrue(NewFeatures(app).isNewFeature(FeatureTafsir))
        val reader = openReader(112, ActivitySura::class.java)
        val texts = shownTexts(reader, "الصَّمَدُ")
        assertTrue(texts.toString(), texts.any { it.contains("الصَّمَدُ") })

        tap(reader.findViewById(R.id.app_bar))
        val goTo = reader.supportFragmentManager.fragments.filterIsInstance<DialogGoToVerse>().single()
        val suras = goTo.requireView().findViewById<RecyclerView>(R.id.startingRecyclerView)
        val verses = goTo.requireView().findViewById<RecyclerView>(R.id.endingRecyclerView)
        // The dialog restores the sura's verse after a short delay (150 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("${suras.childCount} suras, ${verses.childCount} verses", suras.childCount > 0 && verses.childCount > 0)
        tap(goTo.requireView().findViewById(R.id.confirmButton))
    }
}
