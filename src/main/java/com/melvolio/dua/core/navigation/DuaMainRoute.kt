/*
 * Serializable navigation key with no arguments; one shared singleton instance.
 */
package com.melvolio.dua.core.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object DuaMainRoute : NavKey
