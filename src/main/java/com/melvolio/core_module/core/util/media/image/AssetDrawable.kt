/*
 * Loads PNG drawables from a named subfolder under the app's assets images directory.
 */
package com.melvolio.core_module.core.util.media.image

import android.content.Context
import android.graphics.drawable.Drawable

class AssetDrawable(private val context: Context, private val imageFolder: String) {

    fun drawable(pImg: String): Drawable? {
        var drawable: Drawable? = null
        try {
            // The name is given without an extension, and .png is appended here.
            val inputStream = context.assets.open("images/${imageFolder}/$pImg.png")
            drawable = Drawable.createFromStream(inputStream, null)
            inputStream.close()
        } catch (ex: Exception) {
            // Any failure, including a missing asset file, makes this return null.
            ex.printStackTrace()
        }
        return drawable
    }
}
