/*
 * Blurs a bitmap with a separable box filter. Each output pixel is the plain mean of the pixels
 * within radius along its row, then the same along its column. The window is cut short at the
 * edges. Alpha and the three colour channels are averaged separately.
 */
package com.melvolio.core_module.core.util.palette_bitmap

import android.content.Context
import android.graphics.Bitmap

/** Blurs bitmaps for backgrounds drawn from a picture. */
object PaletteBitmapUtils {

    /** A copy of the bitmap with a box blur of the given radius (two passes, rows then columns). */
    @JvmStatic
    @JvmOverloads
    fun fastBlur(context: Context?, bitmap: Bitmap, radius: Int = 8): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        // The row pass writes into tmp and the column pass writes back into pixels, so the source
        // array holds the result.
        blurPass(pixels, tmp, w, h, radius, horizontal = true)
        blurPass(tmp, pixels, w, h, radius, horizontal = false)
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun blurPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // At the edges the window shrinks instead of padding: with r = 8, pixel 0 averages
                // indices 0..8, so n = 9.
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val p = if (horizontal) src[line * w + k] else src[k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                val out = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                if (horizontal) dst[line * w + i] = out else dst[i * w + line] = out
            }
        }
    }
}
