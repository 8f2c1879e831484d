/*
 * Callback interface that hands back a possibly null Bitmap result.
 */
package com.melvolio.common

import android.graphics.Bitmap

interface BitmapListener {
    fun getBitmap(bitmap: Bitmap?)
}
