/*
 * Callback interface that receives a produced Bitmap.
 */
package com.dorrovia.tos.common

import android.graphics.Bitmap

interface BitmapListener {
    fun getBitmap(bitmap: Bitmap)
}
