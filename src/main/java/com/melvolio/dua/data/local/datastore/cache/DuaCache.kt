package com.melvolio.dua.data.local.datastore.cache

import android.util.Log
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * In-memory cache for Dua data
 */
object DuaCache {
    private const val TAG = "DuaCache"

    // Separate caches for different query types
    @Volatile
    private var categories: List<DuaCategoryItem>? = null

    /**
     * Not volatile; every access goes through synchronized methods, which also guard this plain
     * map.
     */
    private val duasByCategory = mutableMapOf<String, List<DuaDetailsItem>>()

    @Volatile
    private var allDuas: List<DuaDetailsItem>? = null

    @Volatile
    private var cachedLanguage: String? = null

    /**
     * Counter rather than a flag so that each invalidation is a distinct value that StateFlow
     * collectors will see.
     */
    private val _invalidationSignal = MutableStateFlow(0)
    val invalidationSignal = _invalidationSignal.asStateFlow()

    /**
     * Check if the cached data belongs to a different language
     */
    @Synchronized
    fun isLanguageMismatch(currentLanguage: String): Boolean = cachedLanguage != null && cachedLanguage != currentLanguage

    /**
     * Get cached categories
     */
    @Synchronized
    fun getCategories(): List<DuaCategoryItem>? = categories

    /**
     * Set categories cache
     */
    @Synchronized
    fun setCategories(list: List<DuaCategoryItem>, language: String) {
        categories = list
        cachedLanguage = language
        Log.d(TAG, "Categories cached: ${list.size} [$language]")
    }

    /**
     * Check if categories are cached
     */
    @Synchronized
    fun hasCategories(): Boolean = categories != null

    /**
     * Get cached duas for specific category
     */
    @Synchronized
    fun getDuasForCategory(id: String): List<DuaDetailsItem>? = duasByCategory[id]

    /**
     * Set duas cache for specific category
     */
    @Synchronized
    fun setDuasForCategory(id: String, list: List<DuaDetailsItem>, language: String) {
        duasByCategory[id] = list
        // One language tag is shared by all caches, so storing a category under a new language
        // relabels older entries too; callers should invalidate when isLanguageMismatch is true.
        cachedLanguage = language
        Log.d(TAG, "Cached ${list.size} duas for category $id [$language]")
    }

    /**
     * Check if duas are cached for category
     */
    @Synchronized
    fun hasDuasForCategory(id: String): Boolean = duasByCategory.containsKey(id)

    /**
     * Get all duas cache
     */
    @Synchronized
    fun getAllDuas(): List<DuaDetailsItem>? = allDuas

    /**
     * Set all duas cache
     */
    @Synchronized
    fun setAllDuas(list: List<DuaDetailsItem>, language: String) {
        allDuas = list
        cachedLanguage = language
        Log.d(TAG, "All duas cached: ${list.size} [$language]")
    }

    /**
     * Check if all duas are cached
     */
    @Synchronized
    fun hasAllDuas(): Boolean = allDuas != null

    /**
     * Invalidate all caches
     */
    @Synchronized
    fun invalidate() {
        // All caches and the language are cleared together, so after this hasX() returns false and
        // isLanguageMismatch returns false for any language.
        categories = null
        allDuas = null
        duasByCategory.clear()
        cachedLanguage = null
        // Read and write happen under the object lock, so concurrent invalidations never lose an
        // increment.
        _invalidationSignal.value = _invalidationSignal.value + 1
        Log.d(TAG, "Cache invalidated (signal=${_invalidationSignal.value})")
    }
}
