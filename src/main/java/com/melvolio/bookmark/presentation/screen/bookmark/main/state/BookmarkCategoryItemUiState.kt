/*
 * Pairs a category type with the menu-item model shown for it, so each row keeps its category next
 * to its display data.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main.state

import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.server_backup_restore.CategoryType

data class BookmarkCategoryItemUiState(
    val categoryType: CategoryType,
    val menuItemModel: MenuItemModel
)
