package com.melvolio.bookmark.data.local.datasource.bookmark

import com.melvolio.bookmark.data.model.entity.bookmark.BookmarkCategoryInfo
import com.melvolio.core_module.server_backup_restore.CategoryType

/**
 * Static display metadata for each bookmark category, keyed by CategoryType.
 */
object BookmarkCategoryLocalDataSource {

    /**
     * Lookups return null for any CategoryType missing from this map, so a new enum value needs an
     * entry here to get names and an icon. nameEngForTracking is kept separate from the display
     * titles so tracking labels stay fixed even if titles change; for QURAN they already differ
     * ("Quran" against "Verse"). pluralTitleEnglish equals the singular for Masail and Hadith, so
     * callers should not build plurals by appending "s". iconPath values are file names only and
     * must match existing asset names, for example "boyan.png" for LECTURE.
     */
    val bookmarkInfoMap: Map<CategoryType, BookmarkCategoryInfo> = mapOf(
        CategoryType.ARTICLE to BookmarkCategoryInfo(
            nameBangla = "\u0986\u09b0\u09cd\u099f\u09bf\u0995\u09c7\u09b2",
            nameEngForTracking = "Article",
            singularTitleBangla = "\u0986\u09b0\u09cd\u099f\u09bf\u0995\u09c7\u09b2",
            singularTitleEnglish = "Article",
            pluralTitleEnglish = "Articles",
            iconPath = "article.png"
        ),
        CategoryType.BLOG to BookmarkCategoryInfo(
            nameBangla = "\u09ac\u09cd\u09b2\u0997",
            nameEngForTracking = "Blog",
            singularTitleBangla = "\u09ac\u09cd\u09b2\u0997",
            singularTitleEnglish = "Blog",
            pluralTitleEnglish = "Blogs",
            iconPath = "blog.png"
        ),
        CategoryType.MASAIL to BookmarkCategoryInfo(
            nameBangla = "\u09ae\u09be\u09b8\u09be\u09af\u09bc\u09c7\u09b2",
            nameEngForTracking = "Masail",
            singularTitleBangla = "\u09ae\u09be\u09b8\u09be\u09af\u09bc\u09c7\u09b2",
            singularTitleEnglish = "Masail",
            pluralTitleEnglish = "Masail",
            iconPath = "masayala.png"
        ),
        CategoryType.DUA to BookmarkCategoryInfo(
            nameBangla = "\u09a6\u09c1'\u0986",
            nameEngForTracking = "Dua",
            singularTitleBangla = "\u09a6\u09c1'\u0986",
            singularTitleEnglish = "Dua",
            pluralTitleEnglish = "Duas",
            iconPath = "dua.png"
        ),
        CategoryType.QURAN to BookmarkCategoryInfo(
            nameBangla = "\u0995\u09c1\u09b0\u0986\u09a8",
            nameEngForTracking = "Quran",
            singularTitleBangla = "\u0986\u09af\u09bc\u09be\u09a4",
            singularTitleEnglish = "Verse",
            pluralTitleEnglish = "Verses",
            iconPath = "quran.png"
        ),
        CategoryType.HADITH to BookmarkCategoryInfo(
            nameBangla = "\u09b9\u09be\u09a6\u09c0\u09b8",
            nameEngForTracking = "Hadith",
            singularTitleBangla = "\u09b9\u09be\u09a6\u09c0\u09b8",
            singularTitleEnglish = "Hadith",
            pluralTitleEnglish = "Hadith",
            iconPath = "hadith.png"
        ),
        CategoryType.BOOK to BookmarkCategoryInfo(
            nameBangla = "\u09ac\u0987",
            nameEngForTracking = "Book",
            singularTitleBangla = "\u09ac\u0987",
            singularTitleEnglish = "Book",
            pluralTitleEnglish = "Books",
            iconPath = "kitab.png"
        ),
        CategoryType.LECTURE to BookmarkCategoryInfo(
            nameBangla = "\u09b2\u09c7\u0995\u099a\u09be\u09b0",
            nameEngForTracking = "Lecture",
            singularTitleBangla = "\u09b2\u09c7\u0995\u099a\u09be\u09b0",
            singularTitleEnglish = "Lecture",
            pluralTitleEnglish = "Lectures",
            iconPath = "boyan.png"
        )
    )
}
