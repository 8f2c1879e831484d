/*
 * Navigation 3 key for a Hadith bookmark list screen, carrying a tag name as its only argument.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Serializable, so the key can be encoded with kotlinx.serialization along with its tag name.
 */
@Serializable
data class HadithBookmarkListRoute(val tagName: String)  : NavKey
