/*
 * Navigation 3 key for a Dua bookmark list screen, carrying a tag name as its only argument.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class DuaBookmarkListRoute(val tagName: String)  : NavKey
