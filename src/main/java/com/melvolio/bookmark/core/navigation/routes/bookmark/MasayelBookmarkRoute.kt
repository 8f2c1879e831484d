/*
 * Argument-free Navigation 3 key for Masayel bookmarks; this package holds no matching list route.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object MasayelBookmarkRoute : NavKey
