/*
 * Picks the navigation key of the bookmark screen for a given category type. Each listed category
 * maps to its own singleton route object, and anything else goes to the general BookmarkRoute.
 */
package com.melvolio.bookmark.core.navigation.mappers.bookmark

import androidx.navigation3.runtime.NavKey
import com.melvolio.bookmark.core.navigation.routes.bookmark.ArticleBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.BlogBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.BookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.DuaBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.HadithBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.LectureBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.MasayelBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.QuranBookmarkRoute
import com.melvolio.core_module.server_backup_restore.CategoryType

/**
 * The parameter is nullable, so callers can pass a missing category without checking it first. The
 * result is always a non-null NavKey.
 */
fun specificRoute(categoryType: CategoryType?): NavKey {
    // A null type, or any constant not listed below, takes the else branch. For example, null
    // returns BookmarkRoute.
    return when (categoryType) {
        CategoryType.DUA -> DuaBookmarkRoute
        CategoryType.HADITH -> HadithBookmarkRoute
        CategoryType.QURAN -> QuranBookmarkRoute
        CategoryType.MASAIL -> MasayelBookmarkRoute
        CategoryType.ARTICLE -> ArticleBookmarkRoute
        CategoryType.BLOG -> BlogBookmarkRoute
        CategoryType.LECTURE -> LectureBookmarkRoute
        else -> BookmarkRoute
    }
}
