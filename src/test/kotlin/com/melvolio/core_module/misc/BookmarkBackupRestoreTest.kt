/*
 * Round-trips BookmarkManager's stored model through Gson the way a server backup would. Bookmarks
 * are set, the whole model is serialised, and the app_prefs preferences are wiped. The model is
 * then deserialised and saved back. The checks confirm that custom tags, tag order, bookmarked
 * values and the record of deleted values all survive.
 */
package com.melvolio.core_module.misc

import com.google.gson.Gson
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.BookmarkModel
import com.melvolio.core_module.server_backup_restore.CategoryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookmarkBackupRestoreTest {

    @Test
    fun bookmarksComeBackAfterBackupAndRestore() {
        val app = RuntimeEnvironment.getApplication()

        // The user files a masala under a tag of their own, and removes a dua bookmark.
        BookmarkManager.setOrMoveValueToTags(app, listOf("Fiqh"), CategoryType.MASAIL, "42", ActionType.SAVE)
        // Saving and then deleting dua 7 leaves it unbookmarked but listed under deleteTags, which
        // the last assertion reads.
        BookmarkManager.setOrMoveValueToTags(app, listOf(BookmarkManager.DEFAULT_TAG), CategoryType.DUA, "7", ActionType.SAVE)
        BookmarkManager.setOrMoveValueToTags(app, listOf(BookmarkManager.DEFAULT_TAG), CategoryType.DUA, "7", ActionType.DELETE)

        // Backup: the model travels to the server as JSON.
        val backup = Gson().toJson(BookmarkManager.getFullData(app))

        // A fresh install has nothing, until the backup is restored.
        app.getSharedPreferences("app_prefs", 0).edit().clear().commit()
        // Clearing app_prefs is expected to drop the bookmark, which shows BookmarkManager keeps
        // its data in that preferences file.
        assertFalse(BookmarkManager.isValueBookmarked(app, CategoryType.MASAIL, "42"))
        BookmarkManager.saveData(app, Gson().fromJson(backup, BookmarkModel::class.java))

        // DEFAULT_TAG is expected ahead of Fiqh, even though Fiqh was used first.
        assertEquals(listOf(BookmarkManager.DEFAULT_TAG, "Fiqh"), BookmarkManager.getAllTags(app))
        assertTrue(BookmarkManager.isValueBookmarkedInTag(app, "Fiqh", CategoryType.MASAIL, "42"))
        assertFalse(BookmarkManager.isValueBookmarked(app, CategoryType.DUA, "7"))
        assertEquals(listOf("7"), BookmarkManager.getFullData(app).deleteTags.single().data!!.dua)
    }
}
