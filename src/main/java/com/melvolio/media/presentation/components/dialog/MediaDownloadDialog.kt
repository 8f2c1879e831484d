/*
 * Draws one Material 3 alert dialog for the current state, and nothing for Hidden. ConfirmDownload
 * asks to download now or later and shows the track's size when metadata holds a positive byte
 * count. Downloading shows a progress bar with a percentage and closes only through its cancel
 * button. DownloadFailed shows the reason and offers retry or cancel. The function keeps no state:
 * every close, by button or outside tap, is reported through the callbacks with the track, and the
 * dialog changes only when a new dialogState is passed in.
 */
package com.melvolio.media.presentation.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melvolio.media.core.utils.constant.MediaConstants
import com.melvolio.media.core.utils.extensions.toFormattedFileSize
import com.melvolio.media.domain.model.MediaTrack

/**
 * The download dialog for [dialogState]: asks before downloading a track that has no local
 * file, shows the progress while it downloads, and offers a retry when it fails.
 */
@Composable
fun MediaDownloadDialog(
    dialogState: MediaDownloadDialogState,
    primaryColor: Color,
    onDownloadConfirmed: (MediaTrack) -> Unit,
    onRetryDownload: (MediaTrack) -> Unit,
    onDialogDismissed: (MediaTrack?) -> Unit,
) {
    when (dialogState) {
        // Nothing is composed, so no dialog window exists in this state.
        MediaDownloadDialogState.Hidden -> Unit

        is MediaDownloadDialogState.ConfirmDownload -> {
            val track = dialogState.track
            // The size is stored as a string: "5242880" becomes 5242880L, while a missing or
            // non-numeric value becomes null and the size line is left out.
            val size = track.metadata[MediaConstants.META_FILE_SIZE_BYTES]?.toLongOrNull()
            // A back press or an outside tap counts the same as "Later" and reports the track
            // through onDialogDismissed.
            AlertDialog(
                onDismissRequest = { onDialogDismissed(track) },
                title = { Text("Download required") },
                text = {
                    Text(
                        buildString {
                            append("\"${track.title}\" is not on this device yet. Download it to play.")
                            // Zero and negative sizes are left out too, not only null.
                            if (size != null && size > 0) append("\nSize: ${size.toFormattedFileSize()}")
                        }
                    )
                },
                confirmButton = {
                    Button(
                        onClick = { onDownloadConfirmed(track) },
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                        content = MediaDownloadDialogComposables.downloadNowButton,
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = { onDialogDismissed(track) },
                        content = MediaDownloadDialogComposables.laterButton,
                    )
                },
            )
        }

        is MediaDownloadDialogState.Downloading -> {
            // Cancelling here goes through the same onDialogDismissed as "Later", so the callback
            // cannot tell a cancelled download from a declined one.
            val track = dialogState.track
            // The empty onDismissRequest ignores back presses and outside taps, so the cancel
            // button is the only way to close this dialog.
            AlertDialog(
                onDismissRequest = {},
                title = { Text("Downloading") },
                text = {
                    Column {
                        Text(track.title)
                        Spacer(Modifier.height(12.dp))
                        // The Int progress is clamped before scaling: 42 gives 0.42, 130 gives 1.0
                        // and -5 gives 0.0.
                        LinearProgressIndicator(
                            progress = { dialogState.progress.coerceIn(0, 100) / 100f },
                            modifier = Modifier.fillMaxWidth(),
                            color = primaryColor,
                        )
                        Spacer(Modifier.height(6.dp))
                        // The label prints the unclamped value, so it can differ from the bar
                        // outside 0 to 100.
                        Text("${dialogState.progress}%")
                    }
                },
                confirmButton = {
                    TextButton(
                        onClick = { onDialogDismissed(track) },
                        content = MediaDownloadDialogComposables.cancelDownloadButton,
                    )
                },
            )
        }

        is MediaDownloadDialogState.DownloadFailed -> {
            val track = dialogState.track
            // Closing the failed dialog by any means other than retry reports the track as
            // dismissed.
            AlertDialog(
                onDismissRequest = { onDialogDismissed(track) },
                title = { Text("Download failed") },
                text = { Text(dialogState.reason) },
                confirmButton = {
                    Button(
                        onClick = { onRetryDownload(track) },
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                        content = MediaDownloadDialogComposables.retryButton,
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = { onDialogDismissed(track) },
                        content = MediaDownloadDialogComposables.cancelButton,
                    )
                },
            )
        }
    }
}
