package com.melvolio.bookmark.data.local.datasource.bookmark

import com.melvolio.bookmark.data.model.entity.bookmark.BookmarkCategoryInfo
import com.melvolio.core_module.server_backup_restore.CategoryType

/**
 * Static display metadata for each bookmark category, keyed by CategoryType.
 */
object BookmarkCategoryLocalDataSource {

    /**
     * Lookups return null for any CategoryType missing from this map, so a new enum value needs an
     * entry here to get names and an icon. The titles name the category ("Quran"), the suffixes its
     * items ("Verse"). englishPluralSuffix equals the singular for Masail and Hadith, so callers
     * should not build plurals by appending "s". assetImage values are file names only and must
     * match existing asset names, for example "boyan.png" for LECTURE.
     */
    val bookmarkInfoMap: Map<CategoryType, BookmarkCategoryInfo> = mapOf(
        CategoryType.ARTICLE to BookmarkCategoryInfo(
            banglaTitle = "\u0986\u09b0\u09cd\u099f\u09bf\u0995\u09c7\u09b2",
            englishTitle = "Article",
            banglaSuffix = "\u0986\u09b0\u09cd\u099f\u09bf\u0995\u09c7\u09b2",
            englishSingularSuffix = "Article",
            englishPluralSuffix = "Articles",
            assetImage = "article.png"
        ),
        CategoryType.BLOG to BookmarkCategoryInfo(
            banglaTitle = "\u09ac\u09cd\u09b2\u0997",
            englishTitle = "Blog",
            banglaSuffix = "\u09ac\u09cd\u09b2\u0997",
            englishSingularSuffix = "Blog",
            englishPluralSuffix = "Blogs",
            assetImage = "blog.png"
        ),
        CategoryType.MASAIL to BookmarkCategoryInfo(
            banglaTitle = "\u09ae\u09be\u09b8\u09be\u09af\u09bc\u09c7\u09b2",
            englishTitle = "Masail",
            banglaSuffix = "\u09ae\u09be\u09b8\u09be\u09af\u09bc\u09c7\u09b2",
            englishSingularSuffix = "Masail",
            englishPluralSuffix = "Masail",
            assetImage = "masayala.png"
        ),
        CategoryType.DUA to BookmarkCategoryInfo(
            banglaTitle = "\u09a6\u09c1'\u0986",
            englishTitle = "Dua",
            banglaSuffix = "\u09a6\u09c1'\u0986",
            englishSingularSuffix = "Dua",
            englishPluralSuffix = "Duas",
            assetImage = "dua.png"
        ),
        CategoryType.QURAN to BookmarkCategoryInfo(
            banglaTitle = "\u0995\u09c1\u09b0\u0986\u09a8",
            englishTitle = "Quran",
            banglaSuffix = "\u0986\u09af\u09bc\u09be\u09a4",
            englishSingularSuffix = "Verse",
            englishPluralSuffix = "Verses",
            assetImage = "quran.png"
        ),
        CategoryType.HADITH to BookmarkCategoryInfo(
            banglaTitle = "\u09b9\u09be\u09a6\u09c0\u09b8",
            englishTitle = "Hadith",
            banglaSuffix = "\u09b9\u09be\u09a6\u09c0\u09b8",
            englishSingularSuffix = "Hadith",
            englishPluralSuffix = "Hadith",
            assetImage = "hadith.png"
        ),
        CategoryType.BOOK to BookmarkCategoryInfo(
            banglaTitle = "\u09ac\u0987",
            englishTitle = "Book",
            banglaSuffix = "\u09ac\u0987",
            englishSingularSuffix = "Book",
            englishPluralSuffix = "Books",
            assetImage = "kitab.png"
        ),
        CategoryType.LECTURE to BookmarkCategoryInfo(
            banglaTitle = "\u09b2\u09c7\u0995\u099a\u09be\u09b0",
            englishTitle = "Lecture",
            banglaSuffix = "\u09b2\u09c7\u0995\u099a\u09be\u09b0",
            englishSingularSuffix = "Lecture",
            englishPluralSuffix = "Lectures",
            assetImage = "boyan.png"
        )
    )
}
