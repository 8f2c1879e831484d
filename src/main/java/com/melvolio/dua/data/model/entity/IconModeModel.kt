/*
 * Immutable pair of a title and an image type string.
 */
package com.melvolio.dua.data.model.entity

data class IconModeModel (val title: String, val imageType: String)
