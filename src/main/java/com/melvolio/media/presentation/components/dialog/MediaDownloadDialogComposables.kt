/*
 * Holds reusable button labels for the media download dialog. Each label is a RowScope composable
 * lambda, so it can be passed straight into a Material button's content slot. Since they are plain
 * vals on an object, every dialog shares the same lambda instances.
 */
package com.melvolio.media.presentation.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object MediaDownloadDialogComposables {
    /**
     * The confirming actions, Download Now and Retry, use SemiBold, while the dismissing ones,
     * Later and Cancel, use Medium.
     */
    val downloadNowButton: @Composable RowScope.() -> Unit = {
        Text("Download Now", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }
    val laterButton: @Composable RowScope.() -> Unit = {
        Text("Later", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
    }
    /**
     * Unlike the other labels, this one sets no font weight, so it takes the default weight from
     * labelLarge.
     */
    val cancelDownloadButton: @Composable RowScope.() -> Unit = {
        Text("Cancel Download", style = MaterialTheme.typography.labelLarge)
    }
    val retryButton: @Composable RowScope.() -> Unit = {
        Text("Retry", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
    }
}
