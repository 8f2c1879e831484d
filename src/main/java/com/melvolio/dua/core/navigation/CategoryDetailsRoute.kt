/*
 * Serializable navigation key carrying a category id and title; as a data class, two keys are
 * equal only when both values match.
 */
package com.melvolio.dua.core.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class CategoryDetailsRoute(val categoryId: String, val categoryTitle: String): NavKey
