package com.melvolio.dua.domain.repository

import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.data.model.entity.EntityCategories
import com.melvolio.dua.data.model.entity.EntityDuas
import kotlinx.coroutines.flow.Flow

/**
 * Main Repository Interface
 * Access to Dua categories, duas, bookmarks and statistics
 */
interface DuaRepository {

    // ============ Categories ============

    /**
     * Get all Dua/Dhikr categories
     */
    suspend fun getAllCategories(): List<EntityCategories>

    /**
     * Get all Dua/Dhikr categories as Flow for real-time updates
     */
    fun getAllCategoriesFlow(): Flow<List<EntityCategories>>

    /**
     * Get category by ID
     */
    suspend fun getCategoryById(categoryId: String): EntityCategories?

    // ============ Duas ============

    /**
     * Get all Duas in a specific category
     * @param categoryId The category ID
     */
    suspend fun getDuasByCategoryId(categoryId: String): List<EntityDuas>

    /**
     * Get all Duas in a specific category as Flow
     */
    fun getDuasByCategoryIdFlow(categoryId: String): Flow<List<EntityDuas>>

    /**
     * Get specific Dua by ID
     * @param duaId The Dua ID
     */
    suspend fun getDuaById(duaId: String): EntityDuas?

    /**
     * Search/filter duas by text
     */
    suspend fun searchDuas(query: String): List<DuaDetailsItem>

    // ============ Categories (Search) ============

    /**
     * Search categories by text
     */
    suspend fun searchCategories(query: String): List<com.melvolio.model.DuaCategoryItem>

    // ============ Bookmarks ============

    /**
     * Add a dua to bookmarks
     */
    suspend fun addToBookmark(duaId: String): Boolean

    /**
     * Remove a dua from bookmarks
     */
    suspend fun removeFromBookmark(duaId: String): Boolean

    /**
     * Check if a dua is bookmarked
     */
    suspend fun isBookmarked(duaId: String): Boolean

    /**
     * Get all bookmarked duas
     */
    suspend fun getBookmarkedDuas(): List<DuaDetailsItem>

    // ============ Statistics ============

    /**
     * Get total count of duas in database
     */
    suspend fun getTotalDuasCount(): Int

    /**
     * Get count of duas in a specific category
     */
    suspend fun getDuasCountByCategory(categoryId: String): Int
}
