/*
 * Lists the actions the category screen can send as a sealed hierarchy, so a when over
 * CategoryEvent can cover every case; the click and search events carry the values they need.
 */
package com.melvolio.dua.presentation.screen.category

// ──────────────────────────────────────────────────────────────
// Category screen events — user actions
// ──────────────────────────────────────────────────────────────

sealed class CategoryEvent {
    // ── User Intents ──────────────────────────────────────────
    object OnRefresh : CategoryEvent()
    object OnRetry : CategoryEvent()
    data class OnCategoryClick(val categoryId: String, val categoryTitle: String) : CategoryEvent()
    data class OnSearchQueryChange(val query: String) : CategoryEvent()
    object OnClearSearch : CategoryEvent()

}
