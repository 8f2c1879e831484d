/*
 * Closed set of four destinations, letting a when over DuaRoute be exhaustive.
 */
package com.melvolio.dua.core.navigation

// Typed Internal Navigation Routes
sealed class DuaRoute {
    data object Main : DuaRoute()
    data class CategoryDetails(val categoryId: String, val categoryTitle: String) : DuaRoute()
    /**
     * Only the two ids are required; the others default to empty or false.
     */
    data class DuaDetails(val categoryId: String, val duaId: String, val searchText: String = "", val isBookmark: Boolean = false, val tagName: String = "") : DuaRoute()
    data class SearchResults(val query: String) : DuaRoute()
}
