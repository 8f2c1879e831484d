/*
 * Parameterless serializable navigation key that specificRoute returns for CategoryType.BLOG.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object BlogBookmarkRoute : NavKey
