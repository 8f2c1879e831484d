/*
 * Shared inputs for author adapters and view holders; the mutable authorItem is the row the header
 * adapter shows.
 */
package com.melvolio.book_module.author

import android.app.Activity
import com.melvolio.book_module.author.model.AuthorItem
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class AuthorParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    var authorItem : AuthorItem? = null
)
