/*
 * Immutable screen state for one category's dua list: loaded items, a loading flag and an optional
 * error message.
 */
package com.melvolio.dua.presentation.screen.category.category_wise_dua

import com.melvolio.model.DuaDetailsItem

data class CategoryDetailsState(

    /** Loaded dua list */
    val duas: List<DuaDetailsItem> = emptyList(),

    /** Loading */
    val isLoading: Boolean = false,

    /** Error */
    val error: String? = null

)
