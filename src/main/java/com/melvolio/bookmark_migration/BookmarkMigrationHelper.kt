/*
 * Moves saved Quran, Hadith, Dua and Masayel bookmarks from older per-module storage into
 * BookmarkManager's default tag, guarded by a boolean preference so it runs to completion only
 * once. migrateBookmarksIfNeeded runs four private steps in a fixed order and sets the flag only
 * after all of them return without throwing. Each step reads its old store, turns the entries into
 * string IDs, transfers them under its CategoryType and then deletes the old data. A step that
 * finds nothing leaves its old store untouched and transfers nothing.
 */
package com.melvolio.bookmark_migration

import android.content.Context
import android.util.Log
import androidx.core.content.edit

import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.toJson
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.hadith_module.prefs.HadithSharedPreference
import com.utils.Constants
import com.utils.prefs.MySharedPreference

object BookmarkMigrationHelper {
    /**
     * Renaming this key makes the flag read as unset, so the migration runs again.
     */
    private const val PREF_MIGRATION_DONE = "bookmark_migration_completed_v1"

    @JvmStatic
    fun Context.migrateBookmarksIfNeeded() {
        // A missing preference defaults to false, so a fresh install enters the migration.
        if (getBooleanPrefValue(this, PREF_MIGRATION_DONE, false)) {
            Log.d("BookmarkMigration", "Already migrated, skipping...")
            return
        }

        try {
            // 1. Migrate Quran
            migrateQuranBookmarks(this)

            // 2. Migrate Hadith
            migrateHadithBookmarks(this)

            // 3. Migrate Dua
            migrateDuaBookmarks(this)

            // 4. Migrate Masayel
            migrateMasayelBookmarks(this)

            // Reached only when all four steps return without throwing.
            setPrefValue(this, PREF_MIGRATION_DONE, true)
            Log.d("BookmarkMigration", "Migration completed successfully!")

        } catch (e: Exception) {
            // The flag stays unset, so the next call retries every step. Steps whose old data was
            // already removed find it empty and skip.
            Log.e("BookmarkMigration", "Migration failed: ${e.message}")
        }
    }

    /**
     * Converts stored Quran bookmarks to "sura:verse" keys through the Quran database. For
     * example, sura 2 verse 255 becomes "2:255".
     */
    private fun migrateQuranBookmarks(context: Context) {
        val oldBookmarks = QuranBookmarkUtil.getBookmarks(context)
        if (oldBookmarks.isNotEmpty()) {
            val quranDbAccessor = QuranDbAccessor(context)
            // If the accessor is null or no IDs match, newBookmarks ends up null or empty. Nothing
            // is transferred, and the old bookmarks are kept.
            val dbIds = quranDbAccessor.getDbAccessor()?.getSuraVerseIds(oldBookmarks)
            val newBookmarks = dbIds?.map { "${it.suraId}:${it.verseId}" }
            if (!newBookmarks.isNullOrEmpty()) {
                val category = CategoryType.QURAN
                with(BookmarkManager) { context.transferBookmarksToDefaultTag(category, newBookmarks) }
                // Old bookmarks are removed only after the transfer call returns.
                val removeBookmark = QuranBookmarkUtil.removeAllBookmarks(context)
                Log.d("BookmarkMigration", "Quran Old ${oldBookmarks.toJson}")
                Log.d("BookmarkMigration", "Quran New ${newBookmarks.toJson}")
                Log.d("BookmarkMigration", "Quran Migrated ${newBookmarks.size} bookmarks")
                Log.d("BookmarkMigration", "removeBookmarks: $removeBookmark")
            }
        }
    }

    /**
     * Merges IDs from plain hadith bookmarks and topic bookmarks into one list for the HADITH
     * category.
     */
    private fun migrateHadithBookmarks(context: Context) {
        val hadithPrefs = HadithSharedPreference.getInstance(context)

        val hadithBookmarks = HadithSharedPreference.getHadithList(hadithPrefs, "KEY_HADITH_API_BOOKMARK")
        val topicBookmarks = HadithSharedPreference.getHadithTopicList(hadithPrefs, "KEY_HADITH_TOPIC_API_BOOKMARK")

        // Extract IDs from both Hadith types
        val allHadithIds = mutableListOf<String>()

        // From regular hadith bookmarks
        hadithBookmarks?.mapNotNull { it?.id }?.map { it.toString() }?.let {
            // Null entries and entries with a null id were dropped above.
            allHadithIds.addAll(it)
        }

        // From topic hadith bookmarks
        topicBookmarks?.mapNotNull { it?.hadith?.id }?.map { it.toString() }?.let {
            // Topic entries contribute the id of their nested hadith.
            allHadithIds.addAll(it)
        }

        // Remove duplicates
        val uniqueHadithIds = allHadithIds.distinct()

        // If hadith 42 is bookmarked both directly and through a topic, it appears once here. Both
        // old keys are cleared only when at least one ID exists.
        if (uniqueHadithIds.isNotEmpty()) {
            val category = CategoryType.HADITH
            with(BookmarkManager) { context.transferBookmarksToDefaultTag(category, uniqueHadithIds) }

            // Clear old bookmarks
            hadithPrefs.edit {
                remove("KEY_HADITH_API_BOOKMARK")
                remove("KEY_HADITH_TOPIC_API_BOOKMARK")
            }
            Log.d("BookmarkMigration", "Hadith Migrated ${uniqueHadithIds.toJson}")
            Log.d("BookmarkMigration", "Hadith Migrated ${uniqueHadithIds.size} bookmarks")
        }
    }

    /**
     * Dua bookmarks are already strings, so the list is transferred without conversion.
     */
    private fun migrateDuaBookmarks(context: Context) {
        val prefs = MySharedPreference.getInstance(context)
        val duaBookmarks = MySharedPreference.getArrayList(prefs, Constants.KEY_DUA_BOOKMARK)

        if (!duaBookmarks.isNullOrEmpty()) {
            val category = CategoryType.DUA
            with(BookmarkManager) { context.transferBookmarksToDefaultTag(category, duaBookmarks) }

            // Clear old bookmarks
            prefs.edit { remove(Constants.KEY_DUA_BOOKMARK) }
            Log.d("BookmarkMigration", "Dua Migrated ${duaBookmarks.toJson}")
            Log.d("BookmarkMigration", "Dua Migrated ${duaBookmarks.size} bookmarks")
        }
    }

    /**
     * Masayel IDs are read from the masala list, stringified and filed under MASAIL.
     */
    private fun migrateMasayelBookmarks(context: Context) {
        val prefs = MySharedPreference.getInstance(context)
        val masalaBookmarks = MySharedPreference.getMasalaList(prefs, Constants.KEY_MASALA_BOOKMARK)

        // Extract IDs from Masayel
        val masayelIds = masalaBookmarks?.mapNotNull { it?.id }?.map { it.toString() } ?: emptyList()

        if (masayelIds.isNotEmpty()) {
            val category = CategoryType.MASAIL
            with(BookmarkManager) { context.transferBookmarksToDefaultTag(category, masayelIds) }

            // Clear old bookmarks
            prefs.edit { remove(Constants.KEY_MASALA_BOOKMARK) }
            Log.d("BookmarkMigration", "Dua Migrated ${masayelIds.toJson}")
            Log.d("BookmarkMigration", "Dua Migrated ${masayelIds.size} bookmarks")
        }
    }
}
