/*
 * Serializable navigation key with no arguments; as an object, every reference is the same single
 * instance.
 */
package com.melvolio.dua.core.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object DownloadScreenRoute: NavKey
