package com.melvolio.pdf.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import com.github.barteksc.pdfviewer.PDFView
import com.melvolio.pdf.R
import com.melvolio.core_module.ImageUtils

import java.io.File

/**
 * Paints what shows around and between the pages of pdfFile in pdfView: the reader colour bg,
 * with the book cover blurred faintly over it, inverted in the dark theme like the splash cover.
 * Without a readable cover the background is the plain colour.
 */
fun Activity.setPdfBackgroundWithArgs(
    pdfView: PDFView,
    pdfFile: File,
    isDarkTheme: Boolean,
    imageUtils: ImageUtils,
    bg: Int
) {
    val layers = ArrayList<Drawable>()
    layers.add(ColorDrawable(bg))

    val cover: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.ic_cover)
    if (cover != null && pdfFile.exists()) {
        val small = Bitmap.createScaledBitmap(cover, 50, 50, true)
        val shown = if (isDarkTheme) imageUtils.changeBitmap(small, ImageUtils.INVERT) else small
        // About a fifth of the cover shows through, so page edges stay clear against it.
        layers.add(BitmapDrawable(resources, ImageUtils.fastblur(shown)).apply { alpha = 50 })
    }

    pdfView.background = LayerDrawable(layers.toTypedArray())
}
