/*
 * Serializable navigation key for an article list; data-class equality compares tagName.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class ArticleBookmarkListRoute(val tagName: String) : NavKey
