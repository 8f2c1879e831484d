package com.dorrovia.tos

import android.content.Intent
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarkTest {
    @Test
    fun aBookmarkedVerseIsListedOnTheBookmarkTab() {
        val app = startQuranApp()
        chooseTranslation(app)
        // What the bookmark dialog saves for verse 1:6 into its default folder.
        BookmarkManager.setOrMoveValueToTags(app, listOf(BookmarkManager.DEFAULT_TAG), CategoryType.QURAN, "1:6", ActionType.SAVE)
        val intent = Intent(app, NewQuranHome::class.java).putExtra("key_will_show_bookmark", true)
        val home = Robolectric.buildActivity(NewQuranHome::class.java, intent).setup().get()
        val texts = shownTexts(home, "الْمُسْتَقِيمَ")
        assertTrue(texts.toString(), texts.any { it.contains("الْمُسْتَقِيمَ") })
    }
}
