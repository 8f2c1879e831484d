/*
 * Immutable snapshot of the all-duas screen: the loaded list, a loading flag and an optional
 * error.
 */
package com.melvolio.dua.presentation.screen.all_dua

import com.melvolio.model.DuaDetailsItem

data class AllDuaState(
    val duas: List<DuaDetailsItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    val hasDuas: Boolean get() = duas.isNotEmpty()
}
