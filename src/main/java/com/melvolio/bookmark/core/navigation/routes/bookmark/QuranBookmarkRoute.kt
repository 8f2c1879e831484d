/*
 * Serializable navigation key with no arguments, so every use shares one instance.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object QuranBookmarkRoute : NavKey
