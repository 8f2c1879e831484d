/*
 * Holds a menu row's title, subtitle and one optional image: vector, resource id or asset path.
 */
package com.melvolio.core_module.presentation.components.menu_item

import androidx.compose.ui.graphics.vector.ImageVector

data class MenuItemModel(
    val title: String,
    val subTitle: String,
    val imageResource: Int? = null,
    val imageVector: ImageVector? = null,
    val assetImagePath: String? = null
)
