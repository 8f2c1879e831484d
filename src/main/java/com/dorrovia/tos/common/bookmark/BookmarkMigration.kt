/*
 * Copies bookmarks from older preference keys into the lists kept by QuranBookmarkUtil, once per
 * install. Each migration checks its own done flag first and sets that flag only after every entry
 * is copied. If copying stops partway, the migration runs again later, and addBookmark drops the
 * repeated IDs. The Hafizi migration runs the per-verse migration first. It then splits one stored
 * string into verse bookmarks and page bookmarks.
 */
package com.dorrovia.tos.common.bookmark

import android.content.Context
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.quran.necessary.Utils

object BookmarkMigration {

    private const val KEY_TAFSIR_BOOKMARK_MIGRATED = "tafsir_bookmarks_migrated"
    private const val KEY_HAFIZI_BOOKMARK_MIGRATED = "hafizi_bookmarks_migrated"


    fun migrateBookmarks(context: Context) {


        if (Utils.getBoolValue(context, KEY_TAFSIR_BOOKMARK_MIGRATED)) {
            // Migration already done
            return
        }

        // The keys run from bookmark1 to bookmark6236. Each key whose value is not blank adds its
        // index as a verse ID.
        for (index in 1..6236) {
            val savedValue = Utils.getString(context, "bookmark$index")

            if (savedValue.isNotBlank()) {
                val newSuraID = index
                QuranBookmarkUtil.addBookmark(context, newSuraID)
            }
        }

        // set to migration as done
        Utils.putBoolean(context, KEY_TAFSIR_BOOKMARK_MIGRATED, true)
    }

    fun migrateHafiziBookmarks(context: Context, repository: HafiziQuranRepository) {
        migrateBookmarks(context)

        if (Utils.getBoolean(context, KEY_HAFIZI_BOOKMARK_MIGRATED)) {
            // Migration already done
            return
        }
        val value = Utils.getString(context, "KEY_BOOKMARK")

        // Tokens are digits or "sura:verse", each wrapped in pipes. For example, "|12||3:7|" gives
        // the page token "12" and the verse token "3:7".
        val splits = Regex("\\|\\d+\\||\\|\\d+:\\d+\\|")
            .findAll(value)
            .map { it.value.drop(1).dropLast(1) }

        for (split in splits) {
            if (split.contains(":")) {
                val sura = split.split(":")[0].toInt()
                val verse = split.split(":")[1].toInt()
                val verseID = repository.getVerseIndex(sura, verse)
                QuranBookmarkUtil.addBookmark(context, verseID)
            } else {
                val page = split.toInt()

                QuranBookmarkUtil.addPageBookmark(context, page)
            }
        }
        Utils.putBoolean(context, KEY_HAFIZI_BOOKMARK_MIGRATED, true)
    }
}
