/*
 * Loads PNG images from the app's assets under images/<folder>/ as drawables, returning null when
 * a file cannot be opened or read.
 */
package com.melvolio.salattime

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class AssetDrawable(private val context: Context, private val salatFolder: String) {

    fun drawable(pImg: String): Drawable? {
        var drawable: Drawable? = null
        try {
            // For folder "x" and name "fajr", this opens images/x/fajr.png.
            val inputstream = context.assets.open("images/" + salatFolder + "/" + pImg + ".png")
            drawable = BitmapDrawable.createFromStream(inputstream, null)
            inputstream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawable
    }
}
