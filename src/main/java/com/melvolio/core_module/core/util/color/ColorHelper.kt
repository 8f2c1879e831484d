package com.melvolio.core_module.core.util.color

import android.graphics.Bitmap
import android.graphics.Color

/** The mean colour of the bitmap's pixels. */
fun getAverageColor(bitmap: Bitmap): Int {
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    if (pixels.isEmpty()) return Color.BLACK
    var r = 0L; var g = 0L; var b = 0L
    for (p in pixels) { r += Color.red(p); g += Color.green(p); b += Color.blue(p) }
    return Color.rgb((r / pixels.size).toInt(), (g / pixels.size).toInt(), (b / pixels.size).toInt())
}

/** Black or white, whichever reads better on the given colour (by its perceived brightness). */
fun getContrastColor(color: Int): Int {
    val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return if (luminance > 0.5) Color.BLACK else Color.WHITE
}
