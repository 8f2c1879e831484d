/*
 * Loads a PNG from the app's assets at images/<salatFolder>/<name>.png and returns it as a
 * Drawable, one instance per asset folder.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.InputStream

internal class AssetDrawable(private val context: Context, private val salatFolder: String) {
    fun drawable(pImg: String): Drawable? {
        var drawable: Drawable? = null
        try {
            val inputStream: InputStream =
                context.assets.open("images/$salatFolder/$pImg.png")
            drawable = BitmapDrawable.createFromStream(inputStream, null)
            inputStream.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return drawable
    }
}
