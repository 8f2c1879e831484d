/*
 * Loads images from the app's assets for composables: getHomeBitmapImage looks under images/home,
 * and getBitmapImage opens and decodes the file at the given path.
 */
package com.melvolio.bookmark.data.util.media.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun getHomeBitmapImage(imageNameWithExtension: String): Bitmap {
    return getBitmapImage("images/home/$imageNameWithExtension")
}

@Composable
fun getBitmapImage(
    assetPath: String
): Bitmap {
    val context = LocalContext.current

    // Keyed on assetPath, so the file is decoded again only when the path changes, and use closes
    // the stream afterwards.
    return remember(assetPath) {
        context.assets.open(assetPath).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }
}
