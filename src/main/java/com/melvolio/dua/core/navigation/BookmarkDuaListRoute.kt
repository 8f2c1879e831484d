/*
 * Serializable navigation key that carries one bookmark tag name as its argument.
 */
package com.melvolio.dua.core.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkDuaListRoute(val tagName:String): NavKey
