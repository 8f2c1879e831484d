/*
 * Holds fixed Compose lambdas that draw Material icons and text labels. Each lambda is stored once
 * in a val, so every caller receives the same function instance on each recomposition instead of a
 * newly built lambda. None of them reads parameters or outer state, so the object holds no mutable
 * state and needs no call order.
 */
package com.melvolio.dua.presentation.screen.download.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

// Shared, capture-free composable contents used by the download item card and its delete dialog.
object ComposableSingletonsDownloadItemCard {

/**
 * The content description is a hard-coded English string, and accessibility services announce it
 * for the icon.
 */
internal val cancelIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Cancel, contentDescription = "Cancel")
}

internal val pauseIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Pause, contentDescription = "Pause")
}
/**
 * Its output is identical to cancelIcon and cancelIcon3: the Cancel glyph with the description
 * "Cancel".
 */
internal val cancelIcon2: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Cancel, contentDescription = "Cancel")
}

internal val cancelIcon3: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Cancel, contentDescription = "Cancel")
}

internal val retryIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Refresh, contentDescription = "Retry")
}

internal val resumeIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.PlayArrow, contentDescription = "Resume")
}
/**
 * deleteIcon, deleteIcon2 and deleteIcon3 all draw the Delete glyph with the same description.
 */
internal val deleteIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Delete, contentDescription = "Delete")
}
internal val deleteIcon2: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Delete, contentDescription = "Delete")
}
internal val deleteIcon3: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector =
    androidx.compose.material.icons.Icons.Default.Delete, contentDescription = "Delete")
}
/**
 * The RowScope receiver lets this fit row-scoped content slots, such as the content parameter of
 * Material 3 buttons.
 */
internal val deleteButtonLabel: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(text = "Delete")
}
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Cancel")
}
/**
 * This has a plain, unscoped type, unlike the button labels, so it matches dialog title and text
 * slots.
 */
internal val deleteDialogTitle: @Composable () -> Unit = {
    androidx.compose.material3.Text("Delete Download")
}
/**
 * It only displays the warning and performs no deletion itself.
 */
internal val deleteDialogText: @Composable () -> Unit = {
    androidx.compose.material3.Text("Are you sure you want to delete this download? This will also delete the downloaded file.")
}
}
