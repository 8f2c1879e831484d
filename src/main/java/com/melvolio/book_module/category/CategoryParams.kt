/*
 * Carries the activity, ColorModel and DrawableUtils that category rows are built with, plus a
 * mutable categoryItem that the header adapter binds on each row.
 */
package com.melvolio.book_module.category

import android.app.Activity
import com.melvolio.book_module.category.model.CategoryItem
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class CategoryParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,

    var categoryItem: CategoryItem? = null
)
