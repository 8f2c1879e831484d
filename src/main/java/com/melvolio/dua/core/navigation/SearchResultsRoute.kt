package com.melvolio.dua.core.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * The search results screen for one query; serializable so the key is saved with the back stack.
 */
@Serializable
data class SearchResultsRoute(val query: String) : NavKey
