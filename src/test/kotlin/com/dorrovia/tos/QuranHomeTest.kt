package com.dorrovia.tos

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.ParaDetailsActivity
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.melvolio.FromHome
import com.melvolio.FromHome.tap
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.quranproject.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class QuranHomeTest {
    @After
    fun freshProcess() = com.melvolio.FromHome.close()

    @Test
    fun opensWithItsSuraListUnderReadableTabs() {
        val home = openQuranHome()
        val tabBar = home.findViewById<View>(R.id.tabLayout)
        for (tab in listOf(R.id.tab_1, R.id.tab_2, R.id.tab_3).map { home.findViewById<TextView>(it) }) {
            assertTrue("${tab.text} shows", tab.isShown && tab.height > 0 && tab.text.isNotBlank())
            assertNotEquals((tabBar.background as android.graphics.drawable.ColorDrawable).color, tab.currentTextColor)
        }
        assertTrue(shownTexts(home, "ফাতিহা").any { it.contains("আল ফাতিহা") })
        suraRow(home, 112)
        assertTrue(shownTexts(home, "ইখলাস").any { it.contains("আল ইখলাস") })
    }

    @Test
    fun aTappedSuraRowOpensAllItsVersesWithTheChosenTranslation() {
        val reader = openReader(36, VersesListActivity::class.java)
        // The first start's translator chooser, closed with this app's defaults.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        val texts = shownTexts(reader, "সীন")
        assertTrue(texts.toString(), texts.any { it.contains("يسٓ") } && texts.any { it.contains("সীন") })
        val verses = reader.findViewById<RecyclerView>(R.id.rvSura)
        assertEquals(83, verses.adapter!!.itemCount)
        // The first verses, each scrolled into view: Muhiuddin Khan's text under each; the Islamic Foundation's, chosen
        // but not downloaded, adds no header without text.
        val translation = { i: Int ->
            verses.findViewHolderForAdapterPosition(i)?.itemView
                ?.findViewById<TextView>(R.id.view_verses_others)?.text?.toString().orEmpty()
        }
        // each filled in once its row is shown (on a busy machine, a moment after)
        val translations = (0 until 5).map { i ->
            FromHome.waitFor { verses.scrollToPosition(i); translation(i).isNotBlank() }
            translation(i)
        }
        assertTrue(translations.toString(), translations.all { it.startsWith("মুহিউদ্দীন খান\n") && "ইসলামিক ফাউন্ডেশন" !in it })
        // Scrolled to the last verse (again, if the chooser's OK reloads the list after a scroll).
        assertTrue(FromHome.waitFor { verses.scrollToPosition(82); FromHome.texts(reader.window.decorView).any { it.contains("প্রত্যাবর্তিত হবে") } })
    }

    @Test
    fun aBanglaWordSearchFindsVersesOfSeveralSurasAndATapOpensOne() {
        bindAudioService()
        val home = openQuranHome()
        tap(home.findViewById(R.id.search))
        val search = ShadowDialog.getLatestDialog()
        // An empty search is refused: the dialog stays and nothing opens.
        tap(search.findViewById(R.id.btnSearch))
        assertTrue(search.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        // The dialog's translators button: the chooser, closed with the defaults, then the word searched.
        tap(search.findViewById(R.id.btnTranslators))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        // "তোমাদের" typed as a keyboard writes it (ো as one code point, U+09CB) finds the verses of every sura that says it.
        search.findViewById<EditText>(R.id.etSearch).setText("ত\u09cbমাদের")
        tap(search.findViewById(R.id.btnSearch))
        val results = FromHome.next(home) as SearchDetailsActivity
        val list = results.findViewById<RecyclerView>(R.id.recyclerView)
        FromHome.waitFor { list.adapter != null }
        assertTrue("${list.adapter!!.itemCount} verses", list.adapter!!.itemCount > 1000)
        assertTrue(shownTexts(results, "ত\u09cbমাদের").any { it.contains("ত\u09cbমাদের") })
        // The last verse found is of sura 109; the first (2:14) opens at its verse.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        FromHome.idle()
        tap(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView)
        assertEquals("109", shadowOf(results).nextStartedActivity.getStringExtra("key_sura_id"))
        list.scrollToPosition(0)
        FromHome.idle()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val reader = FromHome.next(results) as VersesListActivity
        assertEquals(14, reader.intent.getIntExtra("key_verses_id", 0))
        val verse = shownTexts(reader, "وَإِذَا لَقُواْ ٱلَّذِينَ ءَامَنُواْ")
        assertTrue(verse.toString(), verse.any { it.contains("وَإِذَا لَقُواْ ٱلَّذِينَ ءَامَنُواْ") })
    }

    @Test
    fun theParaTabListsTheParasAndAParaOpensWithItsSurasNames() {
        val home = openQuranHome()
        tap(home.findViewById(R.id.tab_2))
        val paras = home.findViewById<ListView>(R.id.paraListView)
        shownTexts(home, "30")
        assertEquals(30, paras.adapter.count)
        // The last row, para 30 (suras 78 to 114), tapped.
        paras.setSelection(29)
        FromHome.idle()
        val row = paras.getChildAt(paras.childCount - 1)
        assertTrue(row.isShown && row.height > 0)
        paras.performItemClick(row, 29, 0)
        val para = FromHome.next(home) as ParaDetailsActivity
        val names = HafiziQuranDbAccessor(home)
        val text = shownTexts(para, names.getSuraNameById(114)!!).joinToString()
        assertTrue(text, text.contains(names.getSuraNameById(78)!!) && text.contains(names.getSuraNameById(114)!!))
        assertFalse(text, text.contains("null"))
        assertTrue(text, text.contains("الصَّمَدُ"))
    }

    @Test
    fun bookmarksTabShowsTheBookmarkedVerse() {
        val app = startQuranApp()
        bindAudioService()
        // Verse 112:2 kept as the reader's bookmark dialog keeps it (default tag, "sura:verse").
        BookmarkManager.setOrMoveValueToTags(app, listOf(BookmarkManager.DEFAULT_TAG), CategoryType.QURAN, "112:2", ActionType.SAVE)
        val home = openQuranHome()
        tap(home.findViewById(R.id.tab_3))
        val texts = shownTexts(home, "الصَّمَدُ")
        assertTrue(texts.toString(), texts.any { it.contains("الصَّمَدُ") })
        // The verse's sura button opens the reader at it.
        tap(home.findViewById(R.id.tvGoToSura))
        assertEquals(2, (FromHome.next(home) as VersesListActivity).intent.getIntExtra("key_verses_id", 0))
    }

    @Test
    fun aBookmarkedVersePlayedFromDiskIsNotCutOffByAnEarlierVersesDownload() {
        val app = startQuranApp()
        FromHome.startBackend()
        bindAudioService()
        for (verse in listOf("112:1", "112:2")) BookmarkManager.setOrMoveValueToTags(app,
            listOf(BookmarkManager.DEFAULT_TAG), CategoryType.QURAN, verse, ActionType.SAVE)
        val folder = File(RecitationManager().getSelectedReciter(app).audioFolder.replace("sura", "ayat"))
        val (onDisk, fetched) = listOf("112001.mp3", "112002.mp3").map { File(folder, it) }
        folder.mkdirs(); onDisk.writeBytes(ByteArray(4000)); fetched.delete()
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        for (f in listOf(onDisk, fetched))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(30_000, 0))
        val home = openQuranHome()
        tap(home.findViewById(R.id.tab_3))
        shownTexts(home, "الصَّمَدُ")
        val rows = home.findViewById<ListView>(R.id.list_view)
        val play = { row: Int -> rows.getChildAt(row).findViewById<View>(R.id.playView).also { check(it.isShown) }.performClick() }
        // Verse 2 fetched (its progress closed with back) and stopped, then verse 1 played from disk, before the fetch ends.
        play(1); ShadowDialog.getLatestDialog().cancel(); play(1); play(0)
        FromHome.waitFor { fetched.exists() }
        repeat(10) { Thread.sleep(50); FromHome.idle() }
        assertEquals(listOf(DataSource.toDataSource(onDisk.path)),
            players.filter { it.state == ShadowMediaPlayer.State.STARTED }.map { it.dataSource })
    }

    @Test
    fun aSearchInTheTranslatorChooserKeepsTheChosenTranslatorsThatItHides() {
        bindAudioService()
        val home = openQuranHome()
        tap(home.findViewById(R.id.search))
        val search = ShadowDialog.getLatestDialog()
        tap(search.findViewById(R.id.btnTranslators))
        // Only Muhiuddin Khan's shown: Taqi Usmani's, chosen by default, is hidden by the search.
        val chooser = ShadowDialog.getLatestDialog()
        chooser.findViewById<EditText>(R.id.etSearch).setText("মুহিউদ্দীন")
        FromHome.idle()
        tap(chooser.findViewById(R.id.btnOk))
        // The chooser opened again lists every translator, Taqi Usmani's still chosen.
        tap(search.findViewById(R.id.btnTranslators))
        val again = ShadowDialog.getLatestDialog()
        val taqi = translatorRow(again, "তাকী উসমানী")
        assertTrue(taqi.findViewById<CheckBox>(R.id.cbChecked).isChecked)
    }
}
