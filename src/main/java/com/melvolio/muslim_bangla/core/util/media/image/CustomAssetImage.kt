/*
 * Loads an image from the app's assets on the IO dispatcher and shows it with a Compose Image once
 * decoding finishes. Both composables hold the decoded bitmap in state keyed to the path and load
 * it in a LaunchedEffect with the same key. They draw nothing while the bitmap is null. One
 * prefixes a base folder to the file name, and the other opens the path as given.
 */
package com.melvolio.muslim_bangla.core.util.media.image

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun CustomAssetImage(
    fileName: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    assetBasePath: String = "images/home/"
) {
    val context = LocalContext.current
    // Keying on fileName resets the bitmap to null when the name changes, so the old image is not
    // shown while the new one loads.
    var imageBitmap by remember(fileName) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(fileName) {
        // Only fileName keys this effect, so changing assetBasePath alone does not start a reload.
        imageBitmap = loadImageFromAssets(context, fileName, assetBasePath)
    }

    imageBitmap?.let {
        Image(
            bitmap = it,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}

private suspend fun loadImageFromAssets(
    context: Context,
    fileName: String,
    basePath: String
): ImageBitmap? = withContext(Dispatchers.IO) {
    try {
        // The path is plain concatenation, so basePath needs its trailing slash: "images/home/"
        // plus "a.png" gives "images/home/a.png".
        val inputStream = context.assets.open("${basePath}${fileName}")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        // If decodeStream returns null for undecodable data, the result is null and nothing is
        // drawn.
        bitmap?.asImageBitmap()
    } catch (e: Exception) {
        // Any failure, such as a missing asset, is printed and turned into null, so the composable
        // stays empty.
        e.printStackTrace()
        null
    }
}

@Composable
fun CustomAssetImageFullPath(
    fullPath: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    var imageBitmap by remember(fullPath) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(fullPath) {
        imageBitmap = withContext(Dispatchers.IO) {
            try {
                val inputStream = context.assets.open(fullPath)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                bitmap?.asImageBitmap()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    imageBitmap?.let {
        Image(
            bitmap = it,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
