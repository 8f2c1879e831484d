/*
 * Decodes image files from the app's bundled assets inside composables, caching each decoded
 * bitmap across recompositions; the home variant prefixes the images/home/ folder.
 */
package com.melvolio.muslim_bangla.data.util.media.image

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
fun getBitmapImage(assetPath: String): Bitmap {
    val context = LocalContext.current

    // Keyed on the path, so recomposition with the same path reuses the bitmap, while a new path
    // decodes again.
    return remember(assetPath) {
        context.assets.open(assetPath).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }
}
