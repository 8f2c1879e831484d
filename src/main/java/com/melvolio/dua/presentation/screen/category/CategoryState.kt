package com.melvolio.dua.presentation.screen.category

import com.melvolio.dua.data.model.entity.EntityCategories

/**
 * Category Screen UI State.
 *
 * @property categories List of all categories
 * @property filteredCategories List of categories matching search query
 * @property isLoading Whether data is loading
 * @property error Error message if any
 * @property searchQuery Current search query
 */
data class CategoryState(
    val categories: List<EntityCategories> = emptyList(),
    val filteredCategories: List<EntityCategories> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val searchQuery: String = ""
) {
    /** Returns filtered list if search is active, otherwise all categories */
    val displayedCategories: List<EntityCategories>
        get() = if (searchQuery.isEmpty()) categories else filteredCategories

    /** True if list is empty AND not loading */
    val isEmpty: Boolean
        get() = displayedCategories.isEmpty() && !isLoading
    
    /** True if search is active but no results match */
    val isSearchEmpty: Boolean
        get() = searchQuery.isNotEmpty() && filteredCategories.isEmpty()
}
