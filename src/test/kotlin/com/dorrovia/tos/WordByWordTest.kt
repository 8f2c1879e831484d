package com.dorrovia.tos

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.FromHome
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.quranproject.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPaint
import java.io.File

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
        // The translations hold these words too: waits for the words' own rows.
        FromHome.waitFor { FromHome.texts(reader.window.decorView).containsAll(words) }
        val texts = shownTexts(reader, "বলুন")
        val verse = reader.findViewById<RecyclerView>(R.id.rvSura).getChildAt(0)
        assertTrue(verse.findViewById<View>(R.id.rvVersesFlow).isShown)
        assertTrue(texts.toString(), texts.containsAll(words))
    }

    @Test
    fun theSecondOpeningOffersWordByWordWithALabelledDontShowAgainRow() {
        File(QURAN_DATABASES_FOLDER, "words.db").delete()
        bindAudioService()
        val home = openQuranHome()
        // Al-Fatiha opened, closed with back, and opened again: the second opening offers the word-by-word pack.
        FromHome.tap(suraRow(home, 1).findViewById(R.id.main_container))
        val first = FromHome.next(home) as VersesListActivity
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        first.onBackPressedDispatcher.onBackPressed()
        FromHome.tap(suraRow(home, 1).findViewById(R.id.main_container))
        FromHome.next(home) as VersesListActivity
        val title = localizedString.downloadWordByWordQuranTitle
        val offer = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }
        val label = offer.findViewById<TextView>(R.id.tvChecked)
        assertTrue("${label.width}x${label.height}", label.isShown && label.width > 0 && label.height > 0)
        assertEquals("Don't show again", label.text.toString())
    }
}
