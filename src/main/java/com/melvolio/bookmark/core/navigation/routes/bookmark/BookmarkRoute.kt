/*
 * Parameterless navigation key that specificRoute uses for null or unlisted categories.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object BookmarkRoute : NavKey
