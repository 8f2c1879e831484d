/*
 * Bundles the activity and theme helpers that both category adapters use. The header adapter reads
 * the mutable categoryItem on every bind.
 */
package com.melvolio.books.category

import android.app.Activity

import com.melvolio.books.category.model.CategoryItem
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class CategoryParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    var categoryItem: CategoryItem? = null
)
