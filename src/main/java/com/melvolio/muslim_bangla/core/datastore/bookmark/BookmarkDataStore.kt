package com.melvolio.muslim_bangla.core.datastore.bookmark

import android.content.Context
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object BookmarkDataStore {

    // Cache for frequently accessed data
    private val bookmarkCache = ConcurrentHashMap<CategoryType, List<String>>()
    private val tagCache = mutableListOf<String>()
    private var isCacheValid = false

    // === Bookmarks ===
    suspend fun getAllBookmarkIds(
        context: Context,
        categoryType: CategoryType,
        forceRefresh: Boolean = false
    ): List<String> = withContext(Dispatchers.IO) {
        // A category is reloaded when forced, when the caches were fully cleared, or when it has
        // no entry yet. A cached empty list still counts as an entry and is returned as is.
        if (forceRefresh || !isCacheValid || !bookmarkCache.containsKey(categoryType)) {
            // Passing forceRefresh down reloads the tag list too, so ids are never rebuilt from
            // stale tags on a forced refresh.
            val allIds = getAllTags(context, forceRefresh).flatMap { tag ->
                BookmarkManager.getValuesByTag(context, tag, categoryType)
            }.distinct()
            bookmarkCache[categoryType] = allIds
            isCacheValid = true
        }
        bookmarkCache[categoryType] ?: emptyList()
    }

    // === Synchronous version ===
    fun getAllBookmarkIdsSync(context: Context, categoryType: CategoryType): List<String> {
        return BookmarkManager.getAllTags(context).flatMap { tag ->
            BookmarkManager.getValuesByTag(context, tag, categoryType)
        }.distinct()
    }

    // === Tags ===
    suspend fun getAllTags(
        context: Context,
        forceRefresh: Boolean = false
    ): List<String> = withContext(Dispatchers.IO) {
        // An empty tag list is never served from the cache, so with no tags every call goes back
        // to BookmarkManager.
        if (forceRefresh || !isCacheValid || tagCache.isEmpty()) {
            val tags = BookmarkManager.getAllTags(context)
            synchronized(tagCache) {
                tagCache.clear()
                tagCache.addAll(tags)
            }
            isCacheValid = true
            tags
        } else {
            // A copy is returned, so a later refresh does not change what an earlier caller holds.
            synchronized(tagCache) { tagCache.toList() }
        }
    }

    // === Bookmarks by Categories ===
    suspend fun getAllBookmarksByCategories(
        context: Context,
        categoryTypes: List<CategoryType>,
        forceRefresh: Boolean = false
    ): Map<CategoryType, List<String>> = withContext(Dispatchers.IO) {
        // Categories load one after another, and each one that isn't cached rebuilds its ids
        // through every tag.
        categoryTypes.associateWith { category ->
            getAllBookmarkIds(context, category, forceRefresh)
        }
    }

    // === Bookmarks by Tags ===
    suspend fun getBookmarksByTag(
        context: Context,
        categoryType: CategoryType,
        forceRefresh: Boolean = false
    ): Map<String, List<String>> = withContext(Dispatchers.IO) {
        getAllTags(context, forceRefresh).associateWith { tag ->
            BookmarkManager.getValuesByTag(context, tag, categoryType)
        }
    }

    // === Check if item is bookmarked ===
    suspend fun isBookmarked(
        context: Context,
        id: String,
        categoryType: CategoryType
    ): Boolean = withContext(Dispatchers.IO) {
        getAllBookmarkIds(context, categoryType).contains(id)
    }

    // === Get bookmark count ===
    suspend fun getBookmarkCount(context: Context, categoryType: CategoryType): Int =
        withContext(Dispatchers.IO) {
            getAllBookmarkIds(context, categoryType).size
        }

    // === Get tags for specific item ID ===
    suspend fun getTagsForBookmark(
        context: Context,
        id: String,
        categoryType: CategoryType
    ): List<String> = withContext(Dispatchers.IO) {
        // This always reads the tags and values straight from BookmarkManager, bypassing
        // bookmarkCache, so the result is current even when the id cache is stale.
        getAllTags(context).filter { tag ->
            BookmarkManager.getValuesByTag(context, tag, categoryType).contains(id)
        }
    }

    // === Get items for specific tag ===
    suspend fun getBookmarksForTag(
        context: Context,
        tag: String,
        categoryType: CategoryType
    ): List<String> = withContext(Dispatchers.IO) {
        BookmarkManager.getValuesByTag(context, tag, categoryType)
    }

    // === Add bookmark (only refreshes the category cache) ===
    suspend fun addBookmark(
        context: Context,
        id: String,
        tag: String,
        categoryType: CategoryType
    ) = withContext(Dispatchers.IO) {
        // Evicts this category's cached ids and the tags, so the next getAllBookmarkIds call for
        // it reloads both and sees a tag added here. isCacheValid is left as it is.
        invalidateCache(categoryType)
    }

    // === Remove bookmark (only refreshes the category cache) ===
    suspend fun removeBookmark(
        context: Context,
        id: String,
        tag: String,
        categoryType: CategoryType
    ) = withContext(Dispatchers.IO) {
        invalidateCache(categoryType)
    }

    // === Clear bookmarks of a category (only refreshes the category cache) ===
    suspend fun clearBookmarks(
        context: Context,
        categoryType: CategoryType
    ) = withContext(Dispatchers.IO) {
        invalidateCache(categoryType)
    }

    // === Cache Management ===
    fun invalidateCache(categoryType: CategoryType? = null) {
        if (categoryType != null) {
            bookmarkCache.remove(categoryType)
            synchronized(tagCache) { tagCache.clear() }
        } else {
            // A full clear also resets isCacheValid, so the next reads refetch both tags and ids.
            bookmarkCache.clear()
            synchronized(tagCache) { tagCache.clear() }
            isCacheValid = false
        }
    }

    suspend fun preloadCache(
        context: Context,
        categoryTypes: List<CategoryType> = CategoryType.values().toList()
    ) = withContext(Dispatchers.IO) {
        // Forced reloads refetch the tag list once for each category, so preloading N categories
        // reads the tags N times.
        categoryTypes.forEach { category ->
            getAllBookmarkIds(context, category, forceRefresh = true)
        }
    }
}
