/*
 * Builds a menu item from a bookmark category, picking the Bangla or English title, a count
 * subtitle, and an image path under a fixed home images folder.
 */
package com.melvolio.muslim_bangla.data.model.mapper.bookmark

import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.muslim_bangla.data.model.entity.bookmark.BookmarkCategoryInfo
import com.utils.getToBanglaNumber

private const val BASE_IMAGE_PATH = "images/home/"

/**
 * For English, 2 gives "2 " plus the plural suffix, while 1 and also 0 get the singular suffix;
 * Bangla shows Bangla digits, "টি" and the Bangla suffix.
 */
fun BookmarkCategoryInfo.toMenuItemModel(isBangla: Boolean, totalCount:Int): MenuItemModel {
    return MenuItemModel(
        title = if (isBangla) banglaTitle else englishTitle,
        subTitle = if(isBangla) totalCount.getToBanglaNumber()+ "টি $banglaSuffix" else "$totalCount "+ if(totalCount > 1) englishPluralSuffix  else englishSingularSuffix,
        assetImagePath = BASE_IMAGE_PATH + assetImage,
    )
}
