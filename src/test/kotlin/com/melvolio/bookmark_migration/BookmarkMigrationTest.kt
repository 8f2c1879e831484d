package com.melvolio.bookmark_migration

import com.melvolio.FromHome
import com.melvolio.bookmark_migration.BookmarkMigrationHelper.migrateBookmarksIfNeeded
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.utils.Constants
import com.utils.prefs.MySharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Old dua bookmarks (the app's start runs this) move once into the default folder and leave the old store. */
@RunWith(RobolectricTestRunner::class)
class BookmarkMigrationTest {
    private val DONE = "bookmark_migration_completed_v1"

    @Test
    fun oldDuaBookmarksMoveOnceToTheDefaultFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The app's start runs it on a background thread and, on a fresh install, marks it done; let that
        // finish, then play an update from the old store.
        FromHome.waitFor { getBooleanPrefValue(app, DONE, false) }
        setPrefValue(app, DONE, false)
        val prefs = MySharedPreference.getInstance(app)
        MySharedPreference.saveArrayList(prefs.edit(), arrayListOf("7", "12"), Constants.KEY_DUA_BOOKMARK)
        app.migrateBookmarksIfNeeded()
        assertEquals(listOf("7", "12"), BookmarkManager.getValuesByTag(app, BookmarkManager.DEFAULT_TAG, CategoryType.DUA))
        assertNull(MySharedPreference.getArrayList(prefs, Constants.KEY_DUA_BOOKMARK))

        // Done once: a later old bookmark stays where it is.
        MySharedPreference.saveArrayList(prefs.edit(), arrayListOf("3"), Constants.KEY_DUA_BOOKMARK)
        app.migrateBookmarksIfNeeded()
        assertEquals(listOf("7", "12"), BookmarkManager.getValuesByTag(app, BookmarkManager.DEFAULT_TAG, CategoryType.DUA))
    }
}
