/*
 * Argument-free Navigation 3 key; as an object, every navigation to it uses one shared instance.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object DuaBookmarkRoute : NavKey
