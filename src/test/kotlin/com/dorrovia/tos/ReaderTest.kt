package com.dorrovia.tos

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.DetailsActivity
import com.dorrovia.tos.quran.FullSuraDialogMore
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.quranproject.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The verse reader as a user reaches it: home tile, sura row; its first-start chooser, More and the tafsir. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class ReaderTest {
    @After
    fun freshProcess() = freshAudioServiceConnection()

    private fun rowsOf(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { i ->
        listOf(R.id.tvTranslatorLanguage, R.id.tvTranslatorName).mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun theFirstStartTranslatorChooserListsTheTranslators() {
        val reader = openReader(112, VersesListActivity::class.java)
        val chooser = ShadowDialog.getLatestDialog()
        val rows = rowsOf(chooser.findViewById(R.id.rvMasayelHintItem))
        // bn_muhi, bn_taqi and en_taqi (quran_bangla.db's translators), each with its language and name.
        assertEquals(rows.toString(), 3, rows.size)
        assertTrue(rows.toString(), rows.all { row -> row.size == 2 && row.all { it.isNotBlank() } })
        assertTrue(rows.toString(), rows.any { "Taqi Usmani" in it })
        tap(chooser.findViewById(R.id.btnOk))
        assertTrue(!chooser.isShowing && !reader.isFinishing)
    }

    @Test
    fun moreOpensTheSettingsSheetAndAFontSizeChangeShowsAndIsKept() {
        val reader = openReader(112, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog().dismiss()
        fun verseSize(activity: VersesListActivity): Float {
            shownTexts(activity, "الصَّمَدُ")
            return activity.findViewById<RecyclerView>(R.id.rvSura).getChildAt(0).findViewById<TextView>(R.id.view_verses_ara).textSize
        }
        val before = verseSize(reader)
        tap(reader.findViewById(R.id.layoutMore))
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<FullSuraDialogMore.SettingsDialogFragment>().single()
        tap(sheet.requireView().findViewById(R.id.layoutFontSize))
        val sizes = ShadowDialog.getLatestDialog()
        val arabic = sizes.findViewById<SeekBar>(R.id.seekBar_ar)
        assertTrue(arabic.isShown)
        arabic.progress += 10
        val after = verseSize(reader)
        assertTrue("$before -> $after", after > before)
        // Kept: the sura opened again shows the new size.
        freshAudioServiceConnection()
        assertEquals(after, verseSize(openReader(112, VersesListActivity::class.java)))
    }

    @Test
    fun theTafsirButtonOpensTheDetailsWithTheTafsirChoices() {
        val reader = openReader(112, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog().dismiss()
        tap(reader.findViewById(R.id.layoutTafsir))
        val details = next(reader, DetailsActivity::class.java)
        // On its first visit the details screen offers the tafsirs.
        shownTexts(details, "")
        val chooser = ShadowDialog.getLatestDialog()
        val list = chooser.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        val names = (0 until list.childCount).flatMap { i -> listOf(R.id.tvTranslatorName, R.id.tvTranslatorLanguage)
            .mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() } }
        assertTrue(names.toString(), names.any { it.contains("Tawzihul") } && names.any { it.contains("Maariful") })
    }
}
