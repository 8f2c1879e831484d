package com.dorrovia.tos

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.core_module.network.BackendHost
import com.melvolio.quranproject.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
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
    @After
    fun stopBackend() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
        freshAudioServiceConnection()
    }

    @Test
    fun theWordByWordButtonDownloadsThePackAndTheVersesShowTheirWords() {
        System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        File(QURAN_DATABASES_FOLDER, "words.db").delete()
        val reader = openReader(112, VersesListActivity::class.java)
        // The first start's prompts (translators, the word-by-word offer), closed.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        tap(reader.findViewById(R.id.layoutWordByWord))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk))
        for (i in 0 until 100) {
            if (File(QURAN_DATABASES_FOLDER, "words.db").exists()) break
            Thread.sleep(100); idleMain()
        }
        // The verses of 112 with their words and meanings (the pack's words.sql).
        val texts = shownTexts(reader, "(is) Allah")
        val verse = reader.findViewById<RecyclerView>(R.id.rvSura).getChildAt(0)
        assertTrue(verse.findViewById<View>(R.id.rvVersesFlow).isShown)
        assertTrue(texts.toString(), texts.containsAll(listOf("Say", "He", "(is) Allah", "the One")))
    }
}
