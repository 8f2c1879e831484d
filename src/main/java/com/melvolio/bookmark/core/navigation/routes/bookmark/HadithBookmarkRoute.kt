/*
 * Argument-free Navigation 3 key for Hadith bookmarks, backed by a single object instance.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object HadithBookmarkRoute : NavKey
