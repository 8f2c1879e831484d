/*
 * Builds the bookmark screen's menu item for one category by looking up its info in the data
 * source's map and converting it with the current language flag and the given total count.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main.components

import com.melvolio.bookmark.data.local.datasource.bookmark.BookmarkCategoryLocalDataSource
import com.melvolio.bookmark.data.model.mapper.bookmark.toMenuItemModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.server_backup_restore.CategoryType

fun getBookmarkScreenCategoryItem(
    categoryType: CategoryType,
    totalCount: Int
) = BookmarkCategoryLocalDataSource.bookmarkInfoMap[categoryType]?.toMenuItemModel(
    isBangla = isBanglaLanguage(),
    totalCount = totalCount
) ?: MenuItemModel("", "")
