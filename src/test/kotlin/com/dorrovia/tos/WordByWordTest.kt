package com.dorrovia.tos

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.FromHome
import com.melvolio.quranproject.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPaint

/** A device whose fonts draw the Indo-Pak marks, where the reader offers word by word (Utils.isIndoPakSupported). */
@Implements(Paint::class)
class IndoPakFonts : ShadowPaint() {
    @Implementation
    protected fun hasGlyph(string: String): Boolean = true
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class, IndoPakFonts::class])
class WordByWordTest {
    @After fun stop() = FromHome.close()

    @Test
    fun theWordByWordButtonDownloadsThePackAndTheVersesShowTheirWords() {
        val reader = withWordByWord { openReader(112, VersesListActivity::class.java) }
        // The verses of 112 with their words and meanings (the pack's words.sql), in Bangla on a fresh install.
        val words = listOf("বলুন", "তিনি", "আল্লাহ", "এক")
        var texts = shownTexts(reader, "বলুন")
        // The translations hold these words too: waits for the words' own rows.
        for (i in 0 until 100) if (!texts.containsAll(words)) { Thread.sleep(50); texts = shownTexts(reader, "বলুন") }
        val verse = reader.findViewById<RecyclerView>(R.id.rvSura).getChildAt(0)
        assertTrue(verse.findViewById<View>(R.id.rvVersesFlow).isShown)
        assertTrue(texts.toString(), texts.containsAll(words))
    }
}
