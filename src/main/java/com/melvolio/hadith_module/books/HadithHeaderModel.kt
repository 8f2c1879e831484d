/*
 * One entry, made of its title text and the drawable resource id of its icon.
 */
package com.melvolio.hadith_module.books

import androidx.annotation.DrawableRes

data class HadithHeaderModel(val title: String, @DrawableRes val image: Int)
