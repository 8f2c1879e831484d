package com.dorrovia.tos

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.quran.DetailsActivity
import com.dorrovia.tos.quran.FullSuraDialogMore
import com.dorrovia.tos.quran.VersesListActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.FromHome
import com.melvolio.FromHome.tap
import com.melvolio.quranproject.R
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.EmptyCoroutineContext

/** The verse reader as a user reaches it: home tile, sura row; its first-start chooser, More, the tafsir and a verse's options. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class ReaderTest {
    @After
    fun freshProcess() = FromHome.close()

    /** Each row's language and name, every row scrolled into view. */
    private fun rowsOf(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        FromHome.idle()
        listOf(R.id.tvTranslatorLanguage, R.id.tvTranslatorName)
            .mapNotNull { list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun theFirstStartTranslatorChooserListsTheServersTranslatorsAndATapDownloadsOneThatTheReaderShows() {
        FromHome.startBackend()
        File(QURAN_DATABASES_FOLDER, "en_sahih.db").delete()
        val reader = openReader(112, VersesListActivity::class.java)
        val chooser = ShadowDialog.getLatestDialog()
        val list = chooser.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        // The server's list: the three that ship (bn_muhi, bn_taqi, en_taqi), the Islamic Foundation's and Saheeh
        // International to download, each with its language and name.
        FromHome.waitFor { list.adapter!!.itemCount >= 5 }
        val rows = rowsOf(list)
        assertEquals(rows.toString(), 5, rows.size)
        assertTrue(rows.toString(), rows.all { row -> row.size == 2 && row.all { it.isNotBlank() } })
        assertTrue(rows.toString(), rows.any { "Taqi Usmani" in it })
        // This app's three defaults: Taqi Usmani's and Muhiuddin Khan's Bangla chosen, the Islamic Foundation's to download.
        for (name in listOf("তাকী উসমানী", "মুহিউদ্দীন খান")) assertTrue(name, translatorRow(chooser, name).findViewById<CheckBox>(R.id.cbChecked).isChecked)
        assertNull(translatorRow(chooser, "ইসলামিক ফাউন্ডেশন").findViewById<View>(R.id.cbChecked))
        assertNull(translatorRow(chooser, "Saheeh International").findViewById<View>(R.id.cbChecked))
        // A tap downloads it; it then stands among the installed translators, chosen.
        tap(translatorRow(chooser, "Saheeh International"))
        fun saheeh() = runCatching { translatorRow(chooser, "Saheeh International").findViewById<CheckBox>(R.id.cbChecked) }.getOrNull()
        FromHome.waitFor { saheeh()?.isChecked == true }
        assertTrue(rowsOf(list).toString(), saheeh()?.isChecked == true)
        tap(chooser.findViewById(R.id.btnOk))
        assertTrue(!chooser.isShowing && !reader.isFinishing)
        val texts = shownTexts(reader, "[who is] One")
        assertTrue(texts.toString(), texts.any { it.contains("Saheeh International\nSay, \"He is Allah, [who is] One") })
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

    /** Sura 1's tafsir button: the details screen and the tafsir chooser of its first visit. */
    private fun tafsirChooser(): Pair<DetailsActivity, Dialog> {
        val reader = openReader(1, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog().dismiss()
        tap(reader.findViewById(R.id.layoutTafsir))
        val details = FromHome.next(reader) as DetailsActivity
        shownTexts(details, "")
        return details to ShadowDialog.getLatestDialog()
    }

    @Test
    fun theTafsirButtonOpensTheDetailsWithTheTafsirChoicesAndEachShowsTheVersesTafsir() {
        val (details, chooser) = tafsirChooser()
        val list = chooser.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        val names = (0 until list.childCount).flatMap { i -> listOf(R.id.tvTranslatorName, R.id.tvTranslatorLanguage)
            .mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() } }
        assertTrue(names.toString(), names.any { it.contains("তাওযীহুল") } && names.any { it.contains("মাআরেফুল") })
        // Both chosen (a Bangla reader's defaults), they list under verse 1:1, each with its text.
        for (name in listOf("তাওযীহুল", "মাআরেফুল")) assertTrue(name, (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTranslatorName).text.contains(name) }.findViewById<CheckBox>(R.id.cbChecked).isChecked)
        tap(chooser.findViewById(R.id.btnOk))
        shownTexts(details, "মাআরেফুল")
        val tafsirs = details.findViewById<RecyclerView>(R.id.rvTafsir)
        assertEquals(2, tafsirs.adapter!!.itemCount)
        // Row i of the list, scrolled into view and laid out.
        fun row(i: Int): View {
            tafsirs.scrollToPosition(i)
            FromHome.waitFor { tafsirs.findViewHolderForAdapterPosition(i)?.itemView?.isShown == true }
            return tafsirs.findViewHolderForAdapterPosition(i)!!.itemView
        }
        val texts = (0..1).map { i ->
            // A tap on a closed tafsir's header opens its text.
            if (!row(i).findViewById<View>(R.id.tvTafsirDetails).isShown) tap(row(i).findViewById(R.id.layoutTafsirHeader))
            row(i).findViewById<TextView>(R.id.tvTafsirDetails).also { assertTrue(it.isShown) }.text.toString()
        }
        assertTrue(texts.toString(), texts.any { it.contains("প্রতিটি কাজ আল্লাহর নামে শুরু করার শিক্ষা") } && texts.any { it.contains("বরকতের কারণ") })
    }

    @Test
    fun aVerseCardsOptionsCopyAndShareItAsTextAndPhotoAndOpenItsBookmarkDialog() {
        val reader = openReader(112, VersesListActivity::class.java)
        ShadowDialog.getLatestDialog().dismiss()
        shownTexts(reader, "الصَّمَدُ")
        val list = reader.findViewById<RecyclerView>(R.id.rvSura)
        fun verse2(): View {
            // Scrolled into view: the Bangla reader's cards (transliteration, two translations) are tall.
            list.scrollToPosition(1)
            FromHome.idle()
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.view_verses_ara).text.contains("الصَّمَدُ") }
        }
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

        // Share as photo: the app's title bar above the card, a PNG handed to the chooser through the app's file provider.
        // The bar is drawn on a worker thread: with the workers busy, the reader's own layout pass comes first, as it may on a phone.
        val busy = CountDownLatch(1)
        repeat(256) { Dispatchers.IO.dispatch(EmptyCoroutineContext) { busy.await() } }
        try {
            option(R.id.layoutSharePhoto)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } finally {
            busy.countDown()
        }
        assertTrue(FromHome.waitFor { shadowOf(reader).peekNextStartedActivity() != null })
        val photo = shadowOf(reader).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.melvolio.namajtime.fileProvider", "${photo.scheme}://${photo.authority}")
        // Read and left open: Robolectric's close of a provider's file descriptor needs java.io opened to it.
        val image = BitmapFactory.decodeStream(reader.contentResolver.openInputStream(photo))
        assertTrue("${image.height} px", image.height > verse2().height)
        // The bar above the verse at its own height: no taller than its content (icon, title, address) asks for.
        val bar = reader.findViewById<View>(R.id.invisible_quran_layout)
        bar.measure(View.MeasureSpec.makeMeasureSpec(image.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertTrue("${image.height - verse2().height} px", image.height - verse2().height <= bar.measuredHeight)

        // The bookmark option opens the bookmark dialog (the tags to keep the verse under), over the reader.
        option(R.id.layoutBookmark)
        val content = reader.findViewById<ViewGroup>(android.R.id.content)
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is ComposeView })
    }

    @Test
    fun aTafsirUncheckedInTheChoosersSearchLeavesTheOtherChosenTafsir() {
        val (details, chooser) = tafsirChooser()
        val list = chooser.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        // The search shows Tawzihul Quran alone; a tap unchecks it. Maariful Quran, hidden, stays
        // chosen.
        chooser.findViewById<EditText>(R.id.etSearch).setText("তাওযীহুল")
        FromHome.idle()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvTranslatorName).text.contains("তাওযীহুল") }
        tap(row)
        assertFalse(row.findViewById<CheckBox>(R.id.cbChecked).isChecked)
        tap(chooser.findViewById(R.id.btnOk))
        val tafsirs = details.findViewById<RecyclerView>(R.id.rvTafsir)
        FromHome.waitFor { tafsirs.adapter?.itemCount == 1 }
        assertEquals(1, tafsirs.adapter!!.itemCount)
        val texts = shownTexts(details, "মাআরেফুল")
        assertTrue(texts.toString(), texts.none { "তাওযীহুল" in it })
    }
}
