/*
 * Wraps BookmarkManager's tag-based storage with an in-memory cache that turns tag lists into
 * per-category lists of bookmark IDs. getAllTags fills the tag list, and getAllBookmarkIds merges
 * the values of every tag for one category and stores the result; the other readers build on those
 * two. Both caches share the single isCacheValid flag, which invalidateCache resets only when
 * called without a category. Every suspend function switches to the IO dispatcher.
 */
package com.melvolio.bookmark.core.datastore.bookmark

import android.content.Context
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BookmarkDataStore {

    /**
     * Set by either loader after a read, and cleared only by a full invalidateCache, so a set flag
     * alone does not mean every category is cached.
     */
    private var isCacheValid = false
    /**
     * Holds one deduplicated ID list per category. getAllBookmarkIds fills it, and invalidateCache
     * removes entries by key or clears it whole.
     */
    private val bookmarkCache: MutableMap<CategoryType, List<String>> = mutableMapOf()
    /**
     * Guarded by synchronized blocks on itself; callers receive a copy rather than the live list.
     */
    private val tagCache: MutableList<String> = mutableListOf()

    // --- Get all bookmark IDs in a given category ---
    suspend fun getAllBookmarkIds(
        context: Context,
        categoryType: CategoryType,
        forceRefresh: Boolean = false
    ): List<String> = withContext(Dispatchers.IO) {
        // A cache hit needs all three conditions: no forced refresh, the shared flag set, and an
        // entry for this category. A missing key reloads even when the flag is set.
        if (!forceRefresh && isCacheValid && bookmarkCache.containsKey(categoryType)) {
            return@withContext bookmarkCache[categoryType] ?: emptyList()
        }

        // Passes forceRefresh through, so a forced reload also refetches the tags instead of
        // reusing cached ones.
        val allTags = getAllTags(context, forceRefresh)
        // An ID stored under several tags appears once. For example, tag A with [1,2] and tag B
        // with [2,3] give [1,2,3], in first-seen order.
        val allValues =
            allTags.flatMap { tag -> BookmarkManager.getValuesByTag(context, tag, categoryType) }.distinct()

        bookmarkCache[categoryType] = allValues
        isCacheValid = true
        allValues
    }

    // --- Get all bookmarks synchronously ---
    fun getAllBookmarkIdsSync(context: Context, categoryType: CategoryType): List<String> {
        // Bypasses both caches and never writes to them.
        val allTags = BookmarkManager.getAllTags(context)
        return allTags.flatMap { tag -> BookmarkManager.getValuesByTag(context, tag, categoryType) }.distinct()
    }

    // --- Get all tags ---
    suspend fun getAllTags(context: Context, forceRefresh: Boolean = false): List<String> =
        withContext(Dispatchers.IO) {
            // An empty cached tag list counts as a miss, so a store with no tags is read again on
            // every call.
            if (!forceRefresh && isCacheValid) synchronized(tagCache) {
                if (tagCache.isNotEmpty()) return@withContext tagCache.toList()
            }
            val allTags = BookmarkManager.getAllTags(context)
            synchronized(tagCache) {
                tagCache.clear()
                tagCache.addAll(allTags)
            }
            isCacheValid = true
            allTags
        }

    // --- Get bookmarks from multiple categories ---
    suspend fun getAllBookmarksByCategories(
        context: Context,
        categoryTypes: List<CategoryType>,
        forceRefresh: Boolean = false
    ): Map<CategoryType, List<String>> = withContext(Dispatchers.IO) {
        // Categories load one after another, and each may be served from its own cache entry
        // independently.
        categoryTypes.associateWith { getAllBookmarkIds(context, it, forceRefresh) }
    }

    // --- Get bookmarks grouped by tags ---
    suspend fun getBookmarksByTag(
        context: Context,
        categoryType: CategoryType,
        forceRefresh: Boolean = false
    ): Map<String, List<String>> = withContext(Dispatchers.IO) {
        val allTags = getAllTags(context, forceRefresh)
        // Per-tag lists are read from storage on each call and are neither cached nor deduplicated
        // across tags.
        allTags.associateWith { tag -> BookmarkManager.getValuesByTag(context, tag, categoryType) }
    }

    // --- Check if a bookmark exists ---
    suspend fun isBookmarked(
        context: Context,
        id: String,
        categoryType: CategoryType
    ): Boolean = withContext(Dispatchers.IO) {
        // Goes through the category cache without forcing a refresh.
        val allBookmarks = getAllBookmarkIds(context, categoryType)
        allBookmarks.contains(id)
    }

    // --- Count bookmarks in a category ---
    suspend fun getBookmarkCount(context: Context, categoryType: CategoryType): Int =
        withContext(Dispatchers.IO) {
            getAllBookmarkIds(context, categoryType).size
        }

    // --- Tag-related functions ---
    suspend fun getTagsForBookmark(
        context: Context,
        id: String,
        categoryType: CategoryType
    ): List<String> = withContext(Dispatchers.IO) {
        val allTags = getAllTags(context)
        // Reads storage once per tag, so the cost grows with the number of tags. The tag list
        // itself may come from the cache.
        allTags.filter { tag ->
            BookmarkManager.getValuesByTag(context, tag, categoryType).contains(id)
        }
    }

    suspend fun getBookmarksForTag(
        context: Context,
        tag: String,
        categoryType: CategoryType
    ): List<String> = withContext(Dispatchers.IO) {
        BookmarkManager.getValuesByTag(context, tag, categoryType)
    }

    // --- Bookmark operations with cache invalidation ---
    suspend fun addBookmark(
        context: Context,
        id: String,
        tag: String,
        categoryType: CategoryType
    ) {
        withContext(Dispatchers.IO) {
            // Drops this category's IDs and the tag list, so the next read reloads both.
            invalidateCache(categoryType)
        }
    }

    suspend fun removeBookmark(
        context: Context,
        id: String,
        tag: String,
        categoryType: CategoryType
    ) {
        withContext(Dispatchers.IO) {
            invalidateCache(categoryType)
        }
    }

    suspend fun clearBookmarks(context: Context, categoryType: CategoryType) {
        withContext(Dispatchers.IO) {
            invalidateCache(categoryType)
        }
    }

    // --- Cache invalidation ---
    fun invalidateCache(categoryType: CategoryType? = null) {
        // Per-category invalidation leaves isCacheValid untouched but drops the tags; only a null
        // argument drops every category.
        if (categoryType != null) {
            bookmarkCache.remove(categoryType)
            synchronized(tagCache) { tagCache.clear() }
        } else {
            bookmarkCache.clear()
            synchronized(tagCache) { tagCache.clear() }
            isCacheValid = false
        }
    }

    suspend fun preloadCache(
        context: Context,
        categoryTypes: List<CategoryType> = CategoryType.values().toList()
    ) {
        withContext(Dispatchers.IO) {
            // With forceRefresh set, each iteration refetches the tags as well before it fills
            // that category's entry and sets the flag.
            categoryTypes.forEach { categoryType ->
                getAllBookmarkIds(context, categoryType, forceRefresh = true)
            }
        }
    }
}
