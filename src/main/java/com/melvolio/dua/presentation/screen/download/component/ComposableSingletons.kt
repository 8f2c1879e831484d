package com.melvolio.dua.presentation.screen.download.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

// Shared, capture-free composable contents used by the download item card and its delete dialog.
object `ComposableSingletons$DownloadItemCardKt` {

/**
 * Content descriptions here are the labels accessibility services read aloud, so each icon keeps a
 * text even though the button shows no caption.
 */
internal val `lambda$_1129259363`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Cancel, contentDescription = "Cancel")
}

/**
 * Capturing no state lets these lambdas live as single shared instances, which Compose can skip
 * when they are passed unchanged.
 */
internal val `lambda$1383589565`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Pause, contentDescription = "Pause")
}
/**
 * Several entries draw the same icon and text; each is a separate value, so changing one label
 * leaves the others as they are.
 */
internal val `lambda$958332212`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Cancel, contentDescription = "Cancel")
}

internal val `lambda$377813893`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Cancel, contentDescription = "Cancel")
}

internal val `lambda$1234464036`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Refresh, contentDescription = "Retry")
}

internal val `lambda$_478836250`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.PlayArrow, contentDescription = "Resume")
}
internal val `lambda$584040923`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Delete, contentDescription = "Delete")
}
internal val `lambda$2091114179`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Delete, contentDescription = "Delete")
}
internal val `lambda$_1347202974`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Delete, contentDescription = "Delete")
}
internal val `lambda$1267157132`: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(text = "Delete")
}
/**
 * Text needs RowScope because button content lambdas run inside a Row; a plain composable lambda
 * would not match that slot type.
 */
internal val `lambda$133333066`: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Cancel")
}
/**
 * Dialog title and body take plain composable lambdas, unlike the button labels, since those
 * dialog slots are not row-scoped.
 */
internal val `lambda$_1017671899`: @Composable () -> Unit = {
    androidx.compose.material3.Text("Delete Download")
}
internal val `lambda$_1584583932`: @Composable () -> Unit = {
    androidx.compose.material3.Text("Are you sure you want to delete this download? This will also delete the downloaded file.")
}
}
