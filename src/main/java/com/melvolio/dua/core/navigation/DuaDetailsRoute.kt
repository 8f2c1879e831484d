package com.melvolio.dua.core.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

// Typed Internal Navigation Routes
@Serializable
data class DuaDetailsRoute(
    val categoryId: String,
    val duaId: String,
    val categoryTitle: String,
    val searchText: String = "",
    val isBookmark: Boolean = false,
    val tagName: String = ""
) : NavKey
