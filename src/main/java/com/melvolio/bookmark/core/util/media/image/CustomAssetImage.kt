/*
 * Two composables show a bitmap read from the app's assets. Each decodes the file on the IO
 * dispatcher inside a LaunchedEffect, stores the result in remembered state, and draws an Image
 * only once that state is non-null. The first builds the path from a base path plus a file name
 * through the private suspend helper; the second takes the full path and does the same work
 * inline.
 */
package com.melvolio.bookmark.core.util.media.image

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load images directly from Assets
 */
@Composable
fun CustomAssetImage(
    fileName: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    assetBasePath: String = "images/home/"
) {
    val context = LocalContext.current
    // Keyed on fileName, so a new name resets the state to null and nothing is drawn until the new
    // image loads.
    val imageBitmap = remember(fileName) { mutableStateOf<ImageBitmap?>(null) }

    // Automatically load image on composition
    LaunchedEffect(fileName) {
        // The effect restarts only when fileName changes, so changing assetBasePath alone does not
        // reload.
        imageBitmap.value = loadImageFromAssets(context, fileName, assetBasePath)
    }

    imageBitmap.value?.let { bitmap ->
        Image(
            bitmap = bitmap,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}

/**
 * Load image from assets
 */
private suspend fun loadImageFromAssets(
    context: Context,
    fileName: String,
    basePath: String
) = withContext(Dispatchers.IO) {
    try {
        // Plain concatenation, so basePath must end with a slash: "images/home/" plus "logo.png"
        // opens "images/home/logo.png".
        val inputStream = context.assets.open("$basePath$fileName")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        bitmap?.asImageBitmap()
    } catch (e: Exception) {
        // A failure such as a missing asset is printed and yields null, so nothing is drawn.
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
    val imageBitmap = remember(fullPath) { mutableStateOf<ImageBitmap?>(null) }

    // Keyed on fullPath, so a new path cancels the running load and starts another.
    LaunchedEffect(fullPath) {
        imageBitmap.value = withContext(Dispatchers.IO) {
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

    imageBitmap.value?.let { bitmap ->
        Image(
            bitmap = bitmap,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
