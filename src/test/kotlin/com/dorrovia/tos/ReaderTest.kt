package com.dorrovia.tos

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.DetailsActivity
import com.dorrovia.tos.quran.FullSuraDialogMore
import com.dorrovia.tos.quran.VersesListActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.quranproject.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The verse reader as a user reaches it: home tile, sura row; its first-start chooser, More, the tafsir and a verse's options. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class ReaderTest {
    @After
    fun freshProcess() = com.melvolio.FromHome.close()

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
        // One chosen, it lists under the verse, and a tap on it opens its text.
        tap((0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTranslatorName).text.contains("Tawzihul") })
        tap(chooser.findViewById(R.id.btnOk))
        shownTexts(details, "Tawzihul")
        val tafsir = details.findViewById<RecyclerView>(R.id.rvTafsir).getChildAt(0)
        assertTrue(tafsir.findViewById<TextView>(R.id.tvTafsirTitle).text.isNotBlank())
        tap(tafsir.findViewById(R.id.layoutTafsirHeader))
        val text = tafsir.findViewById<TextView>(R.id.tvTafsirDetails)
        assertTrue(text.isShown && text.text.isNotBlank())
    }

    @Test
    fun aVerseCardsOptionsCopyAndShareItAndOpenItsBookmarkDialog() {
        val reader = openReader(112, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog().dismiss()
        shownTexts(reader, "الصَّمَدُ")
        val list = reader.findViewById<RecyclerView>(R.id.rvSura)
        fun verse2() = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.view_verses_ara).text.contains("الصَّمَدُ") }
        fun option(id: Int) {
            tap(verse2().findViewById(R.id.verseCardView))
            val sheet = reader.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().single()
            tap(sheet.requireView().findViewById(id))
        }

        option(R.id.layoutCopy)
        val copied = reader.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("الصَّمَدُ") && copied.contains(reader.getSurahName()))

        option(R.id.layoutShare)
        val shared = shadowOf(reader).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(copied, shared.getStringExtra(Intent.EXTRA_TEXT))

        // The bookmark option opens the bookmark dialog (the tags to keep the verse under), over the reader.
        option(R.id.layoutBookmark)
        val content = reader.findViewById<ViewGroup>(android.R.id.content)
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is ComposeView })
    }
}
