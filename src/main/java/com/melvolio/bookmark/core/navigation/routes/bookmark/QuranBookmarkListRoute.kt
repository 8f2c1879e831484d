/*
 * Serializable navigation key that carries the tag name it was opened with.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class QuranBookmarkListRoute(val tagName: String) : NavKey
