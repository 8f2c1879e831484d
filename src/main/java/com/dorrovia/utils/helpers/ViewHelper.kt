/*
 * Small helpers: a multi-needle substring check on String and a loader that decodes an asset image
 * into a Bitmap.
 */
package com.dorrovia.utils.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Returns true at the first element found in this string, case-insensitively by default; an empty
 * list gives false.
 */
fun  String.contains(strings: ArrayList<String>, ignoreCase: Boolean = true): Boolean {
    for(string in strings) {
        if(this.contains(string, ignoreCase)) {
            return true
        }
    }

    return false
}

 fun getBitmapFromAsset(context: Context, path: String): Bitmap {
    val assetManager = context.assets
    // use closes the asset stream after decodeStream returns, including when decoding throws.
    assetManager.open(path).use { istr ->
        return BitmapFactory.decodeStream(istr)
    }
}
