package com.dorrovia.tos

import android.view.View
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.quranproject.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuranHomeTest {
    @Test
    fun opensWithItsSuraList() {
        startQuranApp()
        val home = Robolectric.buildActivity(NewQuranHome::class.java).setup().get()
        val texts = shownTexts(home, "Ikhlas")
        assertTrue(texts.toString(), texts.any { it.contains("Al-Fatiha") } && texts.any { it.contains("Al-Ikhlas") })
    }

    @Test
    fun bookmarksTabShowsTheBookmarkedVerse() {
        val app = startQuranApp()
        // Verse 112:2 kept as the reader's bookmark dialog keeps it (default tag, "sura:verse").
        BookmarkManager.setOrMoveValueToTags(app, listOf(BookmarkManager.DEFAULT_TAG), CategoryType.QURAN, "112:2", ActionType.SAVE)
        val home = Robolectric.buildActivity(NewQuranHome::class.java).setup().get()
        home.findViewById<View>(R.id.tab_3).performClick()
        val texts = shownTexts(home, "الصَّمَدُ")
        assertTrue(texts.toString(), texts.any { it.contains("الصَّمَدُ") })
    }
}
