package com.melvolio.core_module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.melvolio.core_module.core.util.file.getFileUri
import java.io.File
import java.io.FileOutputStream

/**
 * Draws the view as laid out into a bitmap; null while it has no size yet.
 */
fun View.getViewBitmap(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Writes the bitmap as a PNG into the cache and returns its FileProvider uri for sharing.
 */
fun Bitmap.getImageUri(context: Context): Uri {
    val folder = File(context.cacheDir, "images").apply { mkdirs() }
    val file = File(folder, "shared_image.png")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return context.getFileUri(file)
}
