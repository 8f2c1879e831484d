/*
 * Builds a menu item from a bookmark category, picking the title, count subtitle and language from
 * the flag.
 */
package com.melvolio.bookmark.data.model.mapper.bookmark

import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.data.model.entity.bookmark.BookmarkCategoryInfo
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel

private const val BASE_IMAGE_PATH = "images/home/"

/**
 * In Bangla, the count is shown in Bangla digits plus "টি" and banglaSuffix. English uses the
 * plural suffix only when the count is above one, so 0 and 1 take the singular, while 3 gives "3 "
 * plus englishPluralSuffix.
 */
fun BookmarkCategoryInfo.toMenuItemModel(isBangla: Boolean, totalCount: Int) = MenuItemModel(
    title = if (isBangla) banglaTitle else englishTitle,
    subTitle = if (isBangla) "${totalCount.toBanglaNumber}টি $banglaSuffix" else "${totalCount} ${if (totalCount > 1) englishPluralSuffix else englishSingularSuffix}",
    assetImagePath = BASE_IMAGE_PATH + assetImage
)
