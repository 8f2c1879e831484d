/*
 * Bundles the activity, theme colours and drawables that every author row and both adapters share.
 */
package com.melvolio.books.author

import android.app.Activity
import com.melvolio.books.author.model.AuthorItem
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class AuthorParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    var authorItem: AuthorItem? = null
)
