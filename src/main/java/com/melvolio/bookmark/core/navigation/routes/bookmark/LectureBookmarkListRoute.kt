/*
 * Navigation 3 key for a Lecture bookmark list screen, carrying a tag name as its only argument.
 */
package com.melvolio.bookmark.core.navigation.routes.bookmark

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class LectureBookmarkListRoute(val tagName: String)  : NavKey
