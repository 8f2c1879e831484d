/*
 * Enumerates five shimmer kinds as plain constants, with no fields or behavior.
 */
package com.melvolio.dua.presentation.component.state.loading

enum class DuaShimmerType() {
    DuaCategory,
    DuaAll,
    DuaDetails,
    BookmarkFolder,
    ImageTextSubtextList,
}
